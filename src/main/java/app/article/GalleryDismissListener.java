/*
 * On dismissal of a dialog, checks that the gallery given at construction is not null, throwing
 * NullPointerException when it is, and does nothing further.
 */
package app.article;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.Objects;

public final class GalleryDismissListener implements DialogInterface.OnDismissListener {
    public final ArticleGallery gallery;

    public GalleryDismissListener(ArticleGallery articleGallery) {
        this.gallery = articleGallery;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ArticleGallery articleGallery = this.gallery;
        ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
        Objects.requireNonNull(articleGallery);
    }
}
