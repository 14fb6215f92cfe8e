package items;

/**
 * One row of an article feed list. The type selects the view holder, the key and id identify the
 * row for the adapter.
 */
public interface ArticleItem {
    int getType();

    String getKey();

    long getItemId();
}
