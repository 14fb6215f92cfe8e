/*
 * Binds four article previews into one feed row. bind casts the incoming item to
 * PreviewArticlesItem, then looks up article1 to article4 in itemView and passes the article and
 * metadata at index 0 to 3 to ArticlePreviewBinder.instance.bind. All four slots go through plain
 * bind.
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

public final class ArticleQuadHolder extends ArticleHolderBase {
    public static final Creator creator = new Creator();

    public ArticleQuadHolder(View view) {
        super(view);
    }

    /**
     * Slots are bound in order, and each is skipped with its list read when the layout lacks its
     * id. If all four ids exist but the list holds fewer than four entries, the earlier slots are
     * bound before get throws IndexOutOfBoundsException; for example, two entries bind slots 1 and
     * 2 and fail at index 2.
     */
    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
        PreviewArticlesItem previewArticlesItem = (PreviewArticlesItem) articleItem;
        // Runs before any slot lookup, with the listener, layout manager and mode each paired with
        // its parameter name.
        a_2.g(homeFeedListener, "listener", articleBannerView, "articlePreviewLayoutManager", listMode, "mode");
        ViewGroup viewGroup = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (viewGroup != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup, previewArticlesItem.articles.get(0).article, previewArticlesItem.articles.get(0).metadata);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (viewGroup2 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup2, previewArticlesItem.articles.get(1).article, previewArticlesItem.articles.get(1).metadata);
        }
        ViewGroup viewGroup3 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (viewGroup3 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup3, previewArticlesItem.articles.get(2).article, previewArticlesItem.articles.get(2).metadata);
        }
        ViewGroup viewGroup4 = (ViewGroup) this.itemView.findViewById(R.id.article4);
        if (viewGroup4 != null) {
            ArticlePreviewBinder.instance.bind(homeFeedListener, viewGroup4, previewArticlesItem.articles.get(3).article, previewArticlesItem.articles.get(3).metadata);
        }
    }

    /**
     * No references are kept by bind, so recycle has nothing to do.
     */
    @Override
    public final void recycle() {
    }

    public static final class Creator {
    }
}
