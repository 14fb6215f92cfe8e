package toolbar;

import androidx.lifecycle.g0_2;

/** The toolbar's state: whether the search field is shown. */
public class ToolbarModel {
    public final g0_2<Boolean> searchMode = new g0_2<>();

    public void setSearchMode(boolean searchMode) {
        this.searchMode.l(searchMode);
    }
}
