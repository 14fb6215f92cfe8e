package items;

/**
 * The row that a list shows when it has no items.
 */
public final class EmptyResultItem implements ArticleItem {
    public static final int TYPE = 3;

    @Override
    public final int getType() {
        return TYPE;
    }

    @Override
    public final String getKey() {
        return "EmptyResultItem";
    }

    @Override
    public final long getItemId() {
        return getKey().hashCode();
    }
}
