package app.tracking;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.DatabaseQuery;
import model.PublicationItem;

/**
 * Reads the publication categories of the catalog (table categories), by name.
 */
public final class Tracker implements Callable<List<PublicationItem>> {
    public static final Tracker INSTANCE = new Tracker();

    @Override
    public List<PublicationItem> call() {
        List<PublicationItem> items = new ArrayList<>();
        Cursor cursor = DatabaseQuery.query("SELECT DISTINCT id, name FROM categories ORDER BY name", null);
        try {
            while (cursor.moveToNext()) {
                items.add(new PublicationItem(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
