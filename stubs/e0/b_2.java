// Stands in for a lambda of Google DataTransport's SQLiteEventStore (loadMetadata) under its
// obfuscated name: it groups (event_id, name, value) rows by event id.
package e0;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.events.y_2;

public final class b_2 implements y_2.a_2 {
    public final Map<Long, Set<y_2.b_2>> target;
    public final int kind;

    public b_2(Map<Long, Set<y_2.b_2>> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<y_2.b_2> set = target.get(id);
            if (set == null) {
                set = new HashSet<>();
                target.put(id, set);
            }
            set.add(new y_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
