package holders;

import android.os.Parcelable;
import android.view.View;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.home.view.PublicationsHomeView;

import app.account.HomeFeedListener;
import app.article.ListMode;
import app.download.ArticleHolderBase;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** Holder of the home feed's publications row; keeps the row's scroll state across reuse. */
public class PublicationsHolder extends ArticleHolderBase<ArticleItem> {
    public Parcelable recyclerState;

    public PublicationsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        ((PublicationsHomeView) itemView).setRecyclerState(recyclerState);
    }

    /** Shows the section's issues as cover tiles; a tap on one opens that issue. */
    public void bind(flowitems.HubItemsSection section, HomeFeedListener listener) {
        ((PublicationsHomeView) itemView).setIssues(section.hubItems.items);
        ((PublicationsHomeView) itemView).setRecyclerState(recyclerState);
    }
}
