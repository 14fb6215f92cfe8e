/*
 * Builds the ordered list of filter chips for a catalog banner from the local catalog database.
 * When the incoming filter has no publication type, it first adds one type-1 item per publication
 * type found, plus an optional book item. It then adds a free-titles item and finally type-2
 * country items. Each item holds a clone of the incoming filter, narrowed by type, free kind or
 * country. Country codes come from the account, each service profile and the favorites catalog,
 * with the device network or locale country as a last resort, and a country item is kept only if
 * it matches at least one title.
 */
package app.filterbar;

import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.recyclerview.widget.y_2;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.core.ServiceLocator;
import app.model.UserProfile;

import app.catalog.CountryInfo;
import app.catalog.Newspaper;

import app.database.CountryComparator;
import app.database.DatabaseQuery;
import app.database.FilterDatabase;
import app.database.NameComparator;

import logging.Log2;

import app.profile.ProfileRepository;

import app.sorting.CountryOrder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BannerDataBuilder {
    /**
     * hideFree drops the free-titles item, and includeBooks appends a book item. Items come back
     * in insertion order: types, books, free, then countries. Each service's profile is fetched
     * with a blocking call, one after another, so the method waits on all of them.
     */
    public static List<FilterItem> build(boolean hideFree, NewspaperFilter newspaperFilter, ProfileRepository profileRepository, boolean includeBooks) {
        ArrayList<FilterItem> items = new ArrayList<>(3);
        newspaperFilter.cachedResults = null;
        // Type items are offered only while no publication type is chosen; a filter already
        // narrowed to a type goes straight to the free and country items.
        if (newspaperFilter.publicationType == null) {
            FilterDatabase database = ServiceLocator.getInstance().getDatabaseFactory();
            ArrayList<FilterDatabase.PublicationCount> typeCounts = new ArrayList<>();
            // The WHERE clause starts as an IN clause over the filter's service ids, and
            // appendFilterConditions adds the filter's other conditions to it and their bind
            // values to args.
            StringBuilder where = new StringBuilder(FilterDatabase.buildInClause(newspaperFilter.getServiceIds(), "newspapers.service_id"));
            ArrayList<String> args = new ArrayList<>();
            database.appendFilterConditions(newspaperFilter, where, args);
            StringBuilder query = new StringBuilder();
            query.append("SELECT ");
            query.append("newspapers.type");
            query.append(", count(DISTINCT ");
            query.append("newspapers");
            query.append(".");
            y_2.f(query, "cid", ") FROM ", "newspapers", " WHERE ");
            // Rows are grouped by newspapers.type: column 0 is read as the type ordinal and column
            // 1 as the count for that type.
            Cursor cursor = DatabaseQuery.query(query.append(where).append(" GROUP BY ").append("newspapers.type")
                    .toString(), args.toArray(new String[args.size()]));
            // A null cursor leaves typeCounts empty, so no type items are added.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Each row has its own try block: an ordinal outside
                        // PublicationType.values() throws, is logged, and only that row is
                        // skipped.
                        try {
                            FilterDatabase.PublicationCount typeCount = new FilterDatabase.PublicationCount();
                            typeCount.type = Newspaper.PublicationType.values()[cursor.getInt(0)];
                            typeCount.count = cursor.getInt(1);
                            typeCounts.add(typeCount);
                        } catch (Exception exception) {
                            Log2.log(exception);
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
            }
            Collator collator = Collator.getInstance();
            // Strength 1 is Collator.SECONDARY, so names that differ only in case compare equal
            // while accents still count.
            collator.setStrength(1);
            Collections.sort(typeCounts, new NameComparator(collator));
            for (FilterDatabase.PublicationCount typeCount : typeCounts) {
                String localizedName = typeCount.type.getLocalizedName();
                FilterItem filterItem = new FilterItem(1, localizedName);
                NewspaperFilter typeFilter = newspaperFilter.clone();
                filterItem.filter = typeFilter;
                typeFilter.publicationType = typeCount.type;
                filterItem.count = typeCount.count;
                typeFilter.setTitle(localizedName);
                // Only the Newspaper type maps to the "newspapers" section; every other type found
                // here gets "magazines".
                filterItem.filter.section = typeCount.type == Newspaper.PublicationType.Newspaper ? "newspapers" : "magazines";
                items.add(filterItem);
            }
            // The book item is added without any query, so its count is always 0 whatever the
            // catalog holds.
            if (includeBooks) {
                Newspaper.PublicationType bookType = Newspaper.PublicationType.Book;
                String localizedName = bookType.getLocalizedName();
                FilterItem filterItem = new FilterItem(1, localizedName);
                NewspaperFilter bookFilter = newspaperFilter.clone();
                filterItem.filter = bookFilter;
                bookFilter.publicationType = bookType;
                filterItem.count = 0;
                bookFilter.setTitle(localizedName);
                filterItem.filter.section = "books";
                items.add(filterItem);
            }
        }
        // The free item is built on a clone with kind Free and counted first; a count of 0 leaves
        // it out.
        if (!hideFree) {
            NewspaperFilter freeFilter = newspaperFilter.clone();
            freeFilter.kind = NewspaperFilter.FilterKind.Free;
            int freeCount = ServiceLocator.getInstance().getDatabaseFactory().countTitles(freeFilter);
            if (freeCount > 0) {
                String title = ServiceLocator.getInstance().appContext.getString(R.string.free_titles_20char_max);
                FilterItem filterItem = new FilterItem(1, title);
                filterItem.filter = freeFilter;
                filterItem.count = freeCount;
                freeFilter.setTitle(title);
                filterItem.filter.section = "free";
                items.add(filterItem);
            }
        }
        // LinkedHashSet drops duplicate codes and keeps first-seen order: a valid account country
        // first, then profile countries, then favorite countries. Lowercasing makes "US" and "us"
        // one entry.
        Set<String> countryCodes = new LinkedHashSet<>();
        if (CountryInfo.isValid(ServiceLocator.getInstance().getArticleService().account.socialId)) {
            countryCodes.add(ServiceLocator.getInstance().getArticleService().account.socialId.toLowerCase());
        }
        // A failing profile fetch for one service is logged and the loop moves on to the next
        // service.
        for (Service service : (ArrayList<Service>) ServiceLocator.getInstance().getStatusProvider().getServices(false)) {
            try {
                UserProfile userProfile = (UserProfile) profileRepository.fetchProfile(service, false, false).blockingGet();
                if (userProfile == null || !CountryInfo.isValid(userProfile.socialId)) {
                    continue;
                }
                countryCodes.add(userProfile.socialId.toLowerCase());
            } catch (Exception exception) {
                Log2.Logger logger = Log2.logger;
                logger.setTag("BannerDataBuilder");
                logger.error(exception, "Error getting user social profile: ");
            }
        }
        FilterDatabase database = ServiceLocator.getInstance().getDatabaseFactory();
        // Favorite countries come from a fresh Favorites filter, not the incoming one, so they do
        // not depend on what the banner currently shows.
        NewspaperFilter favoritesFilter = new NewspaperFilter(NewspaperFilter.FilterKind.Favorites);
        ArrayList<CountryInfo> favoriteCountries = new ArrayList<>();
        StringBuilder where = new StringBuilder(FilterDatabase.buildInClause(favoritesFilter.getServiceIds(), "newspapers.service_id"));
        ArrayList<String> args = new ArrayList<>();
        database.appendFilterConditions(favoritesFilter, where, args);
        // Any failure in the favorites query is logged and keeps whatever country rows were read
        // before it.
        try {
            // One row per country that has favorite titles: iso_code, name, and the distinct title
            // count as counter.
            Cursor cursor = DatabaseQuery.query(" SELECT iso_code, name, count(distinct newspapers.cid) counter  FROM countries C  INNER JOIN newspapers ON newspapers.country_iso_code=C.iso_code WHERE "
                    + where + " GROUP BY iso_code", args.toArray(new String[args.size()]));
            if (cursor != null) {
                try {
                    int isoCodeIndex = cursor.getColumnIndex("iso_code");
                    int nameIndex = cursor.getColumnIndex("name");
                    int counterIndex = cursor.getColumnIndex("counter");
                    while (cursor.moveToNext()) {
                        favoriteCountries.add(new CountryInfo(cursor.getString(isoCodeIndex), cursor.getString(nameIndex),
                                cursor.getInt(counterIndex)));
                    }
                } finally {
                    cursor.close();
                }
                Collator collator = Collator.getInstance();
                collator.setStrength(1);
                // Collections.sort is stable, so this collated-name order stays as the tie-break
                // when CountryOrder re-sorts the list below.
                Collections.sort(favoriteCountries, new CountryComparator(collator, 1));
            }
        } catch (Exception exception) {
            Log2.log(exception);
        }
        // This sort runs even after a failed query, and its order sets the order in which favorite
        // country codes enter the set.
        Collections.sort(favoriteCountries, CountryOrder.INSTANCE);
        for (CountryInfo country : favoriteCountries) {
            countryCodes.add(country.isoCode.toLowerCase());
        }
        // The fallback runs only when no account, profile or favorite country was found.
        if (countryCodes.isEmpty()) {
            // Fall back to the network country, then to the locale country
            TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getInstance().appContext.getSystemService("phone");
            String networkCountryIso;
            if (telephonyManager != null) {
                networkCountryIso = telephonyManager.getNetworkCountryIso();
            } else {
                // A missing TelephonyManager counts as an empty network country, so the locale
                // country is tried next.
                networkCountryIso = "";
            }
            if (TextUtils.isEmpty(networkCountryIso)) {
                networkCountryIso = ServiceLocator.getInstance().appContext.getResources().getConfiguration().locale.getCountry();
            }
            CountryInfo fallbackCountry;
            if (!TextUtils.isEmpty(networkCountryIso)) {
                fallbackCountry = new CountryInfo(0L, "Unknown", networkCountryIso.toLowerCase());
            } else {
                fallbackCountry = null;
            }
            // Only the fallback's isoCode is read afterwards, lowercased into the set.
            if (fallbackCountry != null) {
                countryCodes.add(fallbackCountry.isoCode.toLowerCase());
            }
        }
        // Empty codes are skipped. A code is also skipped when the CountryInfo built from it ends
        // up with no name.
        for (String countryCode : countryCodes) {
            if (TextUtils.isEmpty(countryCode)) {
                continue;
            }
            // No name is passed in, so the name checked below is whatever this constructor sets
            // for the code.
            CountryInfo country = new CountryInfo(countryCode, null, 0);
            if (TextUtils.isEmpty(country.name)) {
                continue;
            }
            FilterItem filterItem = new FilterItem(2, country.name);
            NewspaperFilter countryFilter = newspaperFilter.clone();
            filterItem.filter = countryFilter;
            countryFilter.country = country;
            countryFilter.setTitle(country.name);
            filterItem.filter.setTopic(android.support.v4.media.b_2.h("country.").append(country.isoCode).toString());
            // The clone is given the incoming filter's language explicitly.
            filterItem.filter.setLanguage(newspaperFilter.language);
            // The count uses the clone narrowed to this country, so a country with no matching
            // titles under the current filter produces no item.
            if ((filterItem.count = ServiceLocator.getInstance().getDatabaseFactory().countTitles(filterItem.filter)) > 0) {
                items.add(filterItem);
            }
        }
        return items;
    }
}
