package items;

/**
 * The row after the last item of a list.
 */
public final class FooterItem implements ArticleItem {
    public static final int TYPE = 2;

    @Override
    public final int getType() {
        return TYPE;
    }

    @Override
    public final String getKey() {
        return "FooterItem";
    }

    @Override
    public final long getItemId() {
        return getKey().hashCode();
    }
}
