package ql;

/** An item was selected or deselected. */
public class SelectionChangedEvent {
    public final Object item;
    public final boolean selected;

    public SelectionChangedEvent(Object item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
