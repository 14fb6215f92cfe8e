package flow;

import com.google.gson.JsonObject;
import feed.FeedItem;
import java.util.ArrayList;
import java.util.List;

/** The reading flow: its server objects become feed items. */
public final class FlowRepository {
    public List<FeedItem> mapFlowObjects(List<?> flowObjects) {
        List<FeedItem> items = new ArrayList<>(flowObjects.size());
        for (Object object : flowObjects) {
            items.add(FeedItem.fromJson((JsonObject) object));
        }
        return items;
    }
}
