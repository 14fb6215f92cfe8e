package browse;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

/**
 * The browse page's state: the category chosen; the empty category stands for all.
 */
public class BrowseViewModel extends ViewModel {
    public final g0_2<String> category = new g0_2<>();

    public void selectCategory(String category) {
        this.category.l(category);
    }
}
