/*
 * Binds a five-article feed card, looking up slots article1 to article5 on every bind and giving
 * each slot found the article and config at the matching list index. The first slot goes through
 * bindStyled with an extra int, and the other four go through bindArticle.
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

public final class FiveArticlesViewHolder extends ArticleHolderBase {
    /**
     * Shared instance of the empty nested Factory type.
     */
    public static final Factory factory = new Factory();

    public FiveArticlesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        // Any other ArticleItem subtype throws ClassCastException here.
        PreviewArticlesItem itemWithPreviews = (PreviewArticlesItem) item;

        {
            ViewGroup articlePreview = (ViewGroup) itemView.findViewById(R.id.article1);
            // A layout without this id yields null and the slot is skipped. The list is indexed
            // only inside the check, so a missing slot also needs no list entry.
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                // This is the only slot in this card bound with bindStyled; it passes 9, while the
                // other slots use bindArticle.
                articlePreviewBinder.bindStyled(listener, articlePreview, itemWithPreviews.articles.get(0).article, 9, itemWithPreviews.articles.get(0).config);
            }

            // The cast throws ClassCastException if the view with this id is not a ViewGroup.
            articlePreview = (ViewGroup) itemView.findViewById(R.id.article2);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(1).article, itemWithPreviews.articles.get(1).config);
            }

            articlePreview = (ViewGroup) itemView.findViewById(R.id.article3);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(2).article, itemWithPreviews.articles.get(2).config);
            }

            articlePreview = (ViewGroup) itemView.findViewById(R.id.article4);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(3).article, itemWithPreviews.articles.get(3).config);
            }

            // Index 4 needs a list of at least five entries when article5 exists; otherwise get
            // throws IndexOutOfBoundsException.
            articlePreview = (ViewGroup) itemView.findViewById(R.id.article5);
            if (articlePreview != null) {
                ArticlePreviewBinder articlePreviewBinder = ArticlePreviewBinder.INSTANCE;
                articlePreviewBinder.bindArticle(listener, articlePreview, itemWithPreviews.articles.get(4).article, itemWithPreviews.articles.get(4).config);
            }
        }
    }

    /**
     * bind stores no fields on this class, so there is nothing here to undo.
     */
    @Override
    public void unbind() {
    }

    public static final class Factory {
    }
}
