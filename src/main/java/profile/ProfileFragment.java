package profile;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.RouterFragment;

/** The user's profile page; the account button opens the account in the main router. */
public abstract class ProfileFragment extends Fragment {
    public static int initTrigger;

    public abstract RouterFragment getMainRouter();

    public void finish() {
        getParentFragmentManager().popBackStack();
    }
}
