package loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.catalog2.NewspaperCatalog;
import app.model.Resource;
import app.model.ResourceManager;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

/**
 * Loads the publications of the hub for a service, narrowed by a search text, a region and a
 * language, and tells hubUpdates each result.
 */
public final class HubLoader {
    public final ResourceManager resourceManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final PublishSubject<Resource> hubUpdates = PublishSubject.create();
    /** The state of every load's result, for screens that stop their refresh indicator on it. */
    public final androidx.lifecycle.MutableLiveData<Resource> loadingStateLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final NewspaperCatalog catalog = new NewspaperCatalog();
    public String query = "";
    public String regionCode;
    public String language;
    public Service service;
    public NewspaperFilter filter;

    public HubLoader(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public final void setFilter(String query, String regionCode, String language) {
        this.query = query;
        this.regionCode = regionCode;
        this.language = language;
    }

    /** Loads with the given filter, or with one made from the search text, region and language. */
    public final Completable load(Service service, NewspaperFilter filter) {
        return Completable.fromAction(() -> {
            this.service = service;
            NewspaperFilter current = filter;
            if (current == null) {
                current = new NewspaperFilter(NewspaperFilter.FilterKind.All);
                current.setQuery(this.query);
                current.regionCode = this.regionCode;
                current.setLanguage(this.language);
                current.setService(service);
            }
            this.filter = current;
            Resource result = this.catalog.loadNewspapers(current, resource -> {
                this.hubUpdates.onNext(resource);
                this.loadingStateLiveData.postValue(resource);
                return Unit.INSTANCE;
            });
            if (result != null && !(result instanceof Resource.Loading)) {
                this.hubUpdates.onNext(result);
                this.loadingStateLiveData.postValue(result);
            }
        });
    }

    /** Drops what was loaded and loads the last filter again. */
    public final void reload() {
        if (this.service != null) {
            this.catalog.clearNewspapers();
            this.disposables.add(load(this.service, this.filter).subscribe());
        }
    }
}
