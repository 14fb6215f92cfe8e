package paywall;

import androidx.fragment.app.DialogFragment;

import app.dispatch2.BaseActivity;
import transitions.AccountAuthorizer;

/**
 * The paywall shown over the reader. Closed before it is completed, it may open once more.
 */
public class PaywallDialog extends DialogFragment {
    public PaywallViewModel viewModel = new PaywallViewModel();

    public PaywallViewModel getViewModel() {
        return viewModel;
    }

    /** The activity as the app's BaseActivity; null when it is another one or gone. */
    public BaseActivity getActivityAsBase() {
        return AccountAuthorizer.from(getActivity());
    }

    /** Shows a new paywall with the same state and arguments in the activity. */
    public void reopen(BaseActivity activity, boolean cancelable) {
        viewModel.retries++;
        PaywallDialog dialog = new PaywallDialog();
        dialog.viewModel = viewModel;
        dialog.setArguments(getArguments());
        dialog.setCancelable(cancelable);
        dialog.show(activity.getSupportFragmentManager(), "paywall");
    }
}
