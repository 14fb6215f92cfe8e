package details;

import androidx.fragment.app.Fragment;

import dialogs.TrialDialog;

/** The page that describes the premium trial; keeps the trial dialog it has open. */
public class TrialDetailsFragment extends Fragment {
    public TrialDialog trialDialog;
}
