/*
 * A Callable that records a favorite change. It reports an added or removed favorite to analytics
 * according to the flag, then writes the flag for the newspaper's cid and service to the database.
 * Last, it posts an AccountChangedEvent and returns Unit.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.analytics.AnalyticsService;
import app.catalog.Newspaper;
import app.events.AccountChangedEvent;
import app.database.FilterDatabase;
import app.favorites.FavoritesManager;
import bus.EventBus;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class NewspaperUpdateTask implements Callable {
    public final boolean favorite;
    public final FavoritesManager presenter;
    public final Newspaper newspaper;
    public final Service service;

    public NewspaperUpdateTask(boolean z, FavoritesManager manager, Newspaper newspaper, Service service) {
        this.favorite = z;
        this.presenter = manager;
        this.newspaper = newspaper;
        this.service = service;
    }

    @Override
    public final Object call() {
        boolean z = this.favorite;
        FavoritesManager manager = this.presenter;
        Newspaper newspaper = this.newspaper;
        Service service = this.service;
        // The analytics call runs before the database write, so it has already been made if the
        // write then throws.
        if (z) {
            ((AnalyticsService) manager.analytics).trackFavoriteAdded(newspaper);
        } else {
            ((AnalyticsService) manager.analytics).trackFavoriteRemoved(newspaper);
        }
        ((FilterDatabase) manager.database).setFavorite(newspaper.cid, service, z);
        EventBus.INSTANCE.post(new AccountChangedEvent(newspaper));
        // Unit is returned because call() must return a value.
        return Unit.INSTANCE;
    }
}
