package app.menu;

/** The popup's save entry: checked when the article is saved in a collection. */
public class SaveMenuItem extends ToggleMenuItem {
    public SaveMenuItem(String title, String subtitle, Runnable action) {
        super(0, 0, title, subtitle, action);
    }
}
