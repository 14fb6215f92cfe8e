package app.selection;

import java.util.Set;

/**
 * Holds the pages chosen for an action.
 */
public class SelectionHolder {
    public Set selection;
}
