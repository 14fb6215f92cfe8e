package list;

/** One row of a mixed list: the object the row shows. */
public class ListItem {
    public final Object item;
    /** The number of grid columns the row takes. */
    public int span = 1;

    public ListItem(Object item) {
        this.item = item;
    }

    public void setSpan(int span) {
        this.span = span;
    }
}
