package app.favorites;

import android.database.Cursor;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceLocator;
import app.database.DatabaseQuery;

/**
 * The favourite titles of the accounts, kept in the catalogue database; the newspaper loader and
 * consumer read and mark them through database.
 */
public final class FavoritesManager {
    public final int kind;
    public final Object database;
    public final Object analytics = ServiceLocator.getInstance().analyticsTracker;

    public FavoritesManager(int kind) {
        this.kind = kind;
        this.database = ServiceLocator.getInstance().getDatabaseFactory();
    }

    /**
     * The cids of the service's favourite titles. key is the signed-out account's token, which
     * this local read does not need.
     */
    public jn.u_2<List<String>> load(Service service, String key) {
        return jn.u_2.r(() -> {
            List<String> cids = new ArrayList<>();
            if (service == null) {
                return cids;
            }
            Cursor cursor = DatabaseQuery.query("SELECT cid FROM newspapers WHERE is_favorite=1 AND service_id=?",
                    new String[]{String.valueOf(service.id)});
            try {
                while (cursor.moveToNext()) {
                    cids.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            return cids;
        });
    }

    /**
     * Marks the newspaper as a favourite of the service or not, in the background: tracked, stored,
     * then announced.
     */
    public jn.b_2 setFavorite(Service service, app.catalog.Newspaper newspaper, boolean favorite) {
        return new sn.k_2<>(jn.u_2.r(new app.catalog3.NewspaperUpdateTask(favorite, this, newspaper, service)).E(go.a_2.c));
    }
}
