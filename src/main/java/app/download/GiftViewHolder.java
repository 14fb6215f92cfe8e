package app.download;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import app.account.HomeFeedListener;
import app.article.ListMode;
import banner.ArticleBannerView;
import items.ArticleItem;
import payload.ItemPayload;

/** The row of a gifted issue campaign. Its layout holds fixed content, so bind leaves it as it is. */
public final class GiftViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE = 7;

    /** The gift shown in the row. */
    public Gift item;
    /** The image URL last given to the image view. */
    public String loadedUrl;
    public android.widget.ImageView imageView;

    /** A gifted issue offer: its picture. */
    public static final class Gift {
        public String imageUrl;
    }

    /** Shown while a gift request runs. */
    public android.app.ProgressDialog progressDialog;

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public GiftViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Service service, ArticleItem item, HomeFeedListener listener, ItemPayload payload, ArticleBannerView articlePreviewLayoutManager, ListMode mode) {
    }
}
