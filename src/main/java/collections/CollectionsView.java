package collections;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;

/**
 * The user's collections.
 */
public class CollectionsView extends LinearLayout {
    public JsonElement collections;

    public CollectionsView(Context context) {
        super(context);
    }

    public void onCollectionsLoaded(JsonElement collections) {
        this.collections = collections;
    }
}
