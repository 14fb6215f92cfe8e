package com.evsanor.pressreader.android.core.catalog;

import app.catalog.CountryInfo;
import app.catalog.LanguageCodes;
import app.catalog.Newspaper;
import catalog.Category;
import com.evsanor.pressreader.android.core.Service;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What a catalog query asks for: the kind of list, its sort, and the restrictions on publication
 * type, country, category, language, services and cids. Also what the filter bar shows for it.
 */
public class NewspaperFilter implements Cloneable, java.io.Serializable {

    public enum FilterKind { All, Favorites, Featured, FeaturedByHotSpot, Free, Downloaded, LatestIssueDates, Recently }

    public enum SortType { Title, Rate, FeaturedOrder, Order, Date, FeaturedByHotSpotOrder }

    public enum DisplayMode { List, Grid }

    /** Where a books filter was opened from; key goes into the filter id. */
    public static class Parent {
        public final String key;

        public Parent(String key) {
            this.key = key;
        }
    }

    public FilterKind kind;
    public FilterKind mode;
    public String title;
    public SortType sort;
    public String path;
    public int limit;
    public Newspaper.PublicationType publicationType;
    public Newspaper.PublicationType type;
    public CountryInfo country;
    public Category parentCategory;
    public LanguageCodes languageCodes;
    public Category hubCategory;
    public Category category;
    public String keyword;
    public boolean onlyFree;
    public String searchText;
    public String query;
    public String regionCode;
    public String region;
    public Newspaper newspaper;
    public boolean isDownloaded;
    public boolean isFavorite;
    public boolean showHidden;
    public int offset;
    public int total;
    public boolean isNew;
    public String language;
    public boolean isPaid;
    public boolean isSubscribed;
    public Integer maxItems;
    public List<String> cidList;
    public List<String> columns;
    public List<Service> services;
    public List<String> featuredByHotSpotCidList;
    public Newspaper selectedNewspaper;
    public DisplayMode displayMode;

    public String id;
    public String topic;
    /** The bar section that the filter belongs to: newspapers, magazines, books or free. */
    public String section;
    public boolean isSticky;
    public boolean isVisible;
    public boolean isSearchable;
    public boolean isDefault;
    public List publicationCounts;
    public Parent parent;
    public List cachedResults;
    /** The filter's items, as the hub's feed source reads them. */
    public List items = new ArrayList();
    public List<String> cids;
    public List ids;
    public String identifier;
    public List<String> identifiers;
    public Date issueDate;
    public Date baseDate;
    public Date startDate;
    public String userId;
    public long serviceId;
    public Service service;
    public boolean latestOnly;
    public boolean showAll;
    public boolean restrictToHub;
    public boolean restrictCids;
    public Newspaper supplementsOf;
    public Newspaper regionalEditionsOf;

    public NewspaperFilter(FilterKind kind) {
        this(kind, "", SortType.Title, null, null, false, false, null, null, -2);
    }

    /**
     * Sets kind, title, sort, publication type, region code, downloaded, subscribed, cid list
     * and services; a set bit of mask (by position in the full constructor: 5 publication type,
     * 13 region code, 15 downloaded, 23 subscribed, 25 cid list, 27 services) leaves that value
     * at its default.
     */
    public NewspaperFilter(FilterKind kind, String title, SortType sort, Newspaper.PublicationType publicationType,
                           String regionCode, boolean isDownloaded, boolean isSubscribed, List<String> cidList,
                           List<Service> services, int mask) {
        this(kind, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? SortType.Title : sort, "", 0,
                (mask & (1 << 5)) != 0 ? null : publicationType, null, null, null, null, null, false, null,
                (mask & (1 << 13)) != 0 ? null : regionCode, null, (mask & (1 << 15)) == 0 && isDownloaded,
                false, false, 0, 0, false, null, false, (mask & (1 << 23)) == 0 && isSubscribed, null,
                (mask & (1 << 25)) != 0 || cidList == null ? new ArrayList<String>() : cidList,
                new ArrayList<String>(),
                (mask & (1 << 27)) != 0 || services == null ? new ArrayList<Service>() : services,
                new ArrayList<String>(), null, null, null);
    }

    public NewspaperFilter(FilterKind mode, String title, SortType sort, String path, int limit,
                           Newspaper.PublicationType publicationType, CountryInfo country, Category parentCategory,
                           LanguageCodes languageCodes, Category hubCategory, String keyword, boolean onlyFree,
                           String searchText, String regionCode, Newspaper newspaper, boolean isDownloaded,
                           boolean isFavorite, boolean showHidden, int offset, int total, boolean isNew,
                           String language, boolean isPaid, boolean isSubscribed, Integer maxItems,
                           List<String> cidList, List<String> columns, List<Service> services,
                           List<String> featuredByHotSpotCidList, Category category, Newspaper selectedNewspaper,
                           DisplayMode displayMode) {
        this.kind = mode;
        this.mode = mode;
        this.title = title;
        this.sort = sort;
        this.path = path;
        this.limit = limit;
        this.publicationType = publicationType;
        this.type = publicationType;
        this.country = country;
        this.parentCategory = parentCategory;
        this.languageCodes = languageCodes;
        this.hubCategory = hubCategory;
        this.keyword = keyword;
        this.onlyFree = onlyFree;
        this.searchText = searchText;
        this.regionCode = regionCode;
        this.newspaper = newspaper;
        this.isDownloaded = isDownloaded;
        this.isFavorite = isFavorite;
        this.showHidden = showHidden;
        this.offset = offset;
        this.total = total;
        this.isNew = isNew;
        this.language = language;
        this.isPaid = isPaid;
        this.isSubscribed = isSubscribed;
        this.maxItems = maxItems;
        this.cidList = cidList;
        this.columns = columns;
        this.services = services;
        this.featuredByHotSpotCidList = featuredByHotSpotCidList;
        this.category = category;
        this.selectedNewspaper = selectedNewspaper;
        this.displayMode = displayMode;
    }

    @Override
    public NewspaperFilter clone() {
        try {
            return (NewspaperFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void setFilterId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSort(SortType sort) {
        this.sort = sort;
    }

    public void setSortMode(SortType sort) {
        this.sort = sort;
    }

    public void setSorting(SortType sort) {
        this.sort = sort;
    }

    public SortType getSorting() {
        return sort;
    }

    /** A clone with another sort order. */
    public NewspaperFilter copy(SortType sorting) {
        NewspaperFilter copy = clone();
        copy.sort = sorting;
        return copy;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /** Restricts the filter to one service. */
    public void setService(Service service) {
        this.service = service;
        List<Service> list = new ArrayList<>();
        list.add(service);
        this.services = list;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public List<Long> getServiceIds() {
        List<Long> ids = new ArrayList<>();
        for (Service service : services) {
            ids.add(service.getServiceId());
        }
        return ids;
    }

    /** The restrictions that this filter sets: type, country, category, languages, region, services and cids. */
    public List<Object> getConditions() {
        List<Object> conditions = new ArrayList<>();
        for (Object condition : new Object[]{publicationType, country, category, languageCodes, regionCode}) {
            if (condition != null) {
                conditions.add(condition);
            }
        }
        if (services != null && !services.isEmpty()) {
            conditions.add(services);
        }
        if (cidList != null && !cidList.isEmpty()) {
            conditions.add(cidList);
        }
        return conditions;
    }
}
