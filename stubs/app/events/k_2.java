// Stands in for a lambda of Google DataTransport's SQLiteEventStore under its obfuscated name: it
// reads (count, transport_name) rows and records them as dropped events of the store.
package app.events;

import android.database.Cursor;

public final class k_2 implements y_2.a_2 {
    public final y_2 store;
    public final int kind;

    public k_2(y_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            store.recordDropped(cursor.getInt(0), cursor.getString(1));
        }
        return null;
    }
}
