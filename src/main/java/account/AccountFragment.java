package account;

import androidx.fragment.app.Fragment;

/** The account page; errors of its requests are shown as short toasts (ResultRouter kind 0). */
public class AccountFragment extends Fragment {
    /** The request code of the activities this page starts for a result. */
    public static final int REQUEST_CODE = 100;

    /** Told when the account page is closed. */
    public interface Listener {
        void onClose();
    }

    /** The page for a service; signIn and signUp tell which forms it offers. */
    public static AccountFragment newInstance(com.evsanor.pressreader.android.core.Service service, boolean signIn, boolean signUp) {
        AccountFragment fragment = new AccountFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("service", service != null ? service.getName() : null);
        args.putBoolean("sign_in", signIn);
        args.putBoolean("sign_up", signUp);
        fragment.setArguments(args);
        return fragment;
    }

    /** The parent page or activity that listens, if any. */
    public Listener findListener() {
        if (getParentFragment() instanceof Listener) {
            return (Listener) getParentFragment();
        }
        return getActivity() instanceof Listener ? (Listener) getActivity() : null;
    }
}
