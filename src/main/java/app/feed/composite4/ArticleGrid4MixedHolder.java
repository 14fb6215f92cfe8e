/*
 * Binds four article previews into one feed row, giving the top pair and the bottom pair different
 * treatment. bind casts the item to PreviewArticlesItem, finds article1 to article4 in itemView,
 * and feeds each the entry at index 0 to 3 through ArticlePreviewBinder.instance. Slots 1 and 2
 * use plain bind; slots 3 and 4 use bindWithSpacing with the constant 10.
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

public final class ArticleGrid4MixedHolder extends ArticleHolderBase {
    public static final Creator creator = new Creator();

    public ArticleGrid4MixedHolder(View view) {
        super(view);
    }

    /**
     * The item must be a PreviewArticlesItem, or the cast throws. A missing slot view is skipped
     * together with its list read, so a layout with all four ids needs four entries; with only
     * three, slots 1 to 3 are bound before get(3) throws IndexOutOfBoundsException.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PreviewArticlesItem previewArticlesItem = (PreviewArticlesItem) articleItem;
        a_2.g(homeFeedListener, "listener", articleBannerView, "articlePreviewLayoutManager", listMode, "mode");
        ViewGroup viewGroup = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (viewGroup != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup, previewArticlesItem.articles.get(0).article, previewArticlesItem.articles.get(0).metadata);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (viewGroup2 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup2, previewArticlesItem.articles.get(1).article, previewArticlesItem.articles.get(1).metadata);
        }
        // From this slot on, the call switches to bindWithSpacing; changing the 10 here affects
        // only slots 3 and 4.
        ViewGroup viewGroup3 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (viewGroup3 != null) {
            ArticlePreviewBinder.instance.bindWithSpacing(homeFeedListener, viewGroup3, previewArticlesItem.articles.get(2).article, 10, previewArticlesItem.articles.get(2).metadata);
        }
        ViewGroup viewGroup4 = (ViewGroup) this.itemView.findViewById(R.id.article4);
        if (viewGroup4 != null) {
            ArticlePreviewBinder.instance.bindWithSpacing(homeFeedListener, viewGroup4, previewArticlesItem.articles.get(3).article, 10, previewArticlesItem.articles.get(3).metadata);
        }
    }

    /**
     * bind keeps no references in this holder, so recycle is empty.
     */
    @Override
    public final void recycle() {
    }

    public static final class Creator {
    }
}
