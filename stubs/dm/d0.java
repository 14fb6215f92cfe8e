// Stands in for Moshi's com.squareup.moshi.Moshi under its obfuscated name: d0(builder) builds it,
// a(type) gives the adapter; d0.a_2 is Moshi.Builder (a adds a factory or adapter object, c adds
// an adapter for one type).
package dm;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class d0 {
    public final Moshi moshi;

    public d0(a_2 builder) {
        this.moshi = builder.builder.build();
    }

    public <T> r_2<T> a(Type type) {
        return new r_2<>(moshi.<T>adapter(type));
    }

    public static final class a_2 {
        public final Moshi.Builder builder = new Moshi.Builder();

        public a_2 a(Object factoryOrAdapter) {
            if (factoryOrAdapter instanceof JsonAdapter.Factory) {
                builder.add((JsonAdapter.Factory) factoryOrAdapter);
            } else {
                builder.add(factoryOrAdapter);
            }
            return this;
        }

        public <T> a_2 c(Type type, JsonAdapter<T> adapter) {
            builder.add(type, adapter);
            return this;
        }
    }
}
