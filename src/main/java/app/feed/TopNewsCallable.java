package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The top news: the fresh items first, then the earlier ones that are not among them.
 */
public final class TopNewsCallable implements Callable<List> {
    public final TopNewsFeed feed;
    public final List earlier;
    public final List fresh;

    public TopNewsCallable(TopNewsFeed feed, List earlier, List fresh) {
        this.feed = feed;
        this.earlier = earlier;
        this.fresh = fresh;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List call() {
        List merged = new ArrayList(fresh);
        if (earlier != null) {
            for (Object item : earlier) {
                if (!merged.contains(item)) {
                    merged.add(item);
                }
            }
        }
        return merged;
    }
}
