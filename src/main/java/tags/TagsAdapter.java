package tags;

import java.util.LinkedHashSet;
import java.util.Set;

/** Lists tags to pick; the selection handler is told the new selection. */
public class TagsAdapter {
    public final Set<String> selectedTags = new LinkedHashSet<>();

    public abstract static class SelectionHandler {
        public final TagsAdapter owner;

        public SelectionHandler(TagsAdapter owner) {
            this.owner = owner;
        }

        public abstract void onSelectionChanged(Set<String> selection);
    }
}
