package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** JSON lookups that accept several spellings of one member. */
public final class JsonUtils {

    /** The first of names that json has as a non-null member, as a string; otherwise defaultValue. */
    public static String getString(JsonObject json, String defaultValue, String... names) {
        for (String name : names) {
            JsonElement element = json.get(name);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return defaultValue;
    }
}
