/*
 * Forwards an image-load result to a Kotlin callback: c casts the delivered object to a Bitmap and
 * invokes callback; n goes unchanged to the superclass constructor, and
 * SearchResultsInterestsLoader passes the requested width there.
 */
package app.publications;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageTarget extends s4.c_2 {
    public final kotlin.jvm.functions.Function1<Bitmap, kotlin.Unit> callback;

    public ImageTarget(final int n, final kotlin.jvm.functions.Function1<? super Bitmap, kotlin.Unit> callback) {
        super(n);
        this.callback = (kotlin.jvm.functions.Function1<Bitmap, kotlin.Unit>) callback;
    }

    @Override
    public final void c(final Object o, final t4.d_2 transition) {
        final Bitmap bitmap = (Bitmap) o;
        this.callback.invoke(bitmap);
    }

    @Override
    public final void m(final Drawable drawable) {
    }
}
