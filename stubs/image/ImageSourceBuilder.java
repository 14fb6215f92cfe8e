// Stands in for AndroidX's androidx.core.os.BundleKt.bundleOf under a renamed name: build makes a
// Bundle of the key/value pairs (kotlin.Pair, here under its renamed name app.cache.CacheKey).
package image;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.cache.CacheKey;
import kotlin.Pair;

public final class ImageSourceBuilder {
    private ImageSourceBuilder() {
    }

    public static Bundle build(CacheKey<String, ?>[] pairs) {
        Pair<String, ?>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(converted);
    }
}
