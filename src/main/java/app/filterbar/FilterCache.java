/*
 * Holds one shared instance with three LRU caches keyed by NewspaperFilter: banner item lists with
 * capacity 1, and publication lists and category lists with 30 each. The constructor subscribes a
 * HomeLoadListener bound to this instance to AccountChangedEvent on the event bus.
 */
package app.filterbar;

import android.annotation.SuppressLint;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.core.ServiceLocator;

import catalog.Category;
import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;

import app.database.FilterDatabase;

import app.dispatch2.HomeLoadListener;

import app.events.AccountChangedEvent;

import bus.EventBus;

import app.profile.ProfileRepository;

import app.cache.LruCache;

import books.BooksRepository;

import java.util.List;

public final class FilterCache {
    public static FilterCache instance;
    public static final NewspaperFilter defaultFilter = NewspaperFilters.createAllFilter();
    public final LruCache<NewspaperFilter, List<FilterItem>> bannerCache;
    public final LruCache<NewspaperFilter, List<Category>> countryCache;
    public final FilterDatabase database;
    public final ProfileRepository profileSource;
    public BooksRepository settings;
    public final LruCache<NewspaperFilter, List<Newspaper>> typeCache;

    @SuppressLint(value={"CheckResult"})
    public FilterCache(FilterDatabase filterDatabase, ProfileRepository profileRepository) {
        this.database = filterDatabase;
        this.profileSource = profileRepository;
        this.bannerCache = new LruCache<>(1);
        this.typeCache = new LruCache<>(30);
        this.countryCache = new LruCache<>(30);
        EventBus.instance.observe(AccountChangedEvent.class).subscribe(new HomeLoadListener(this, 17));
    }

    /**
     * Created on the first call from the ServiceLocator's database factory and profile repository;
     * later calls return that same object without reading those services again.
     */
    public static FilterCache getInstance() {
        if (instance == null) {
            instance = new FilterCache(ServiceLocator.getInstance().getDatabaseFactory(), ServiceLocator.getInstance().pushProvider.get());
        }
        return instance;
    }
}
