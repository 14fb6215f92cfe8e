package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonUtils {

    /** Collects the properties of a request or payload body. */
    public static final class JsonBuilder {
        public final JsonObject json = new JsonObject();
    }

    /** The string under key, or defaultValue when the key is absent or null. */
    public static String getString(JsonObject json, String key, String defaultValue) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? defaultValue : element.getAsString();
    }

    /** The string at a dotted path such as "article.ArticleId", or null when a step is missing. */
    public static String getByPath(JsonObject json, String path) {
        JsonElement element = json;
        for (String key : path.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
