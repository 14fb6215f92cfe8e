package items;

import list.ListItem;

/** A placeholder row shown while the rows of a list are loading. */
public class LoadingItem extends ListItem {
    public LoadingItem() {
        super(null);
    }
}
