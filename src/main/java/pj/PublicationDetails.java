package pj;

import com.google.gson.JsonObject;

/**
 * The details of one publication as the server sends them; the JSON is kept for whoever reads
 * more of it.
 */
public class PublicationDetails {
    public final JsonObject json;
    public final String cid;
    public final String title;

    public PublicationDetails(JsonObject json) {
        this.json = json;
        this.cid = json.has("CID") ? json.get("CID").getAsString() : null;
        this.title = json.has("Title") ? json.get("Title").getAsString() : null;
    }
}
