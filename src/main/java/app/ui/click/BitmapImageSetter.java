/*
 * Kotlin Function1 that sets the received Bitmap on the held ImageViewHolder's imageView and
 * returns Unit. An argument that is not a Bitmap fails the cast.
 */
package app.ui.click;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import xo.k_2;

public final class BitmapImageSetter extends k_2 implements Function1 {
    public final ThumbnailAdapter.ImageViewHolder holder;

    public BitmapImageSetter(ThumbnailAdapter.ImageViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        Bitmap it = (Bitmap) p0;
        holder.imageView.setImageBitmap(it);
        return Unit.INSTANCE;
    }
}
