package app.home;

import items.ArticleItem;

/** The home feed's "recommended" card, whose content follows how far the reader got in choosing interests. */
public class RecommendedItem implements ArticleItem {
    public static final int TYPE = 14;

    public Status status;

    public RecommendedItem(Status status) {
        this.status = status;
    }

    public enum Status {
        Canceled,
        NotCompleted,
        Completed
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getKey() {
        return "recommended";
    }

    @Override
    public long getItemId() {
        return getKey().hashCode();
    }
}
