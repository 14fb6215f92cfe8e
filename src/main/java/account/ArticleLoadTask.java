package account;

import android.os.AsyncTask;

import timber.log.Timber;

public final class ArticleLoadTask extends AsyncTask<Void, Void, Void> {
    public final HomeFragment fragment;

    @Override
    public final Void doInBackground(Void... voids) {
        // Deauthorization runs before device registration. A failure in either is only logged, and
        // onPostExecute still runs. The device registers again on the service's own server (none
        // for an ordinary service) under the service's name.
        try {
            fragment.authorizer.deauthorize(fragment.service, false);
            fragment.authorizer.registerDevice(fragment.service.serverUrl, fragment.service.getName());
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // The host callback is skipped once the fragment is finishing. The parent fragment must
        // implement Host.
        if (!fragment.isFinishing()) {
            ((HomeFragment.Host) fragment.getParentFragment()).onAuthorizationUpdated();
        }
    }

    public ArticleLoadTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
