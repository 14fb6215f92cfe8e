package tasks;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import app.issue.Article;

/**
 * Collections for bookmarks of an article: the edit starts from the collections named in the
 * bookmark data, and saving sends the bookmark ids with the chosen collection ids.
 */
public class ProfileTask extends ProfileTaskBase {
    public final Article article;
    public final JsonElement bookmarkData;
    public final Set<String> bookmarkIds;

    public ProfileTask(Service service, Article article, JsonElement bookmarkData, Set<String> bookmarkIds) {
        super(service);
        this.article = article;
        this.bookmarkData = bookmarkData;
        this.bookmarkIds = bookmarkIds;
        if (bookmarkData != null && bookmarkData.isJsonObject() && bookmarkData.getAsJsonObject().has("collections")) {
            for (JsonElement id : bookmarkData.getAsJsonObject().getAsJsonArray("collections")) {
                presetIds.add(id.getAsString());
            }
        }
    }

    @Override
    public jn.b_2 save(Set<Collection> selection) {
        JsonObject body = new JsonObject();
        JsonArray bookmarks = new JsonArray();
        if (bookmarkIds != null) {
            for (String id : bookmarkIds) {
                bookmarks.add(id);
            }
        }
        JsonArray collections = new JsonArray();
        for (Collection collection : selection) {
            collections.add(collection.id);
        }
        body.add("bookmarkIds", bookmarks);
        body.add("collectionIds", collections);
        if (article != null) {
            body.addProperty("articleId", article.getId());
        }
        RestRequest request = new RestRequest(service, "bookmarks/collections/");
        request.setBody(body);
        return jn.b_2.o(request.post());
    }
}
