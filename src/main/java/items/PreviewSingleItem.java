package items;

import app.issue.Article;

/**
 * A feed row that shows the preview of one article.
 */
public final class PreviewSingleItem implements ArticleItem {
    public static final int TYPE = 1;

    public final Article article;
    /** The width in pixels the article's row is laid out in; 0 until the list knows it. */
    public int width;

    public PreviewSingleItem(Article article) {
        this.article = article;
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
