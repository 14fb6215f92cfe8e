// Stands in for Google DataTransport's TimeWindow (client metrics) under its obfuscated name.
package n5;

public final class f_2 {
    public final long a;
    public final long b;

    public f_2(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }

    /** Stands in for TimeWindow.Builder. */
    public static final class a_2 {
        public long a;
        public long b;
    }
}
