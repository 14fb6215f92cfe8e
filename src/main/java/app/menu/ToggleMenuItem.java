package app.menu;

/** A popup entry that is on or off, like saved or not. */
public class ToggleMenuItem extends PopupMenuItem {
    public boolean checked;

    public ToggleMenuItem(int type, int iconRes, String title, String subtitle, Object action) {
        super(type, iconRes, title, subtitle, action);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
