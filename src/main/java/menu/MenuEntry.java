package menu;

/** An entry of a menu list: its title and what choosing it does. */
public class MenuEntry {
    public String title;
    public Object action;

    public MenuEntry(String title, Object action) {
        this.title = title;
        this.action = action;
    }
}
