package catalogdata;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.catalog.Newspaper;
import app.catalog.TitlesLoader;
import app.core.ServiceLocator;
import app.xml.XmlNode;

/**
 * Reads the titles of a "get-titles" response into the catalog: the service's rows of the
 * newspapers table (with each title's publication type, country and language) and of its
 * categories are replaced by one row per title element. The maps and lists given are the
 * update's working sets: titles by cid, the category, country and language codes by cid,
 * supplements, and the cids in response order.
 */
public final class CatalogItemsMapper implements io.reactivex.functions.Function {
    public final TitlesLoader loader;
    public final HashMap<String, Newspaper> titles;
    public final HashMap<String, String> categories;
    public final ArrayList<Newspaper> supplements;
    public final HashMap<String, String> countries;
    public final HashMap<String, String> languages;
    public final LinkedList<String> order;

    public CatalogItemsMapper(TitlesLoader loader, HashMap titles, HashMap categories, ArrayList supplements,
                              HashMap countries, HashMap languages, LinkedList order) {
        this.loader = loader;
        this.titles = titles;
        this.categories = categories;
        this.supplements = supplements;
        this.countries = countries;
        this.languages = languages;
        this.order = order;
    }

    @Override
    public final Object apply(Object response) {
        XmlNode root = (XmlNode) response;
        List<Newspaper> newspapers = new ArrayList<>();
        if (root != null) {
            for (XmlNode title : root.children) {
                if (!"title".equals(title.name)) {
                    continue;
                }
                Newspaper newspaper = new Newspaper();
                newspaper.cid = title.getAttribute("cid");
                newspaper.title = newspaper.name = title.getAttribute("name");
                newspaper.parentCid = title.getAttribute("parent-cid");
                newspaper.serviceName = this.loader.service.name;
                if (title.getAttribute("type") != null) {
                    newspaper.publicationType = Newspaper.PublicationType.valueOf(title.getAttribute("type"));
                }
                this.countries.put(newspaper.cid, title.getAttribute("country"));
                this.languages.put(newspaper.cid, title.getAttribute("language"));
                this.categories.put(newspaper.cid, title.getAttribute("category"));
                newspapers.add(newspaper);
                this.titles.put(newspaper.cid, newspaper);
                this.order.add(newspaper.cid);
                if (newspaper.parentCid != null) {
                    this.supplements.add(newspaper);
                }
            }
        }
        long serviceId = this.loader.service.id;
        SQLiteDatabase database = ServiceLocator.getInstance().databaseHelper.getDatabase();
        database.beginTransaction();
        try {
            // The reader's favourites are kept through the rewrite.
            List<String> favourites = new ArrayList<>();
            try (android.database.Cursor cursor = database.rawQuery("SELECT cid FROM newspapers WHERE is_favorite=1 AND service_id=?",
                    new String[]{String.valueOf(serviceId)})) {
                while (cursor.moveToNext()) {
                    favourites.add(cursor.getString(0));
                }
            }
            database.delete("newspapers", "service_id=?", new String[]{String.valueOf(serviceId)});
            database.delete("newspapers_categories", "service_id=?", new String[]{String.valueOf(serviceId)});
            ContentValues values = new ContentValues();
            int position = 0;
            for (Newspaper newspaper : newspapers) {
                values.clear();
                values.put("service_id", serviceId);
                values.put("cid", newspaper.cid);
                values.put("title", newspaper.title);
                values.put("parent_cid", newspaper.parentCid);
                values.put("order_num", position++);
                values.put("type", newspaper.publicationType != null ? newspaper.publicationType.ordinal() : null);
                values.put("country_iso_code", this.countries.get(newspaper.cid));
                values.put("language", this.languages.get(newspaper.cid));
                values.put("is_favorite", favourites.contains(newspaper.cid) ? 1 : 0);
                database.insert("newspapers", null, values);
                // A title's category, by its name: the Category filters select by it.
                values.clear();
                values.put("service_id", serviceId);
                values.put("id", this.categories.get(newspaper.cid));
                values.put("name", this.categories.get(newspaper.cid));
                values.put("cid", newspaper.cid);
                database.insert("newspapers_categories", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return jn.u_2.s(newspapers);
    }
}
