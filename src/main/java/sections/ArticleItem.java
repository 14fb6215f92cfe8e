package sections;

/** A row of a sectioned list: its view type, stable id and label. */
public interface ArticleItem {
    int getType();

    long getItemId();

    String getLabel();
}
