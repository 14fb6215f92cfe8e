// Stands in for moshi-adapters' com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory under its
// obfuscated name: the constructor takes the base type, the label key, the labels with their
// subtypes and a fallback adapter; b adds a subtype with its label.
package em;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

public final class a_2<T> implements JsonAdapter.Factory {
    final PolymorphicJsonAdapterFactory<T> factory;

    a_2(PolymorphicJsonAdapterFactory<T> factory) {
        this.factory = factory;
    }

    public a_2(Class<T> baseType, String labelKey, List<String> labels, List<Class<? extends T>> subtypes, JsonAdapter<Object> fallback) {
        PolymorphicJsonAdapterFactory<T> f = PolymorphicJsonAdapterFactory.of(baseType, labelKey);
        for (int i = 0; i < labels.size(); i++) {
            f = f.withSubtype(subtypes.get(i), labels.get(i));
        }
        if (fallback != null) {
            f = f.withFallbackJsonAdapter(fallback);
        }
        this.factory = f;
    }

    public a_2<T> b(Class<? extends T> subtype, String label) {
        return new a_2<>(factory.withSubtype(subtype, label));
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        return factory.create(type, annotations, moshi);
    }
}
