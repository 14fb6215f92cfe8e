package app.download;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import home.HomeSection;
import home.NewsfeedHeaderItem;
import items.ArticleItem;
import payload.ItemPayload;

/** A section row of the home feed (types 1, 10 and 12): the section's category and title. */
public final class SectionViewHolder extends NewsfeedBaseViewHolder {
    public static final Companion companion = new Companion();

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        bindMore(service, (HomeSection) item, listener, articlePreviewLayoutManager, mode);
    }

    @Override
    public void bindMore(Service service, HomeSection section, HomeFeedListener listener, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        bindCategory(section.categ, listener);
        if (section instanceof NewsfeedHeaderItem && titleView != null) {
            titleView.setText(((NewsfeedHeaderItem) section).title);
        }
    }

    public static final class Companion {
    }
}
