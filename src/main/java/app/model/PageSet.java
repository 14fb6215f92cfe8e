package app.model;

import com.google.gson.JsonObject;

/**
 * A set of pages of an issue that the user saved, as the page-set list gives it.
 */
public class PageSet {
    public final String id;
    public final String issue;
    public final JsonObject json;

    public PageSet(JsonObject json) {
        this.json = json;
        this.id = json.has("id") ? json.get("id").getAsString() : null;
        this.issue = json.has("issue") ? json.get("issue").getAsString() : null;
    }
}
