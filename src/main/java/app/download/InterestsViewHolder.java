package app.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/**
 * The home feed's interests row (type 25): a horizontal list of interest cells, filled by the
 * InterestAdapter the factory sets on recyclerView; the holder handles the cells' clicks.
 */
public final class InterestsViewHolder extends ArticleHolderBase implements ServiceContext {
    public static final Companion companion = new Companion();

    public final RecyclerView recyclerView;
    public HomeFeedListener listener;

    public InterestsViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        this.listener = listener;
    }

    /** Lists the interests, whose cells tell the listener. */
    public void bind(java.util.List<interests.InterestItem> interests, HomeFeedListener listener) {
        this.listener = listener;
        ((InterestAdapter) recyclerView.getAdapter()).submitList(interests);
    }

    /** An interest cell opens its topic as a home feed section, as a tag cell does. */
    @Override
    public void onTopicSelected(topics.Topic topic) {
        HomeFeedListener listener = this.listener;
        if (listener != null) {
            listener.onSectionSelected(new com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection(topic));
        }
    }

    public static final class Companion {
    }
}
