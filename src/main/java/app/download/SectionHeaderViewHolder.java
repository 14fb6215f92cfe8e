package app.download;

import android.view.View;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import home.NewsfeedHeaderItem;
import items.ArticleItem;
import payload.ItemPayload;

/** A plain header over a group of feed rows (type 24): the header's title. */
public final class SectionHeaderViewHolder extends ArticleHolderBase {
    public static final Companion companion = new Companion();

    public final TextView titleView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
        if (item instanceof NewsfeedHeaderItem) {
            titleView.setText(((NewsfeedHeaderItem) item).title);
        }
    }

    public static final class Companion {
    }
}
