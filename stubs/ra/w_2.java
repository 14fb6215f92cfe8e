// Stands in for Firebase Messaging's RequestDeduplicator under its obfuscated name: b holds the
// token requests in flight, by key.
package ra;

import java.util.Map;

public final class w_2 {
    public final Map<String, h7.g_2<String>> b = new androidx.collection.ArrayMap<>();
}
