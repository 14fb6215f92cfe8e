package app.article;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * Shows the app logo left of the article header's logo view (or of the title when there is no
 * logo view) in place of the title text.
 */
public final class ArticleLogoTarget extends CustomTarget<Drawable> {
    public final ArticleDetailsView view;

    public ArticleLogoTarget(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        TextView target = view.logoView != null ? view.logoView : view.titleView;
        target.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
        view.titleView.setText("");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
