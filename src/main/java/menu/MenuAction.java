package menu;

/** An entry of an actions menu: icon, title, the value shown beside it and what choosing it does. */
public class MenuAction extends MenuEntry {
    public int type;
    public int icon;
    public Object tag;
    public boolean checked;
    public String value;

    public MenuAction(int icon, String title, Object tag, boolean checked, Object action) {
        super(title, action);
        this.icon = icon;
        this.tag = tag;
        this.checked = checked;
    }

    /** Type 1 is a section header, which has no action. */
    public MenuAction(int type, int icon, String title, Object tag, Object action) {
        super(title, action);
        this.type = type;
        this.icon = icon;
        this.tag = tag;
    }
}
