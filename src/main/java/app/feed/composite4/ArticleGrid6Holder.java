/*
 * Binds six article previews into one feed row. bind casts the item to PreviewArticlesItem, looks
 * up article1 to article6 in itemView, and gives each the article and metadata at the matching
 * index 0 to 5 through the shared ArticlePreviewBinder.instance. Slots 1 and 2 use bindWithSpacing
 * with the constant 9; slots 3 to 6 use plain bind.
 */
package app.feed.composite4;

import android.support.v4.media.a_2;
import android.view.View;
import android.view.ViewGroup;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import banner.ArticleBannerView;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import items.ArticleItem;
import items.PreviewArticlesItem;
import payload.ItemPayload;

public final class ArticleGrid6Holder extends ArticleHolderBase {
    public static final Creator creator = new Creator();

    public ArticleGrid6Holder(View view) {
        super(view);
    }

    /**
     * A non-PreviewArticlesItem makes the cast throw ClassCastException before anything is bound.
     * Slot lookups run in order and each list read happens only inside its null check, so a layout
     * lacking, say, article6 works with five entries. With all six ids present, a five-entry list
     * binds slots 1 to 5 and then throws IndexOutOfBoundsException at get(5), leaving the row
     * partly filled.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PreviewArticlesItem previewArticlesItem = (PreviewArticlesItem) articleItem;
        // Runs once per bind, before any lookup, with the listener, layout manager and mode each
        // paired with its parameter name.
        a_2.g(homeFeedListener, "listener", articleBannerView, "articlePreviewLayoutManager", listMode, "mode");
        ViewGroup viewGroup = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (viewGroup != null) {
            ArticlePreviewBinder.instance.bindWithSpacing(homeFeedListener, viewGroup, previewArticlesItem.articles.get(0).article, 9, previewArticlesItem.articles.get(0).metadata);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (viewGroup2 != null) {
            ArticlePreviewBinder.instance.bindWithSpacing(homeFeedListener, viewGroup2, previewArticlesItem.articles.get(1).article, 9, previewArticlesItem.articles.get(1).metadata);
        }
        // From this slot on, plain bind replaces bindWithSpacing.
        ViewGroup viewGroup3 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (viewGroup3 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup3, previewArticlesItem.articles.get(2).article, previewArticlesItem.articles.get(2).metadata);
        }
        ViewGroup viewGroup4 = (ViewGroup) this.itemView.findViewById(R.id.article4);
        if (viewGroup4 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup4, previewArticlesItem.articles.get(3).article, previewArticlesItem.articles.get(3).metadata);
        }
        ViewGroup viewGroup5 = (ViewGroup) this.itemView.findViewById(R.id.article5);
        if (viewGroup5 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup5, previewArticlesItem.articles.get(4).article, previewArticlesItem.articles.get(4).metadata);
        }
        ViewGroup viewGroup6 = (ViewGroup) this.itemView.findViewById(R.id.article6);
        if (viewGroup6 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup6, previewArticlesItem.articles.get(5).article, previewArticlesItem.articles.get(5).metadata);
        }
    }

    /**
     * bind keeps no state in this holder, so recycle does nothing.
     */
    @Override
    public final void recycle() {
    }

    public static final class Creator {
    }
}
