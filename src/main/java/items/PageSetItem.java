package items;

import pagesets.Request;

/** A page-set card of the feed. */
public final class PageSetItem implements ArticleItem {
    public static final int TYPE = 8;

    public final Request pageSet;

    public PageSetItem(Request pageSet) {
        this.pageSet = pageSet;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getKey() {
        return "pageset_" + pageSet.id;
    }

    @Override
    public long getItemId() {
        return getKey().hashCode();
    }
}
