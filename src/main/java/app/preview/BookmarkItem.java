package app.preview;

import app.pageset.PageSet;
import items.ArticleItem;

/** A bookmarked page set in the bookmarks feed. */
public class BookmarkItem implements ArticleItem {
    public static final int TYPE = 12;

    public final PageSet request;

    public BookmarkItem(PageSet request) {
        this.request = request;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getKey() {
        return "bookmark_" + request.pageSetId;
    }

    @Override
    public long getItemId() {
        return getKey().hashCode();
    }
}
