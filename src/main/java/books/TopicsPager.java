package books;

import com.evsanor.pressreader.android.core.net.RestRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import topics.Topic;

/** Pages through the topics found for a query; load gives the next page. */
public final class TopicsPager {
    public final List<Topic> items = new ArrayList<>();
    public int page;
    public String query = "";
    public final int pageSize;

    public TopicsPager(int pageSize) {
        this.pageSize = pageSize;
    }

    public jn.u_2<List<Topic>> load() {
        RestRequest request = new RestRequest(android.support.v4.media.b_2.c(), "v1/search/topics");
        request.addParam("q", query);
        request.addParam("offset", String.valueOf(page * pageSize));
        request.addParam("limit", String.valueOf(pageSize));
        return request.get().t(json -> {
            List<Topic> found = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                JsonObject topic = item.getAsJsonObject();
                found.add(new Topic(topic.get("id").getAsString(), topic.get("name").getAsString(), topic.get("weight").getAsDouble()));
            }
            page++;
            items.addAll(found);
            return found;
        });
    }
}
