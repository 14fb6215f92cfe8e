package app.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/**
 * Base of the home feed's view holders. bind fills the holder from one item; unbind and recycle
 * release what bind set up before the holder is reused.
 */
public abstract class ArticleHolderBase<T extends ArticleItem> extends com.evsanor.pressreader.android.reading.nativeflow.vh.FlowItemViewHolder<T> {
    /**
     * Horizontal offset set by onScroll; -1 until the first scroll.
     */
    public int translationOffset = -1;

    public ArticleHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void bind(Service service, T item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode);

    public void unbind() {
    }

    public void recycle() {
        unbind();
    }

    /**
     * Called with the list's scroll amount; holders that move content with scrolling override it.
     */
    public void onScroll(int scroll) {
    }
}
