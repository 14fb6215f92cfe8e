/*
 * Binds a single-article feed card by filling the item view from one article, then sets a click
 * handler on the whole item view.
 */
package app.feed.composite3;

import android.view.View;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import items.ArticleItem;
import items.PreviewSingleItem;
import payload.ItemPayload;

public final class ImagePreviewViewHolder extends ArticleHolderBase {
    public static final Factory factory = new Factory();

    public ImagePreviewViewHolder(View itemView) {
        super(itemView);
        // The image container is looked up but not kept.
        itemView.findViewById(R.id.image_container);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        // Any ArticleItem that is not a PreviewSingleItem throws ClassCastException here.
        PreviewSingleItem itemWithPreview = (PreviewSingleItem) item;

        View itemView = this.itemView;
        ArticlePreviewBinder binder = ArticlePreviewBinder.INSTANCE;
        ArticlePreviewBinder.bindPreview(listener, itemView, itemWithPreview.article);

        // setOnClickListener replaces whatever listener the recycled view held, so after each bind
        // one handler remains, made from the current listener and item.
        itemView.setOnClickListener(new com.appboy.ui.widget.c_2(listener, itemWithPreview, 15));
    }

    /**
     * The click listener set in bind stays on the view until the next bind replaces it.
     */
    @Override
    public void unbind() {
    }

    public static final class Factory {
    }
}
