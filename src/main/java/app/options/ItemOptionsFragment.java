package app.options;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Set;

/** The options of one item in a list where items can be checked. */
public class ItemOptionsFragment extends Fragment {
    public final SelectionState selectionState = new SelectionState();
    public Item item;

    public SelectionState getSelectionState() {
        return selectionState;
    }

    public Item getItem() {
        return item;
    }

    /** The item the options are shown for. */
    public static class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }

    /** The ids of the checked items, and of the items whose check changed. */
    public static class SelectionState {
        public final Set<String> checkedIds = new LinkedHashSet<>();
        public final Set<String> changedIds = new LinkedHashSet<>();
    }
}
