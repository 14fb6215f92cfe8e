// Stands in for Google DataTransport's EventInternal under its obfuscated name.
package k5;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public h_2(String transportName, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    /** toBuilder() */
    public a_2 j() {
        return new a_2(this);
    }

    /** Stands in for EventInternal.Builder. */
    public static final class a_2 {
        private final h_2 source;
        private final Map<String, String> metadata;

        a_2(h_2 source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        /** addMetadata(name, value) */
        public a_2 b(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /** build() */
        public h_2 c() {
            return new h_2(source.transportName, source.eventMillis, source.uptimeMillis, metadata);
        }
    }
}
