/*
 * Runnable that, when run, tints one compound drawable of an ActionMenuItemView with a stored
 * color filter.
 */
package app.feed.cards;

import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ApplyColorFilterTask implements Runnable {

    public final View view;

    public final int index;

    public final PorterDuffColorFilter colorFilter;

    public ApplyColorFilterTask(View view, int i, PorterDuffColorFilter porterDuffColorFilter) {
        this.view = view;
        this.index = i;
        this.colorFilter = porterDuffColorFilter;
    }

    @Override
    public final void run() {
        View view = this.view;
        int i = this.index;
        // view must be an ActionMenuItemView. index selects from the four-slot left, top, right,
        // bottom array, and a null drawable in that slot throws. mutate gives the drawable its own
        // state, so the filter does not reach drawables sharing it.
        PorterDuffColorFilter porterDuffColorFilter = this.colorFilter;
        ((ActionMenuItemView) view).getCompoundDrawables()[i].mutate().setColorFilter(porterDuffColorFilter);
    }
}
