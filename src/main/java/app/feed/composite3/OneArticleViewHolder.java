/*
 * Binds a one-article feed card. If the item view has article1, that slot is filled from the first
 * article and config through bindStyled with an extra int of 10.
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

public final class OneArticleViewHolder extends ArticleHolderBase {
    public static final Factory factory = new Factory();

    public OneArticleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        // An item that is not a PreviewArticlesItem throws ClassCastException.
        PreviewArticlesItem itemWithPreviews = (PreviewArticlesItem) item;

        {
            ViewGroup articlePreview = (ViewGroup) itemView.findViewById(R.id.article1);
            // With no article1 in the layout, the card stays unbound and the list is never read,
            // so even an empty list passes. Otherwise at least one entry is needed.
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindStyled(listener, articlePreview, itemWithPreviews.articles.get(0).article, 10, itemWithPreviews.articles.get(0).config);
            }
        }
    }

    @Override
    public void unbind() {
    }

    public static final class Factory {
    }
}
