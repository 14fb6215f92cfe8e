// Stands in for Moshi (com.squareup.moshi.Moshi) under a renamed name: the Builder is Moshi.Builder,
// adapter(type) gives Moshi's JsonAdapter for that type.
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class JsonMapper {
    public final Moshi moshi;

    public JsonMapper(Builder builder) {
        this.moshi = builder.builder.build();
    }

    public <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }

    public static final class Builder {
        public final Moshi.Builder builder = new Moshi.Builder();
    }
}
