/*
 * Binds three article previews into one feed row. bind casts the item to PreviewArticlesItem,
 * looks up article1 to article3 in itemView, and gives each the article and metadata at index 0 to
 * 2 through ArticlePreviewBinder.instance. Only the first slot uses bindWithSpacing, with the
 * constant 10; slots 2 and 3 use plain bind.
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

public final class ArticleTriLooseHolder extends ArticleHolderBase {
    public static final Creator creator = new Creator();

    public ArticleTriLooseHolder(View view) {
        super(view);
    }

    /**
     * The cast throws for any other ArticleItem type. Lookups and list reads run in slot order,
     * each read inside its null check, so a layout with all three ids needs three entries; with
     * one entry, slot 1 is bound and get(1) then throws IndexOutOfBoundsException.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PreviewArticlesItem previewArticlesItem = (PreviewArticlesItem) articleItem;
        a_2.g(homeFeedListener, "listener", articleBannerView, "articlePreviewLayoutManager", listMode, "mode");
        ViewGroup viewGroup = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (viewGroup != null) {
            ArticlePreviewBinder.instance.bindWithSpacing(homeFeedListener, viewGroup, previewArticlesItem.articles.get(0).article, 10, previewArticlesItem.articles.get(0).metadata);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (viewGroup2 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup2, previewArticlesItem.articles.get(1).article, previewArticlesItem.articles.get(1).metadata);
        }
        ViewGroup viewGroup3 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (viewGroup3 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup3, previewArticlesItem.articles.get(2).article, previewArticlesItem.articles.get(2).metadata);
        }
    }

    /**
     * Nothing is held between binds, so recycle is empty.
     */
    @Override
    public final void recycle() {
    }

    public static final class Creator {
    }
}
