/*
 * Binds a section header row in the newsfeed: the item is treated as a home section and its
 * category is bound. When the item is a newsfeed header, its title, the visibility of the "more"
 * control and that control's click handler are also set from it.
 */
package app.download;

import android.view.View;

import app.account.HomeFeedListener;
import banner.ArticleBannerView;
import items.ArticleItem;
import home.HomeSection;
import home.NewsfeedHeaderItem;
import app.article.ListMode;
import payload.ItemPayload;
import app.publications.ClickListenerHolder;
import com.evsanor.pressreader.android.core.Service;

public final class NewsfeedMoreViewHolder extends NewsfeedBaseViewHolder {
    public static final Companion companion = new Companion();

	@Override
	public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
		// The cast throws ClassCastException unless only HomeSection items are routed to this
		// holder.
		bindMore(service, (HomeSection) item, listener, articlePreviewLayoutManager, mode);
	}

	public static final class Companion {
	}

	public NewsfeedMoreViewHolder(View view) {
		super(view);
	}

	@Override
	public void bindMore(Service service, HomeSection section, HomeFeedListener listener, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
		// The category is bound for every section, not only for headers.
		bindCategory(section.categ, listener);
        if (section instanceof NewsfeedHeaderItem) {
            titleView.setText(((NewsfeedHeaderItem)section).title);
            // With hideMore set, GONE takes the control out of the layout, so it also frees its
            // space.
            moreView.setVisibility(((NewsfeedHeaderItem)section).hideMore ? View.GONE : View.VISIBLE);
			moreView.setOnClickListener(new ClickListenerHolder(listener, section, this, 2));
        }
	}
}
