package app.net;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a query such as "cmd=share&tokens=1" into its decoded names and values. */
public final class QueryParser {
    private QueryParser() {
    }

    public static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        int start = query.indexOf('?');
        String rest = start >= 0 ? query.substring(start + 1) : query;
        for (String pair : rest.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = Uri.decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            params.put(name, value);
        }
        return params;
    }
}
