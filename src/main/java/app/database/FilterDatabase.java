package app.database;

import app.catalog.PublicationIndex;
import app.model.ServiceLookup;
import config.AppConfiguration;
import filters.FilterSource;

/**
 * The newspapers of the catalogue with their filters.
 */
public class FilterDatabase {
    public final ServiceLookup serviceLookup;
    public final PublicationIndex publicationIndex;
    public final AppConfiguration appConfiguration;
    public final FilterSource filterSource;

    public FilterDatabase(ServiceLookup serviceLookup, PublicationIndex publicationIndex, AppConfiguration appConfiguration, FilterSource filterSource) {
        this.serviceLookup = serviceLookup;
        this.publicationIndex = publicationIndex;
        this.appConfiguration = appConfiguration;
        this.filterSource = filterSource;
    }

    /** The newest issue of cid in the library, or null; serviceName is not used to narrow it. */
    public app.library.LibraryItem findLatestIssue(String serviceName, String cid) {
        app.library.LibraryItem latest = null;
        for (app.library.LibraryItem item : app.core.ServiceLocator.getInstance().getIssueService().getItemsByCid(cid)) {
            if (item.getIssueDate() != null && (latest == null || item.getIssueDate().after(latest.getIssueDate()))) {
                latest = item;
            }
        }
        return latest;
    }
    /** Newspapers by their catalogue order, lowest first. */
    public static final class OrderComparator implements java.util.Comparator<app.catalog.Newspaper> {
        @Override
        public int compare(app.catalog.Newspaper a, app.catalog.Newspaper b) {
            return Integer.compare(a.order, b.order);
        }
    }

    /** Newspapers by their latest issue date, newest first; those with no date last. */
    public static final class DateComparator implements java.util.Comparator<app.catalog.Newspaper> {
        @Override
        public int compare(app.catalog.Newspaper a, app.catalog.Newspaper b) {
            if (a.latestDate == null || b.latestDate == null) {
                return a.latestDate == b.latestDate ? 0 : (a.latestDate == null ? 1 : -1);
            }
            return b.latestDate.compareTo(a.latestDate);
        }
    }

    /** Favourite newspapers first. */
    public static final class FavoriteComparator implements java.util.Comparator<app.catalog.Newspaper> {
        @Override
        public int compare(app.catalog.Newspaper a, app.catalog.Newspaper b) {
            return Boolean.compare(b.isFavorite, a.isFavorite);
        }
    }

    /** The count a new filter starts with: no type, no titles yet. */
    public static final PublicationCount publicationCount = new PublicationCount();

    /** A publication type with the number of titles of that type. */
    public static class PublicationCount {
        public app.catalog.Newspaper.PublicationType type;
        public int count;
    }

    /** "column IN (1,2)" for the ids, or "1=1" when there are none. */
    public static String buildInClause(java.util.List<Long> ids, String column) {
        if (ids == null || ids.isEmpty()) {
            return "1=1";
        }
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < ids.size(); i++) {
            sb.append(i > 0 ? "," : "").append(ids.get(i).longValue());
        }
        return sb.append(")").toString();
    }

    /** Appends the filter's kind, type, country, language and parent title restrictions to where, their values to args. */
    public void appendFilterConditions(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, StringBuilder where, java.util.ArrayList<String> args) {
        if (filter.kind == com.evsanor.pressreader.android.core.catalog.NewspaperFilter.FilterKind.Free) {
            where.append(" AND newspapers.is_free=1");
        } else if (filter.kind == com.evsanor.pressreader.android.core.catalog.NewspaperFilter.FilterKind.Favorites) {
            where.append(" AND newspapers.is_favorite=1");
        }
        if (filter.publicationType != null) {
            where.append(" AND newspapers.type=?");
            args.add(String.valueOf(filter.publicationType.ordinal()));
        }
        if (filter.category != null) {
            where.append(" AND newspapers.cid IN (SELECT cid FROM newspapers_categories WHERE newspapers_categories.service_id=newspapers.service_id AND id=?)");
            args.add(filter.category.id);
        }
        if (filter.country != null) {
            where.append(" AND newspapers.country_iso_code=?");
            args.add(filter.country.isoCode);
        }
        if (filter.language != null && !filter.language.isEmpty()) {
            where.append(" AND newspapers.language=?");
            args.add(filter.language);
        }
        // A title's supplements name it as their parent; its regional editions are the other titles under its parent.
        if (filter.supplementsOf != null) {
            where.append(" AND newspapers.parent_cid=?");
            args.add(filter.supplementsOf.cid);
        }
        if (filter.regionalEditionsOf != null) {
            where.append(" AND newspapers.cid<>? AND newspapers.parent_cid=(SELECT parent_cid FROM newspapers WHERE cid=? LIMIT 1)");
            args.add(filter.regionalEditionsOf.cid);
            args.add(filter.regionalEditionsOf.cid);
        }
    }

    /** The number of distinct titles that match the filter. */
    public int countTitles(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        StringBuilder where = new StringBuilder(buildInClause(filter.getServiceIds(), "newspapers.service_id"));
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        appendFilterConditions(filter, where, args);
        android.database.Cursor cursor = DatabaseQuery.query("SELECT count(DISTINCT newspapers.cid) FROM newspapers WHERE " + where, args.toArray(new String[0]));
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
    /** The languages of the filter's titles, each with the number of its titles, by code. */
    public java.util.List<app.catalog.LanguageCodes> languages(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        java.util.List<app.catalog.LanguageCodes> languages = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = groupTitles(filter, "newspapers.language", "newspapers")) {
            while (cursor.moveToNext()) {
                String code = cursor.getString(0);
                app.catalog.LanguageCodes language = new app.catalog.LanguageCodes(new java.util.Locale(code).getDisplayLanguage(), code);
                language.count = cursor.getInt(1);
                languages.add(language);
            }
        }
        return languages;
    }

    /** The categories of the filter's titles, each with the number of its titles, by name. */
    public java.util.List<catalog.Category> categories(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        java.util.List<catalog.Category> categories = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = groupTitles(filter, "c.id", "newspapers JOIN newspapers_categories c ON c.cid=newspapers.cid AND c.service_id=newspapers.service_id")) {
            while (cursor.moveToNext()) {
                catalog.Category category = new catalog.Category();
                category.id = category.name = category.title = cursor.getString(0);
                category.count = cursor.getInt(1);
                categories.add(category);
            }
        }
        return categories;
    }

    /** The values of the column among the filter's titles (none left out), each with its number of titles. */
    private android.database.Cursor groupTitles(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, String column, String tables) {
        StringBuilder where = new StringBuilder(buildInClause(filter.getServiceIds(), "newspapers.service_id"));
        java.util.ArrayList<String> args = new java.util.ArrayList<>();
        appendFilterConditions(filter, where, args);
        return DatabaseQuery.query("SELECT " + column + ", count(DISTINCT newspapers.cid) FROM " + tables + " WHERE " + where
                + " AND " + column + " IS NOT NULL GROUP BY " + column + " ORDER BY " + column, args.toArray(new String[0]));
    }

    /** Stores whether the service's title cid is a favourite. */
    public void setFavorite(String cid, com.evsanor.pressreader.android.core.Service service, boolean favorite) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("is_favorite", favorite ? 1 : 0);
        app.core.ServiceLocator.getInstance().databaseHelper.getWritableDatabase().update("newspapers", values,
                "cid=? AND service_id=?", new String[]{cid, String.valueOf(service.id)});
    }

    /** The catalogue's title cid, of the service when one is given, or null when there is none. */
    public app.catalog.Newspaper getNewspaper(com.evsanor.pressreader.android.core.Service service, String cid) {
        android.database.Cursor cursor = service == null
                ? DatabaseQuery.query("SELECT * FROM newspapers WHERE cid=? LIMIT 1", new String[]{cid})
                : DatabaseQuery.query("SELECT * FROM newspapers WHERE cid=? AND service_id=? LIMIT 1", new String[]{cid, String.valueOf(service.id)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            app.catalog.Newspaper newspaper = new app.catalog.Newspaper();
            newspaper.id = newspaper.cid = cid;
            int title = cursor.getColumnIndex("title");
            if (title >= 0) {
                newspaper.title = cursor.getString(title);
            }
            int favorite = cursor.getColumnIndex("is_favorite");
            newspaper.isFavorite = newspaper.favorite = favorite >= 0 && cursor.getInt(favorite) == 1;
            int latest = cursor.getColumnIndex("date_latest");
            newspaper.latestDate = latest < 0 || cursor.isNull(latest) ? null : new java.util.Date(cursor.getLong(latest));
            return newspaper;
        } finally {
            cursor.close();
        }
    }

    /** The catalogue's title by its id (the title's cid), read when subscribed; fails when there is none. */
    public jn.u_2<app.catalog.Newspaper> loadNewspaper(String id) {
        return jn.u_2.r(() -> getNewspaper(null, id));
    }

    /** The catalogue's title by its cid, read when subscribed; the holder's value is null when there is none. */
    public jn.u_2<services.ValueHolder> getNewspaper(String cid) {
        return jn.u_2.r(() -> new services.ValueHolder(getNewspaper(null, cid)));
    }

    /** "newspapers.service_id IN (...)" for the given service ids. */
    public static String serviceFilter(Long[] serviceIds) {
        return buildInClause(java.util.Arrays.asList(serviceIds), "newspapers.service_id");
    }

    /** Deletes the catalogue rows of one service. */
    public void clearRows(android.database.sqlite.SQLiteDatabase database, long serviceId) {
        database.delete("newspapers", "service_id=?", new String[]{String.valueOf(serviceId)});
    }

    /** The titles that match the filter, read on subscription. */
    public jn.u_2<java.util.List<app.catalog.Newspaper>> getNewspapers(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        return jn.u_2.r(() -> {
            StringBuilder where = new StringBuilder(buildInClause(filter.getServiceIds(), "newspapers.service_id"));
            java.util.ArrayList<String> args = new java.util.ArrayList<>();
            appendFilterConditions(filter, where, args);
            java.util.ArrayList<app.catalog.Newspaper> newspapers = new java.util.ArrayList<>();
            android.database.Cursor cursor = DatabaseQuery.query("SELECT * FROM newspapers WHERE " + where, args.toArray(new String[0]));
            try {
                while (cursor.moveToNext()) {
                    app.catalog.Newspaper newspaper = new app.catalog.Newspaper();
                    newspaper.id = newspaper.cid = cursor.getString(cursor.getColumnIndexOrThrow("cid"));
                    int title = cursor.getColumnIndex("title");
                    if (title >= 0) {
                        newspaper.title = newspaper.name = cursor.getString(title);
                    }
                    int favorite = cursor.getColumnIndex("is_favorite");
                    newspaper.isFavorite = newspaper.favorite = favorite >= 0 && cursor.getInt(favorite) == 1;
                    // The latest issue's date, as the catalogue update stored it; the "Most current" sort reads it.
                    int latest = cursor.getColumnIndex("date_latest");
                    newspaper.latestDate = newspaper.date = latest < 0 || cursor.isNull(latest) ? null : new java.util.Date(cursor.getLong(latest));
                    newspapers.add(newspaper);
                }
            } finally {
                cursor.close();
            }
            return newspapers;
        });
    }

    /** The titles of the filter whose title contains the filter's search text. */
    public jn.u_2<java.util.List<app.catalog.Newspaper>> searchNewspapers(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        String text = filter.searchText == null ? "" : filter.searchText.toLowerCase(java.util.Locale.ROOT);
        return getNewspapers(filter).t(newspapers -> {
            java.util.List<app.catalog.Newspaper> found = new java.util.ArrayList<>();
            for (app.catalog.Newspaper newspaper : newspapers) {
                if (newspaper.title != null && newspaper.title.toLowerCase(java.util.Locale.ROOT).contains(text)) {
                    found.add(newspaper);
                }
            }
            return found;
        });
    }

    /** The catalogue's title cid, as getNewspaper gives it. */
    public app.catalog.Newspaper getPublication(com.evsanor.pressreader.android.core.Service service, String cid) {
        return getNewspaper(service, cid);
    }
    /** The titles that match the filter, by title, read in the background. */
    public jn.u_2<java.util.List<app.catalog.Newspaper>> loadNewspapers(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter) {
        return jn.u_2.r(() -> {
            StringBuilder where = new StringBuilder(buildInClause(filter.getServiceIds(), "newspapers.service_id"));
            java.util.ArrayList<String> args = new java.util.ArrayList<>();
            appendFilterConditions(filter, where, args);
            java.util.List<app.catalog.Newspaper> newspapers = new java.util.ArrayList<>();
            android.database.Cursor cursor = DatabaseQuery.query("SELECT * FROM newspapers WHERE " + where, args.toArray(new String[0]));
            try {
                int cid = cursor.getColumnIndex("cid");
                int title = cursor.getColumnIndex("title");
                int favorite = cursor.getColumnIndex("is_favorite");
                while (cursor.moveToNext()) {
                    app.catalog.Newspaper newspaper = new app.catalog.Newspaper();
                    newspaper.id = newspaper.cid = cursor.getString(cid);
                    if (title >= 0) {
                        newspaper.title = cursor.getString(title);
                    }
                    newspaper.isFavorite = newspaper.favorite = favorite >= 0 && cursor.getInt(favorite) == 1;
                    newspapers.add(newspaper);
                }
            } finally {
                cursor.close();
            }
            return newspapers;
        });
    }

    /** The services by row id, as the service lookup knows them. */
    public final ServiceCache serviceCache = new ServiceCache();

    public final class ServiceCache {
        public com.evsanor.pressreader.android.core.Service get(long id) {
            return serviceLookup.findService(id);
        }
    }

    /** The titles that match the filter, and whose cid it lists when it lists any, read now. */
    public java.util.List<app.catalog.Newspaper> filter(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, Object unused) {
        java.util.List<app.catalog.Newspaper> found = new java.util.ArrayList<>();
        for (app.catalog.Newspaper newspaper : getNewspapers(filter).f()) {
            if (filter.cids == null || filter.cids.isEmpty() || filter.cids.contains(newspaper.cid)) {
                found.add(newspaper);
            }
        }
        return found;
    }
}
