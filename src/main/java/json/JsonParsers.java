package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/** The app's Moshi instance; adapter gives the JSON adapter of a model class. */
public final class JsonParsers {
    public static final Moshi MOSHI = new Moshi.Builder().build();

    private JsonParsers() {
    }

    public static <T> JsonAdapter<T> adapter(Class<T> type) {
        return MOSHI.adapter(type);
    }
}
