package items;

import app.issue.Article;

/**
 * A feed row that shows the preview of one article: the feed's article item (type 2).
 */
public final class PreviewSingleItem extends hj.ArticleFeedItem implements ArticleItem {
    public static final int TYPE = 2;

    /** The width in pixels the article's row is laid out in; 0 until the list knows it. */
    public int width;
    /** How the row is drawn; set once its related articles are known. */
    public DisplayOptions displayOptions;

    /** The row's seven display switches, in the order the feed passes them. */
    public static final class DisplayOptions {
        public final boolean value0;
        public final boolean value1;
        public final boolean value2;
        public final boolean value3;
        public final boolean value4;
        public final boolean value5;
        public final boolean value6;

        public DisplayOptions(boolean value0, boolean value1, boolean value2, boolean value3, boolean value4,
                              boolean value5, boolean value6) {
            this.value0 = value0;
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
            this.value6 = value6;
        }
    }

    public PreviewSingleItem(Article article) {
        super(article, null);
    }

    @Override
    public final int getType() {
        return TYPE;
    }

    @Override
    public final String getKey() {
        return article.getId();
    }

    @Override
    public final long getItemId() {
        return getKey() == null ? hashCode() : getKey().hashCode();
    }
}
