package remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import model.RemoteItem;

/** Maps one object of a remote list to a RemoteItem; an object without an id gives null. */
public final class ItemMapper {
    public final ItemsRepository repository;

    public ItemMapper(ItemsRepository repository) {
        this.repository = repository;
    }

    public RemoteItem invoke(JsonObject json) {
        if (!json.has("id")) {
            return null;
        }
        return new RemoteItem(json.get("id").getAsString(), string(json, "title"), string(json, "url"));
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
