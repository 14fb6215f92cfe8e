package app.util;

import com.google.gson.JsonArray;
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
    /** Collects the properties of a request body. */
    public static final class Builder {
        public final JsonObject object = new JsonObject();
    }

    /** The element at a dotted path such as "config.radio.baseUrl", or null when a step is missing. */
    public static JsonElement getField(JsonElement json, String path) {
        JsonElement element = json;
        for (String key : path.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        return element == null || element.isJsonNull() ? null : element;
    }

    /** The string at a dotted path, or defaultValue when it is missing. */
    public static String getString(JsonElement json, String path, String defaultValue) {
        JsonElement element = getField(json, path);
        return element == null ? defaultValue : element.getAsString();
    }

    /** The boolean at a dotted path, or false when it is missing. */
    public static boolean getBoolean(JsonElement json, String path) {
        JsonElement element = getField(json, path);
        return element != null && element.getAsBoolean();
    }

    /** Throws when the response object carries an error message. */
    public static void validate(JsonObject json) {
        JsonElement error = json.get("Error");
        if (error != null && !error.isJsonNull()) {
            throw new IllegalStateException(error.isJsonPrimitive() ? error.getAsString() : error.toString());
        }
    }

    /** The number at a dotted path, or defaultValue when it is missing. */
    public static int getInt(JsonElement json, String path, int defaultValue) {
        JsonElement element = getField(json, path);
        return element == null ? defaultValue : element.getAsInt();
    }

    /** The string under the first of the paths present, or defaultValue. */
    public static String optString(JsonElement json, String defaultValue, String... paths) {
        for (String path : paths) {
            JsonElement element = getField(json, path);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return defaultValue;
    }

    /** The object under the first of the keys present, or null. */
    public static JsonObject getObject(JsonElement json, String... keys) {
        for (String key : keys) {
            JsonElement element = getField(json, key);
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The array under key, or an empty array when it is missing. */
    public static JsonArray getArray(JsonElement json, String key) {
        JsonElement element = getField(json, key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public static JsonArray toJsonArray(Iterable<? extends Number> values) {
        JsonArray array = new JsonArray();
        for (Number value : values) {
            array.add(value);
        }
        return array;
    }

    /**
     * Readies a reply for reading: the JSON nulls are taken out of its objects, at every depth, so
     * a null field reads as missing.
     */
    public static void prepare(JsonObject json) {
        java.util.Iterator<java.util.Map.Entry<String, JsonElement>> iterator = json.entrySet().iterator();
        while (iterator.hasNext()) {
            JsonElement value = iterator.next().getValue();
            if (value.isJsonNull()) {
                iterator.remove();
            } else if (value.isJsonObject()) {
                prepare(value.getAsJsonObject());
            }
        }
    }

    /** The element under the first of the keys present, or the element itself when none is. */
    public static JsonElement find(JsonElement json, String... keys) {
        if (json.isJsonObject()) {
            for (String key : keys) {
                JsonElement element = json.getAsJsonObject().get(key);
                if (element != null && !element.isJsonNull()) {
                    return element;
                }
            }
        }
        return json;
    }
}
