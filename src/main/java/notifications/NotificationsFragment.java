package notifications;

import androidx.fragment.app.Fragment;

/**
 * The notifications page; its retry button reloads the list through the view model.
 */
public class NotificationsFragment extends Fragment {
    public NotificationsViewModel viewModel;
}
