// Stands in for Google DataTransport's SQLiteEventStore (transport-runtime, the version with client
// metrics) under its obfuscated name; the transport-runtime on the class path is older and keeps
// its Function interface package-private. Only the members the app's lambdas call are here.
package app.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class y_2 {
    /** Stands in for SQLiteEventStore.Function. */
    public interface a_2 {
        Object apply(Object value);
    }

    /** Stands in for SQLiteEventStore.Metadata: one name/value pair of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** Stands in for EventStoreConfig. */
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        /** getLoadBatchSize() */
        public int c() {
            return loadBatchSize;
        }
    }

    /** The protobuf encoding events are stored with. */
    public static final h5.b_2 f = new h5.b_2("proto");

    public final Config d;
    /** Events dropped per transport name, as the client metrics count them. */
    public final Map<String, Long> dropped = new HashMap<>();

    public y_2(Config config) {
        this.d = config;
    }

    /** tryWithCursor: applies the function to the cursor and closes it. */
    public static Object C(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Counts events of a transport that were dropped. */
    public void recordDropped(long count, String transportName) {
        Long old = dropped.get(transportName);
        dropped.put(transportName, (old == null ? 0L : old) + count);
    }

    /** loadEvents: up to limit events of the context, oldest first. */
    public List<j_2> x(SQLiteDatabase database, k5.m_2 context, int limit) {
        List<j_2> events = new ArrayList<>();
        Cursor cursor = database.query("events", new String[] { "_id", "event_time_ms", "uptime_ms", "transport_name" },
                "priority = ?", new String[] { String.valueOf(context.d().ordinal()) }, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                k5.h_2 event = new k5.h_2(cursor.getString(3), cursor.getLong(1), cursor.getLong(2), new HashMap<>());
                events.add(new app.events.b_2(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
