package items;

import java.util.List;

import app.issue.Article;

/**
 * A feed row that shows several article previews in one block, one slot per entry of articles.
 */
public final class PreviewArticlesItem implements ArticleItem {
    public final int type;
    public final String key;
    public final List<Entry> articles;

    public PreviewArticlesItem(int type, String key, List<Entry> articles) {
        this.type = type;
        this.key = key;
        this.articles = articles;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final long getItemId() {
        return key == null ? hashCode() : key.hashCode();
    }

    /**
     * One slot: the article and its display options. The options are one value; holders read it
     * as config or as metadata.
     */
    public static final class Entry {
        public final Article article;
        public final Object config;
        public final Object metadata;

        public Entry(Article article, Object options) {
            this.article = article;
            this.config = options;
            this.metadata = options;
        }
    }
}
