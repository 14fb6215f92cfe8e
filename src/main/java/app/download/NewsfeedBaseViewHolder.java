package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import home.HomeSection;

/** Base of the home feed's section rows: a title, an optional category label, a "more" button and the overflow. */
public abstract class NewsfeedBaseViewHolder extends ArticleHolderBase {
    public static final Companion companion = new Companion();

    public final TextView titleView;
    public final TextView categoryView;
    public final View moreView;
    /** The overflow button: the section's menu (ClickDispatcher kind 1). */
    public final View item;

    public NewsfeedBaseViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
        this.categoryView = itemView.findViewById(R.id.category);
        this.moreView = itemView.findViewById(R.id.more);
        this.item = itemView.findViewById(R.id.overflow);
    }

    public abstract void bindMore(Service service, HomeSection section, HomeFeedListener listener, ArticleBannerView articlePreviewLayoutManager, ListMode mode);

    /** Shows or hides the section's footer, its "more" link. */
    public void setFooterVisible(boolean visible) {
        if (moreView != null) {
            moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the section's category, hiding the label when there is none. */
    public void bindCategory(String category, HomeFeedListener listener) {
        if (categoryView != null) {
            categoryView.setText(category);
            categoryView.setVisibility(category == null ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows the overflow, which tells the listener of a click with the section's type. */
    public void bindOverflow(HomeSection.SectionType type, HomeFeedListener listener) {
        item.setVisibility(View.VISIBLE);
        item.setOnClickListener(new clicks.ClickDispatcher(listener, type, this, 1));
    }

    public static final class Companion {
        /** A section row with a "more" button, inflated into parent's context. */
        public NewsfeedBaseViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_homefeed_section, parent, false);
            return new NewsfeedMoreViewHolder(view);
        }
    }
}
