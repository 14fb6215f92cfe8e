package fragments;

import androidx.fragment.app.Fragment;

/** A page of the reader's flow router. */
public class BaseFragment extends Fragment {
}
