/*
 * Writes a loaded drawable's intrinsic width and height into a NewspaperViewHolder's still-empty
 * bounds and makes the holder relayout. The drawable itself is never displayed here; it only
 * serves to learn the image size.
 */
package app.download;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class HolderBoundsTarget extends s4.h_2 {
    public final NewspaperViewHolder holder;

    public HolderBoundsTarget(NewspaperViewHolder newspaperViewHolder) {
        this.holder = newspaperViewHolder;
    }

    @Override
    public final void c(Object obj, t4.d_2 transition) {
        Drawable drawable = (Drawable) obj;
        if (this.holder.bounds.width() == 0 || this.holder.bounds.height() == 0) {
            Rect rect = this.holder.bounds;
            rect.right = drawable.getIntrinsicWidth();
            rect.bottom = drawable.getIntrinsicHeight();
            this.holder.updateLayout();
        }
    }
}
