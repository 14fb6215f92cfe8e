/*
 * Maps a newspaper to the result of FavoritesManager.setFavorite for the stored service and flag,
 * so a chain can go from a loaded newspaper to the favorite update.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.catalog.Newspaper;
import app.favorites.FavoritesManager;

public final class NewspaperTransform implements io.reactivex.functions.Function {
    /**
     * The requested favorite state, fixed at construction and passed unchanged to setFavorite.
     */
    public final boolean favorite;
    public final FavoritesManager presenter;
    public final Service service;

    public NewspaperTransform(FavoritesManager manager, Service service, boolean z) {
        this.presenter = manager;
        this.service = service;
        this.favorite = z;
    }

    @Override
    public final Object apply(Object obj) {
        FavoritesManager manager = this.presenter;
        Service service = this.service;
        boolean z = this.favorite;
        Newspaper newspaper = (Newspaper) obj;
        return manager.setFavorite(service, newspaper, z);
    }
}
