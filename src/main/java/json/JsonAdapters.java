package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Moshi adapters for the app's JSON models.
 */
public final class JsonAdapters {
    public static final Moshi moshi = new Moshi.Builder().build();

    private JsonAdapters() {
    }

    public static <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }
}
