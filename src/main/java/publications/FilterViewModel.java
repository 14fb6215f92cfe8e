package publications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

/**
 * State of the filter page; applyFilters tells observers to apply the chosen filters.
 */
public class FilterViewModel extends ViewModel {
    public final g0_2<Boolean> filtersApplied = new g0_2<>();

    public void applyFilters() {
        filtersApplied.l(true);
    }
}
