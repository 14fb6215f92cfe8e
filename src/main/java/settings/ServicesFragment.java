package settings;

import androidx.fragment.app.Fragment;

/** The settings page that lists the account services and reloads their offline stores. */
public class ServicesFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
}
