package navigation;

import app.core.ServiceLocator;
import app.dispatch2.BaseActivity;
import transitions.AccountAuthorizer;

/**
 * Opens a newspaper request in the activity's router.
 */
public final class NewspaperLauncher {
    private NewspaperLauncher() {
    }

    /** requestCode null means no result is awaited. */
    public static void open(BaseActivity activity, NewspaperRequest.Builder builder, Integer requestCode) {
        ServiceLocator.getInstance().getAccounts().openIssueInfo(AccountAuthorizer.routerFor(activity),
                builder.build().toBundle(), requestCode != null ? requestCode : -1);
    }
}
