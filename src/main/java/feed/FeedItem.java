package feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An item of a social feed as the service gives it: its type, id and the JSON it came in.
 */
public class FeedItem {
    public String type;
    public String id;
    public JsonObject json;

    public static FeedItem fromJson(JsonObject json) {
        FeedItem item = new FeedItem();
        item.json = json;
        item.type = string(json, "Type", "type");
        item.id = string(json, "Id", "id");
        return item;
    }

    private static String string(JsonObject json, String key, String otherKey) {
        JsonElement value = json.has(key) ? json.get(key) : json.get(otherKey);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
