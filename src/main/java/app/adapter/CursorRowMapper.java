/*
 * Turns a cursor into a TimeWindow: column 0 of the next row comes first, and the value fixed at
 * construction comes second.
 */
package app.adapter;

import android.database.Cursor;

import app.metrics.TimeWindow;

public final class CursorRowMapper implements EventStore.RowConsumer {
    public final long rowId;

    @Override
    public final Object apply(Object obj) {
        long rowId = this.rowId;
        Cursor cursor = (Cursor) obj;
        // Expects at least one row. It moves onto that row before reading column 0.
        cursor.moveToNext();
        long first = cursor.getLong(0);
        return new TimeWindow(first, rowId);
    }

    public CursorRowMapper(long rowId) {
        this.rowId = rowId;
    }
}
