package tags;

import app.issue.FeedTag;
import java.util.ArrayList;
import java.util.List;

/** The tags the user can follow; process keeps the tags of a server list. */
public final class TagsRepository {
    public final List<FeedTag> tags = new ArrayList<>();

    public List<FeedTag> process(List<?> list) {
        tags.clear();
        for (Object item : list) {
            tags.add((FeedTag) item);
        }
        return tags;
    }
}
