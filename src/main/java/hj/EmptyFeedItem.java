package hj;

/** Ends a feed that has no articles. */
public class EmptyFeedItem extends ArticleItem {
    @Override
    public int getType() {
        return 0;
    }
}
