package mh;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** The row at the end of the article flow (type 6); its layout holds fixed content. */
public final class FlowEndViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE = 6;

    public FlowEndViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
    }
}
