/*
 * Receives a loaded drawable for a NewspaperViewHolder. If the holder's bounds are still empty, it
 * first records the drawable's size so the holder can relayout. It then shows the drawable on the
 * holder's background switcher, either with an animated swap or directly.
 */
package app.download;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

import tasks.ViewAction;

public final class AnimatedDrawableTarget extends s4.h_2 {
    public final boolean animate;
    public final NewspaperViewHolder holder;

    public AnimatedDrawableTarget(NewspaperViewHolder newspaperViewHolder, boolean z) {
        this.holder = newspaperViewHolder;
        this.animate = z;
    }

    @Override
    public final void c(Object obj, t4.d_2 transition) {
        Drawable drawable = (Drawable) obj;
        // Only an empty bounds rect is overwritten. Left and top are never set here, so they stay
        // zero, and setting right and bottom makes width and height equal the intrinsic size: a
        // 600x800 drawable gives bounds 600 by 800.
        if (this.holder.bounds.width() == 0 || this.holder.bounds.height() == 0) {
            Rect rect = this.holder.bounds;
            rect.right = drawable.getIntrinsicWidth();
            rect.bottom = drawable.getIntrinsicHeight();
            this.holder.updateLayout();
        }
        if (this.animate) {
            this.holder.background.setDrawableAnimated(drawable);
            return;
        }
        this.holder.background.setDrawable(drawable);
        View view = this.holder.background;
        Objects.requireNonNull(view);
        // Only the non-animated path posts a ViewAction to run later on the view's message queue.
        view.post(new ViewAction(view, 12));
    }
}
