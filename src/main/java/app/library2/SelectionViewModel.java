package app.library2;

import androidx.lifecycle.ViewModel;

import java.util.HashSet;
import java.util.Set;

/** Holds the selected items and pushes the whole set after each change. */
public class SelectionViewModel extends ViewModel {
    public final Set<Object> selectedItems = new HashSet<>();
    public final ho.a_2<Set<Object>> selectionRelay = new ho.a_2<>();
}
