/*
 * Handles two footer clicks for a HomeFragment. Kind 0 asks the fragment's accounts host to
 * refresh and does nothing when there is no host. Any other kind shows the loading state and then
 * starts an ArticleLoadTask on the shared thread pool.
 */
package account;

import android.os.AsyncTask;
import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment owner;

    public FooterClickListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = this.owner;
                int i = HomeFragment.CLASS_INIT;
                AccountsFragment.AccountsHost host = homeFragment.getAccountsHost();
                // getAccountsHost may return null, and then the click is ignored.
                if (host == null) {
                    return;
                }
                host.onRefresh();
                return;
            default:
                HomeFragment homeFragment2 = this.owner;
                int i2 = HomeFragment.CLASS_INIT;
                // Loading is shown before the task starts, so the indicator is already up while
                // the background work runs.
                homeFragment2.showLoading();
                new ArticleLoadTask(homeFragment2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }
}
