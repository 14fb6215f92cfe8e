package listitems;

import itemdata.ItemData;

/** A row of a results list with the data it shows. */
public class ListItem {
    public final ItemData data;

    public ListItem(ItemData data) {
        this.data = data;
    }
}
