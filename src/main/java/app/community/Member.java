package app.community;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A member of an article list, with the items it holds. */
public class Member {
    public final List<Object> items = new ArrayList<>();

    public void setItems(Collection collection) {
        items.clear();
        items.addAll(collection);
    }
}
