/*
 * Holds the show-more button of a feed list. bind and unbind are empty, so the button keeps
 * whatever its layout defines and no item data reaches it.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

import app.article.ListMode;

import banner.ArticleBannerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import items.ArticleItem;

import app.account.HomeFeedListener;

import payload.ItemPayload;

public final class ShowMoreViewHolder extends ArticleHolderBase {
    public static final int VIEW_TYPE;
    public TextView showMoreButton;

    static {
        VIEW_TYPE = 0;
    }

    public ShowMoreViewHolder(View view) {
        super(view);
        this.showMoreButton = (TextView) view.findViewById(R.id.show_more_button);
    }

    @Override
    public final void unbind() {
    }

    @Override
    public final void bind(Service service, ArticleItem articleItem, HomeFeedListener homeFeedListener, ItemPayload itemPayload, ArticleBannerView articleBannerView, ListMode listMode) {
    }
}
