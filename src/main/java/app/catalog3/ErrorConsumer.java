/*
 * Handles a failed favorite update. It writes the opposite of the requested flag for the
 * newspaper's cid and service back to the database, then posts an AccountChangedEvent for the
 * newspaper.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.catalog.Newspaper;
import app.events.AccountChangedEvent;
import app.database.FilterDatabase;
import app.favorites.FavoritesManager;
import bus.EventBus;

public final class ErrorConsumer implements nn.e {
    /**
     * The flag that the failed update tried to set; accept writes its negation.
     */
    public final boolean favorite;
    public final FavoritesManager presenter;
    public final Newspaper newspaper;
    public final Service service;

    public ErrorConsumer(FavoritesManager manager, Newspaper newspaper, Service service, boolean z) {
        this.presenter = manager;
        this.newspaper = newspaper;
        this.service = service;
        this.favorite = z;
    }

    @Override
    public final void accept(Object t) {
        FavoritesManager manager = this.presenter;
        Newspaper newspaper = this.newspaper;
        Service service = this.service;
        boolean z = this.favorite;
        Throwable th = (Throwable) t;
        // Revert the favorite flag after a failed update
        ((FilterDatabase) manager.database).setFavorite(newspaper.cid, service, !z);
        // The event is posted only after the database write.
        EventBus.INSTANCE.post(new AccountChangedEvent(newspaper));
    }
}
