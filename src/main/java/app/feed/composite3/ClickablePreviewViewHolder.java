/*
 * Binds a single-article feed card by filling the whole item view from one article and making that
 * view clickable.
 */
package app.feed.composite3;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import app.download.ArticleHolderBase;
import app.download.ArticlePreviewBinder;
import items.ArticleItem;
import items.PreviewSingleItem;
import payload.ItemPayload;

public final class ClickablePreviewViewHolder extends ArticleHolderBase {
	public static final Factory factory = new Factory();

	public ClickablePreviewViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload itemPayload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
		// This throws ClassCastException unless the feed gives this holder a PreviewSingleItem.
		PreviewSingleItem itemWithPreview = (PreviewSingleItem) item;

		View itemView = this.itemView;
		ArticlePreviewBinder binder = ArticlePreviewBinder.INSTANCE;
		ArticlePreviewBinder.bindPreview(listener, itemView, itemWithPreview.article);

		// setOnClickListener replaces the previous listener, so each rebind of a recycled view
		// leaves exactly one handler, built from the current listener and item.
		itemView.setOnClickListener(new com.appboy.ui.widget.d_2(listener, itemWithPreview, 12));
	}

	@Override
	public void unbind() {
	}

	public static final class Factory {
	}
}
