package app.catalog;

import android.database.Cursor;
import android.text.TextUtils;

import app.database.DatabaseQuery;

/**
 * A country of the catalog: iso code, name and the number of titles from it.
 */
public class CountryInfo {
    public long id;
    public String isoCode;
    public String name;
    public int count;

    /** A null name is read from the countries table by the iso code; it stays null if none is there. */
    public CountryInfo(String isoCode, String name, int count) {
        this.isoCode = isoCode;
        this.name = name;
        this.count = count;
        if (name == null) {
            Cursor cursor = DatabaseQuery.query("SELECT name FROM countries WHERE iso_code=?", new String[]{isoCode});
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        this.name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    public CountryInfo(long id, String name, String isoCode) {
        this.id = id;
        this.name = name;
        this.isoCode = isoCode;
    }

    /** True for a non-empty country code. */
    public static boolean isValid(String isoCode) {
        return !TextUtils.isEmpty(isoCode);
    }
}
