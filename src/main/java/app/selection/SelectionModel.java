package app.selection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The items picked in a list, kept in the order they were picked.
 */
public class SelectionModel<T> {
    public final Set<T> selected = new LinkedHashSet<>();

    public void clear() {
        selected.clear();
    }
}
