package network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The one Moshi instance that reads the server's JSON responses.
 */
public final class JsonParser {
    public static final JsonParser INSTANCE = new JsonParser();

    public final Moshi moshi = new Moshi.Builder().build();

    public <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }
}
