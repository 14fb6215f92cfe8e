/*
 * Binds a two-article feed card: article1 goes through bindArticle and article2 through bindStyled
 * with an extra int of 4. Each slot takes the article and config at its list index when it exists
 * in the item view.
 */
package app.feed.composite3;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import items.ArticleItem;
import items.PreviewArticlesItem;
import payload.ItemPayload;

public final class TwoArticlesAltViewHolder extends ArticleHolderBase {
    public static final Factory factory = new Factory();

    public TwoArticlesAltViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        // This throws ClassCastException for any item that is not a PreviewArticlesItem.
        PreviewArticlesItem itemWithPreviews = (PreviewArticlesItem) item;

        {
            ViewGroup articlePreview = (ViewGroup) itemView.findViewById(R.id.article1);
            // findViewById returns null when the layout lacks article1, which skips both the bind
            // and the read of index 0.
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(0).article, itemWithPreviews.articles.get(0).config);
            }

            articlePreview = (ViewGroup) itemView.findViewById(R.id.article2);
            if (articlePreview != null) {
                // get(1) runs only if article2 exists, and then it needs a list of at least two
                // entries.
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindStyled(listener, articlePreview, itemWithPreviews.articles.get(1).article, 4, itemWithPreviews.articles.get(1).config);
            }
        }
    }

    @Override
    public void unbind() {
    }

    public static final class Factory {
    }
}
