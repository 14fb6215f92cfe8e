/*
 * Maps a tap in a menu list to MenuActions by position: 0 copies, 1 selects all, and any other
 * position, such as a third share item, does nothing here.
 */
package app.feed.cards;

import android.view.View;
import android.widget.AdapterView;

import com.evsanor.pressreader.android.view.MenuActions;

import java.util.Objects;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MenuActions menuActions;

    public MenuItemClickListener(MenuActions menuActions) {
        this.menuActions = menuActions;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        MenuActions menuActions = this.menuActions;
        // Throws NullPointerException if built without MenuActions, before any position is
        // checked.
        Objects.requireNonNull(menuActions);
        if (i != 0) {
            if (i == 1) {
                menuActions.selectAll();
            }
        } else {
            menuActions.copy();
        }
    }
}
