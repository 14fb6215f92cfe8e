package articleflow;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

/** Puts the loaded issue logo in place of the source title text. */
public final class SourceLogoTarget extends s4.c_2 {
    public final ArticleDetailsView view;

    public SourceLogoTarget(ArticleDetailsView view) {
        this.view = view;
    }

    @Override
    public void c(Object resource, t4.d_2 transition) {
        view.sourceTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                new BitmapDrawable(view.getResources(), (Bitmap) resource));
        view.sourceTitle.setText(null);
        ArticleDetailsView.resetSourceTitleMargin(view);
    }

    @Override
    public void m(Drawable placeholder) {
    }
}
