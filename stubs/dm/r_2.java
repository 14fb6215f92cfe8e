// Stands in for Moshi's com.squareup.moshi.JsonAdapter under its obfuscated name; it hands every
// call to the real adapter it wraps.
package dm;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class r_2<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> adapter;

    public r_2(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        return adapter.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        adapter.toJson(writer, value);
    }
}
