package signin;

import androidx.fragment.app.Fragment;

/** Asks the user to sign in; its button opens the account screen. */
public class SignInPromptFragment extends Fragment {
}
