package bookservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * The books catalog of a service.
 */
public class BookCatalogService {

    /** The "Items" of a catalog response, or an empty array when it has none. */
    public JsonArray parseResult(JsonElement result) {
        JsonElement items = result.getAsJsonObject().get("Items");
        return items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
    }
}
