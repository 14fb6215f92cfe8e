package pj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** A collection read from its JSON object, with its entries. */
public class CollectionInfo {
    public final JsonObject json;
    public final List<JsonElement> entries = new ArrayList<>();

    public CollectionInfo(JsonObject json) {
        this.json = json;
    }
}
