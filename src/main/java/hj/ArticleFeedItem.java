package hj;

import app.issue.Article;

/** An article in a feed list. */
public class ArticleFeedItem extends ArticleItem {
    public final Article article;
    public final Options options;

    public ArticleFeedItem(Article article, Options options) {
        this.article = article;
        this.options = options;
    }

    @Override
    public int getType() {
        return 2;
    }

    /** What the item shows. */
    public static final class Options {
        public final boolean showImage;
        public final boolean showSource;
        public final boolean showDate;
        public final boolean showActions;

        public Options(boolean showImage, boolean showSource, boolean showDate, boolean showActions) {
            this.showImage = showImage;
            this.showSource = showSource;
            this.showDate = showDate;
            this.showActions = showActions;
        }
    }
}
