/*
 * Runs one of two actions chosen by the type code, with target and extra cast to fit the branch:
 * type 0 drops a linked account from the fragment's list and refreshes accounts, and any other
 * type updates a settings view model with a books-available flag.
 */
package account;

import app.catalog3.ImageUrls;
import auth.LinkedAccount;
import io.reactivex.functions.Action;
import app.publications2.SettingsViewModel;

public final class ContentRunnable implements Action {
    public final int type;
    public final Object target;
    public final Object extra;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                LinkedAccount account = (LinkedAccount) extra;
                fragment.linkedAccounts.remove(account);
                fragment.refreshAccounts();
                return;
            }
            default: {
                SettingsViewModel viewModel = (SettingsViewModel) target;
                Boolean isBooksAvailable = (Boolean) extra;
                // blockingGet waits for the thumbnail URL on the calling thread; with no service
                // the fetch is skipped and the old thumbnail URL stays.
                if (viewModel.getService() != null) {
                    viewModel.thumbnailUrl = (String) ImageUrls.getThumbnailUrl(viewModel.getService()).blockingGet();
                }
                viewModel.update(isBooksAvailable);
                return;
            }
        }
    }

    public ContentRunnable(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }
}
