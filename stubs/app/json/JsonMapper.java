// Stands in for Moshi (com.squareup.moshi.Moshi) under the name JsonMapper; wraps the real one.
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class JsonMapper {
    public final Moshi moshi;

    public JsonMapper(Builder builder) {
        this.moshi = builder.builder.build();
    }

    public static final class Builder {
        public final Moshi.Builder builder = new Moshi.Builder();

        public Builder add(JsonAdapter.Factory factory) {
            builder.add(factory);
            return this;
        }
    }
}
