package banner;

import android.content.Context;

/**
 * Size of the feed area that article previews are laid out in. Holders read width to size their
 * content; 0 means not measured yet.
 */
public class ArticleBannerView {
    public int width;
    public int height;

    public ArticleBannerView(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The article's first image, the one its preview shows; null when it has none. */
    public app.issue.ImageUrlBuilder thumbnailFor(app.issue.Article article) {
        return article.images != null && !article.images.isEmpty() ? article.images.get(0) : null;
    }
}
