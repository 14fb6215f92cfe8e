package app.download;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** The row shown for a feed block this app does not know. Its layout holds fixed content, so bind leaves it as it is. */
public final class UnknownBlockViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE = 2147483647;

    public UnknownBlockViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
    }
}
