package app.pagesets;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A collection an article or page set is saved in, with the time it was saved there. */
public class CollectionItem {
    public final String id;
    public String name;
    public final Date savedDate;

    public CollectionItem(JsonObject json) {
        this.id = json.get("id").getAsString();
        this.savedDate = json.has("date") && !json.get("date").isJsonNull() ? new Date(json.get("date").getAsLong()) : new Date();
    }

    public Date getSavedDate() {
        return savedDate;
    }

    /** The names of the collections, comma separated; those without a name are left out. */
    public static String collectionNames(List<? extends CollectionItem> items) {
        ArrayList<String> names = new ArrayList<>();
        for (CollectionItem item : items) {
            if (!TextUtils.isEmpty(item.name)) {
                names.add(item.name);
            }
        }
        return TextUtils.join(", ", names);
    }
}
