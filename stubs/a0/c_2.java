// Stands in for AndroidX core's bundleOf (androidx.core.os.BundleKt) under its obfuscated name:
// j builds a Bundle from pairs, each read here as (value a, key b).
package a0;

import android.os.Bundle;

public final class c_2 {
    private c_2() {
    }

    @SafeVarargs
    public static Bundle j(ko.h_2<String, String>... pairs) {
        Bundle bundle = new Bundle();
        for (ko.h_2<String, String> pair : pairs)
            bundle.putString(pair.b, pair.a);
        return bundle;
    }
}
