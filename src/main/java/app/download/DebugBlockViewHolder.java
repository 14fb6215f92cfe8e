package app.download;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** A debugging row of the feed. Its layout holds fixed content, so bind leaves it as it is. */
public final class DebugBlockViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE = 2147483646;

    public DebugBlockViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
    }
}
