package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A page of the app's router: a fragment whose arguments are always there to read. */
public class PageFragment extends Fragment {

    public PageFragment() {
    }

    public PageFragment(Bundle args) {
        setArguments(args);
    }

    /** The page's arguments; an empty bundle when none were given. */
    public Bundle getArgs() {
        Bundle args = getArguments();
        return args != null ? args : new Bundle();
    }
}
