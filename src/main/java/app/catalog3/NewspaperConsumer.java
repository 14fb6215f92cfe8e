/*
 * Handles a successful favorite update: it marks the received newspaper as a favorite for the
 * service in the database, then posts an AccountChangedEvent for it.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.catalog.Newspaper;
import app.events.AccountChangedEvent;
import app.database.FilterDatabase;
import app.favorites.FavoritesManager;
import bus.EventBus;

public final class NewspaperConsumer implements nn.e {
    public final boolean favorite;
    public final FavoritesManager presenter;
    public final Service service;

    public NewspaperConsumer(FavoritesManager manager, Service service) {
        this.presenter = manager;
        this.service = service;
        // The constructor fixes favorite to true, so this consumer only ever writes the favorite
        // flag as set.
        this.favorite = true;
    }

    @Override
    public final void accept(Object t) {
        FavoritesManager manager = this.presenter;
        Service service = this.service;
        boolean z = this.favorite;
        Newspaper newspaper = (Newspaper) t;
        ((FilterDatabase) manager.database).setFavorite(newspaper.cid, service, z);
        EventBus.INSTANCE.post(new AccountChangedEvent(newspaper));
    }
}
