/*
 * Adapts an image-load result to a Kotlin callback: c casts the delivered object to a Bitmap and
 * hands it to callback, while size goes unchanged to the superclass constructor.
 */
package app.bundles;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTarget extends s4.c_2 {
    public final kotlin.jvm.functions.Function1<Bitmap, kotlin.Unit> callback;

    public BitmapTarget(final kotlin.jvm.functions.Function1 callback, final int size) {
        super(size);
        this.callback = callback;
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
