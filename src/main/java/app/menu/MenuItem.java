package app.menu;

import android.view.View;
import android.view.ViewGroup;

import menu.MenuEntry;

/**
 * An entry of the article popup: its icon, title and subtitle, and the action it runs (a
 * Listener, a Runnable or another callback). An entry with a layout builds its own row.
 */
public class MenuItem extends MenuEntry {
    public int type;
    public int iconRes;
    public String subtitle;
    public boolean enabled = true;
    /** The entry needs a premium account. */
    public boolean premium;
    public int layoutId;
    public ViewFactory viewFactory;

    public MenuItem() {
        super(null, null);
    }

    public MenuItem(int type, int iconRes, String title, String subtitle, Object action) {
        super(title, action);
        this.type = type;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
    }

    public MenuItem(int iconRes, String title, Runnable action) {
        this(0, iconRes, title, null, action);
    }

    @Override
    public String toString() {
        return title;
    }

    /** The action of an entry chosen at a position of the menu. */
    public interface Listener {
        void onSelected(int position);
    }

    /** Builds the row of an entry that has its own layout. */
    public interface ViewFactory {
        View createView(ViewGroup parent);
    }
}
