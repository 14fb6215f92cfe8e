package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of a toolbar's tools menu: a section header (type 1) or an option (type 0) with its icon,
 * title, optional subtitle, check mark and action.
 */
public class ToolbarItem {
    public static final int TYPE_OPTION = 0;
    public static final int TYPE_HEADER = 1;

    public final int type;
    public final int icon;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function0<Unit> action;

    public ToolbarItem(int type, int icon, String title, String subtitle, Function0<Unit> action) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = false;
        this.action = action;
    }

    public ToolbarItem(int icon, String title, String subtitle, boolean checked, Function0<Unit> action) {
        this.type = TYPE_OPTION;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.action = action;
    }
}
