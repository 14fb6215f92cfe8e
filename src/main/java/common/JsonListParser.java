package common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a JSON array of a response into a list of its elements.
 */
public final class JsonListParser {
    private JsonListParser() {
    }

    public static List<JsonElement> parse(JsonArray array) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement element : array) {
            items.add(element);
        }
        return items;
    }
}
