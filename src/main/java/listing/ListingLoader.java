package listing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import feed.FeedItem;
import java.util.ArrayList;
import java.util.List;

/** Loads a listing by offset; isComplete is set once the server has no more items. */
public final class ListingLoader {
    public final List<FeedItem> items = new ArrayList<>();
    public int offset;
    public boolean isComplete;

    public jn.u_2<List<FeedItem>> parseItems(JsonArray array) {
        List<FeedItem> page = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            page.add(FeedItem.fromJson((JsonObject) element));
        }
        items.addAll(page);
        return jn.u_2.s(page);
    }
}
