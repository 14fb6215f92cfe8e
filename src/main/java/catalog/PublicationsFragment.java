package catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.publications2.SettingsViewModel;

/**
 * The catalog page of newspapers and magazines; pulling down reloads the catalog through the view
 * model.
 */
public class PublicationsFragment extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public SettingsViewModel viewModel;

    /** The page's arguments; an empty bundle when it was opened without any. */
    public Bundle getArgs() {
        Bundle args = getArguments();
        return args != null ? args : new Bundle();
    }

    public Context getCurrentContext() {
        return requireContext();
    }
}
