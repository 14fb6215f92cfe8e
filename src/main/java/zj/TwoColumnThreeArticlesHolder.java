package zj;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import banner.ArticleBannerView;
import items.ArticleItem;
import items.PreviewArticlesItem;
import payload.ItemPayload;

/**
 * Two-column row with three articles. Slots article1..article3 that the layout lacks are skipped; the item must hold an
 * article for every slot present.
 */
public final class TwoColumnThreeArticlesHolder extends ArticleHolderBase {
    public static final Companion companion = new Companion();

    public TwoColumnThreeArticlesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem articleItem, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        PreviewArticlesItem item = (PreviewArticlesItem) articleItem;
        ViewGroup slot1 = (ViewGroup) itemView.findViewById(R.id.article1);
        if (slot1 != null) {
            ArticlePreviewBinder.INSTANCE.bind(listener, slot1, item.articles.get(0).article, item.articles.get(0).config);
        }
        ViewGroup slot2 = (ViewGroup) itemView.findViewById(R.id.article2);
        if (slot2 != null) {
            ArticlePreviewBinder.INSTANCE.bind(listener, slot2, item.articles.get(1).article, item.articles.get(1).config);
        }
        ViewGroup slot3 = (ViewGroup) itemView.findViewById(R.id.article3);
        if (slot3 != null) {
            ArticlePreviewBinder.INSTANCE.bind(listener, slot3, item.articles.get(2).article, item.articles.get(2).config);
        }
    }

    public static final class Companion {
    }
}
