package app.article;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/**
 * Shows a loaded source logo left of the article header's logo view (or of the title when there
 * is no logo view) in place of the title text.
 */
public final class ArticleImageTarget extends CustomTarget<Bitmap> {
    public final ArticleDetailsView view;

    public ArticleImageTarget(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        TextView target = view.logoView != null ? view.logoView : view.titleView;
        target.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.titleView.getResources(), resource), null, null, null);
        view.titleView.setText("");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
