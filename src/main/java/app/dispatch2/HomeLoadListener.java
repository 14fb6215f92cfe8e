package app.dispatch2;

import app.config.ErrorLogger;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * One consumer class for several subscriptions; id picks what accept does with the value and the
 * target. Id 10: the error logger's events, logged as errors.
 */
public final class HomeLoadListener implements Consumer<Object> {
    public final Object target;
    public final int id;

    public HomeLoadListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 9:
                // BundleSubscriptionManager: on ReloadEvent, the bundles whose details are missing load again.
                ((subscriptions.BundleSubscriptionManager) target).reloadIfNeeded();
                break;
            case 11:
                // DownloadService: a download event makes it look at the library's downloads again.
                ((com.evsanor.pressreader.android.core.downloading.DownloadService) target).startDownloads(app.model.NetworkUtils.isConnected());
                break;
            case 2:
                // BaseErrorPresenter: the user info could not be loaded.
                ((account.ui.BaseErrorPresenter) target).showError((Throwable) value);
                break;
            case 10:
                Timber.e(String.valueOf(value));
                break;
            case 6: {
                // ActivityPresenter: the trial check failed; closing the message ends the presenter.
                ui.dismiss.ActivityPresenter presenter = (ui.dismiss.ActivityPresenter) target;
                new androidx.appcompat.app.AlertDialog.Builder(presenter.activity)
                        .setTitle(com.evsanor.pdi.android.hc.R.string.trial_title)
                        .setMessage(com.evsanor.pdi.android.hc.R.string.error_connection)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener(new ui.dismiss.LibrarySyncDismissListener(presenter, 0))
                        .show();
                break;
            }
            case 28: {
                // search2.SearchRepository: reading the topics starts.
                search2.SearchRepository repository = (search2.SearchRepository) target;
                repository.cachedTopics = new app.model.Resource.Loading<>(repository.cachedTopics.getData());
                break;
            }
            case 17: {
                // FilterCache: the account's titles changed, so the cached bar items and counts go.
                app.filterbar.FilterCache cache = (app.filterbar.FilterCache) target;
                cache.bannerCache.evictAll();
                cache.typeCache.evictAll();
                cache.countryCache.evictAll();
                break;
            }
        }
    }
}
