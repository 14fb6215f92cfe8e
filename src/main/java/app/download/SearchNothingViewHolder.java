package app.download;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** The row shown when a search finds nothing. Its layout holds fixed content, so bind leaves it as it is. */
public final class SearchNothingViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE = 5;

    public SearchNothingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
    }
}
