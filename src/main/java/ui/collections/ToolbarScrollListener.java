/*
 * Recolors a toolbar as its RecyclerView scrolls. ColorEvaluator blends the normal and scrolled
 * background colours by a fraction that DeviceUtils derives from the list and the toolbar height.
 */
package ui.collections;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import animation.ColorEvaluator;
import colors.ResourceColors;
import util.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {

    public final Toolbar toolbar;

    public ToolbarScrollListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While adapter updates are pending, the fraction is forced to 0, so the toolbar keeps its
        // normal colour until the new layout is in place.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // blend the toolbar background between its normal and scrolled colours
        float t = recyclerView.hasPendingAdapterUpdates() ? 0f : DeviceUtils.getScrollFraction(recyclerView, this.toolbar.getHeight());
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        int i = R.color.toolbar_bg;
        Object resources = ResourceColors.lock;
        // Both colours are resolved again on every scroll callback, so they follow the current
        // context's resources.
        int fromBgColor = ResourceColors.ColorResolver.getColor(context, i);
        int toBgColor = ResourceColors.ColorResolver.getColor(context, R.color.toolbar_bg_scrolled);
        Number evaluate = ColorEvaluator.instance.evaluate(t, fromBgColor, toBgColor);
        Intrinsics.checkNotNullExpressionValue(evaluate, "getInstance().evaluate(o…, fromBgColor, toBgColor)");
        // The evaluator returns a boxed number, and its int value is applied as the packed
        // background colour.
        this.toolbar.setBackgroundColor(evaluate.intValue());
    }
}
