package clicks;

import android.view.View;

import app.issue.ImageUrlBuilder;
import app.issue.RelatedLink;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

import transitions.AccountAuthorizer;

/** Click on an item of the article: a related link (kind 10) opens its address, an image (11) the gallery. */
public final class ItemClickListener implements View.OnClickListener {
    public final ArticleDetailsView view;
    public final Object item;
    public final int kind;

    public ItemClickListener(ArticleDetailsView view, Object item, int kind) {
        this.view = view;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 10) {
            ArticleDetailsView.pageControllerOf(view).openUrl(AccountAuthorizer.getActivity(view.getContext()), ((RelatedLink) item).href);
        } else {
            view.openGallery((ImageUrlBuilder) item);
        }
    }
}
