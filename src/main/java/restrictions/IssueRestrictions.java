package restrictions;

import app.library.LibraryItem;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonObject;

/**
 * What an issue's publisher allows on it (printing, sharing, ...), as the issue info gives it.
 */
public class IssueRestrictions {
    public final JsonObject json;
    public final LibraryItem item;
    public final Service service;

    public IssueRestrictions(JsonObject json, LibraryItem item, Service service) {
        this.json = json;
        this.item = item;
        this.service = service;
    }

    public static IssueRestrictions fromJson(JsonObject json, LibraryItem item, Service service) {
        return new IssueRestrictions(json, item, service);
    }

}
