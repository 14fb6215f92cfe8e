// Stands in for two of the app's own helpers that R8 outlined into androidx.recyclerview.widget.g_2:
// a StringBuilder started with two strings, and a search state set back to cleared.
package androidx.recyclerview.widget;

import androidx.lifecycle.MutableLiveData;
import app.model.Resource;

public final class g_2 {
    public static StringBuilder g(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static void h(MutableLiveData liveData) {
        liveData.setValue(new Resource.Cleared<>());
    }
}
