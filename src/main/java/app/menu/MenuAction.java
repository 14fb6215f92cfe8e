package app.menu;

import app.selection.SelectionHolder;

/**
 * An action of the page-set menu. It is enabled only while pages are selected and, when it needs
 * a connection, while the network is up; its selection holder gets the chosen pages.
 */
public class MenuAction {
    public final int icon;
    public final String title;
    public boolean enabled;
    public boolean requiresConnection;
    public SelectionHolder selectionTarget;

    public MenuAction(int icon, String title, boolean requiresConnection) {
        this.icon = icon;
        this.title = title;
        this.requiresConnection = requiresConnection;
    }

    /** Told the position of the action that was clicked. */
    public interface OnClickListener {
        void onClick(int position);
    }
}
