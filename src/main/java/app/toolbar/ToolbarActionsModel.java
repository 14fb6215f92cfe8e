package app.toolbar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The My Library toolbar's selection: the items checked, and what deletes them. */
public class ToolbarActionsModel {
    public final Set<Object> selectedItems = new LinkedHashSet<>();
    public DeleteHandler deleteHandler;

    /** Hands the checked items to the delete handler and clears the selection. */
    public void deleteSelected() {
        List<Object> items = new ArrayList<>(selectedItems);
        selectedItems.clear();
        if (deleteHandler != null) {
            deleteHandler.delete(items);
        }
    }

    public interface DeleteHandler {
        void delete(List<Object> items);
    }
}
