/*
 * Turns each row of an events cursor into an EventRecord, wraps it in a FilterGroup and appends it
 * to the list given at construction. apply returns null, so the list is the real output. Columns
 * are read by position: 0 id, 1 name, 2 timestamp, 3 uptime, 4 encoding name, 5 inline bytes, 6
 * optional code, 7 inline flag. When the flag is zero, a second query on the store's database
 * fetches the payload, so the store must stay usable while rows are consumed.
 */
package app.adapter;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

import app.runtime.EncodedPayload;
import app.runtime.EventContext;
import app.runtime.EventRecord;
import app.runtime.EventRecordImpl;
import app.transport.Encoding;

public final class EventCursorMapper implements EventStore.RowConsumer {
    public final EventStore database;
    public final List events;
    public final EventContext eventFactory;

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.database;
        List list = this.events;
        EventContext context = this.eventFactory;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Any non-zero value counts as inline, and column 5 is read only in that case.
            boolean inline = cursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setName(cursor.getString(1));
            builder.setTimestamp(cursor.getLong(2));
            builder.setUptime(cursor.getLong(3));
            if (inline) {
                String string = cursor.getString(4);
                // A null encoding name falls back to the store's default encoding. The same rule
                // applies on the separate-payload path.
                builder.setPayload(new EncodedPayload(string == null ? EventStore.DEFAULT_ENCODING : new Encoding(string), cursor.getBlob(5)));
            } else {
                // Payload bytes are stored separately in event_payloads
                String string = cursor.getString(4);
                Encoding encoding = string == null ? EventStore.DEFAULT_ENCODING : new Encoding(string);
                // Payload rows are ordered by sequence_num so PayloadReader receives them in
                // stored order. The event id is bound as a string argument.
                Cursor query = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                builder.setPayload(new EncodedPayload(encoding, (byte[]) EventStore.withCursor(query, PayloadReader.INSTANCE)));
            }
            // A SQL NULL leaves the code unset. The cast requires that builder() returns an
            // EventRecordImpl.Builder.
            if (!cursor.isNull(6)) {
                ((EventRecordImpl.Builder) builder).code = Integer.valueOf(cursor.getInt(6));
            }
            EventRecord event = builder.build();
            // Every FilterGroup added shares the context given at construction.
            list.add(new FilterGroup(id, context, event));
        }
        return null;
    }

    public EventCursorMapper(EventStore eventStore, List list, EventContext context) {
        this.database = eventStore;
        this.events = list;
        this.eventFactory = context;
    }
}
