package account;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.RouterFragment;

/** The account menu; its pages open in the menu's own router, whose back step the back button takes. */
public class AccountMenuFragment extends Fragment {
    public RouterFragment menuRouterFragment;
}
