package model;

import com.google.gson.JsonObject;

/**
 * A file attached to a comment: its id, key, image url and size.
 */
public class Attachment {
    /** The largest width or height that a preview asks for. */
    public static final int MAX_SIZE = 512;

    public String id;
    public String key;
    public String url;
    public int width;
    public int height;

    public Attachment(JsonObject json) {
        id = string(json, "Id");
        key = string(json, "Key");
        url = string(json, "Url");
        width = json.has("Width") ? json.get("Width").getAsInt() : 0;
        height = json.has("Height") ? json.get("Height").getAsInt() : 0;
    }

    /** The local file the attachment was uploaded from. */
    public android.net.Uri uri;

    public Attachment(JsonObject json, android.net.Uri uri) {
        this(json);
        this.uri = uri;
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
