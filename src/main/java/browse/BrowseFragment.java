package browse;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The browse page: a row of tabs, each tagged with its category, over the category's content.
 */
public class BrowseFragment extends Fragment {
    public final BrowseViewModel viewModel = new BrowseViewModel();
    /** The row holding the tab views; null while the page has no view. */
    public ViewGroup tabsView;
    public View selectedView;

    public BrowseViewModel getViewModel() {
        return viewModel;
    }

    /** Selects the tab at the index; the flags argument is kept from callers that pass defaults. */
    public static void selectTab(BrowseFragment fragment, int index, boolean smooth, int flags) {
        fragment.selectTab(index, smooth);
    }

    public void selectTab(int index, boolean smooth) {
        if (tabsView == null || index >= tabsView.getChildCount()) {
            return;
        }
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = tabsView.getChildAt(index);
        selectedView.setSelected(true);
    }
}
