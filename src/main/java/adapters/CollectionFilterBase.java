package adapters;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The collections a picker lists, with the picker's rules for editing and selection.
 */
public abstract class CollectionFilterBase {
    public final List<Collection> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public CollectionFilterBase(List list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /** Whether the listed collections may be changed. */
    public abstract boolean canEdit();

    public abstract boolean isSelected(Collection collection);

    /** The listed collections that isSelected accepts. */
    public List<Collection> selected() {
        List<Collection> selected = new ArrayList<>();
        for (Collection collection : items) {
            if (isSelected(collection)) {
                selected.add(collection);
            }
        }
        return selected;
    }
}
