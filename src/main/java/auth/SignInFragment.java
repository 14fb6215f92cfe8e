package auth;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.evsanor.pressreader.android.core.Service;

/** Signs the user in; the view model authorizes the service with the sign-in method chosen. */
public abstract class SignInFragment extends Fragment {
    public abstract SignInViewModel getViewModel();

    public abstract void finishWithResult(int resultCode, boolean close);

    public abstract static class SignInViewModel extends ViewModel {
        public abstract void authorize(String method, Service service);
    }
}
