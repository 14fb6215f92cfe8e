/*
 * Binds a three-article feed card by walking slots article1 to article3 in order. Each slot found
 * in the item view gets the article and config at the same list index via bindArticle, and the
 * lookups repeat on every bind.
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

public final class ThreeArticlesViewHolder extends ArticleHolderBase {
    public static final Factory factory = new Factory();

    public ThreeArticlesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        // Passing a different ArticleItem type ends in ClassCastException.
        PreviewArticlesItem itemWithPreviews = (PreviewArticlesItem) item;

        {
            ViewGroup articlePreview = (ViewGroup) itemView.findViewById(R.id.article1);
            // Null means the layout has no article1, and then neither the binder nor
            // articles.get(0) runs.
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(0).article, itemWithPreviews.articles.get(0).config);
            }

            // The same local is reused for each slot, and each lookup replaces it before its own
            // null check.
            articlePreview = (ViewGroup) itemView.findViewById(R.id.article2);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(1).article, itemWithPreviews.articles.get(1).config);
            }

            // If article3 is in the layout, a list shorter than three throws
            // IndexOutOfBoundsException here.
            articlePreview = (ViewGroup) itemView.findViewById(R.id.article3);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(2).article, itemWithPreviews.articles.get(2).config);
            }
        }
    }

    /**
     * bind keeps nothing on this holder, so there is nothing to undo.
     */
    @Override
    public void unbind() {
    }

    public static final class Factory {
    }
}
