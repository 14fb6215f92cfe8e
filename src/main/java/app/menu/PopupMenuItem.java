package app.menu;

/** An entry of the article popup whose title can change after the menu was built. */
public class PopupMenuItem extends MenuItem {
    public PopupMenuItem(int type, int iconRes, String title, String subtitle, Object action) {
        super(type, iconRes, title, subtitle, action);
    }
}
