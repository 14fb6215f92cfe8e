package details;

import androidx.fragment.app.Fragment;
import publications.DetailsViewModel;

/** Publication details; the search button switches its view model to publication search. */
public class DetailsFragment extends Fragment {
    public static final Companion companion = new Companion();
    public DetailsViewModel viewModel;

    public static final class Companion {
    }
}
