package editing;

import androidx.fragment.app.Fragment;

/**
 * The page that edits an account service, opened by the account home's toolbar with the
 * arguments "service_id" and "hideToolbar".
 */
public class EditServiceFragment extends Fragment {
}
