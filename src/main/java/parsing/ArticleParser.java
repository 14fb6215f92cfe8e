package parsing;

import com.google.gson.JsonObject;
import feed.FeedItem;

/** Turns an article object of a server response into a feed item; the type comes from the object. */
public final class ArticleParser {
    public FeedItem parse(JsonObject json, boolean withType) {
        FeedItem item = FeedItem.fromJson(json);
        if (!withType) {
            item.type = "article";
        }
        return item;
    }
}
