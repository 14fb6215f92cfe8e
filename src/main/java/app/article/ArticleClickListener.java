package app.article;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * One class serves two buttons: type 0 may load the source profile, and any other type opens the
 * article.
 */
public final class ArticleClickListener implements View.OnClickListener {
    public final int type;
    public final ArticleDetailsView view;

    public ArticleClickListener(ArticleDetailsView articleDetailsView, int i) {
        this.type = i;
        this.view = articleDetailsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ArticleDetailsView articleDetailsView = this.view;
                ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
                // && binds tighter than ||. The profile loads when a subscription is required with
                // text layout enabled, or whenever the paywall shows. Otherwise the click does
                // nothing.
                if (articleDetailsView.requiresSubscription() && articleDetailsView.isTextLayoutEnabled() || articleDetailsView.showsPaywall()) {
                    articleDetailsView.loadSourceProfile();
                    return;
                }
                return;
            default:
                ArticleDetailsView articleDetailsView2 = this.view;
                articleDetailsView2.listener.onOpenArticle(articleDetailsView2.article);
                return;
        }
    }
}
