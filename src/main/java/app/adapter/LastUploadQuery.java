/*
 * Reads last_metrics_upload_ms from the global state table and uses CursorRowMapper to pair it
 * with the value given at construction in a TimeWindow.
 */
package app.adapter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.TimeWindow;

public final class LastUploadQuery implements EventStore.RowConsumer {
    public final long lastUploadMs;

    @Override
    public final Object apply(Object obj) {
        long lastUploadMs = this.lastUploadMs;
        // LIMIT 1 means only the first state row is ever considered.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        return (TimeWindow) EventStore.withCursor(rawQuery, new CursorRowMapper(lastUploadMs));
    }

    public LastUploadQuery(long lastUploadMs) {
        this.lastUploadMs = lastUploadMs;
    }
}
