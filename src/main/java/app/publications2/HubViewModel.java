/*
 * Holds state for the hub screen: a HubState holder and a listing-state holder exposed through
 * HubStateProvider, an issues repository, a paging filter search model and a lazily read feed of
 * the pager's current items. All of it is created in the constructor, and the pager and fetcher
 * are released only in onCleared.
 */
package app.publications2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import app.model.ResourceManager;
import hub.HubState;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.PublicationFilterSearchModel;
import kotlin.Lazy;
import lang.LazyFactory;

public final class HubViewModel extends ViewModel implements HubStateProvider {

    /**
     * Evaluated on first access by reading pager.currentFilter.items; the lambda is created before
     * pager is assigned, so nothing may read it until the constructor returns.
     */
    public final Lazy feedSource;
    public final LatestIssuesRepository fetcher;
    public final PublicationFilterSearchModel pager;
    public final MutableLiveData<HubState> hubState;
    public CompositeDisposable disposables;
    public final MutableLiveData<HubStateProvider.ListingState> listingState;

    @Override
    public final void onCleared() {
        // Clears subscriptions before the pager and fetcher are released; none of the three is
        // recreated afterward.
        this.disposables.clear();
        this.pager.destroy();
        this.fetcher.release();
    }

    @Override
    public final LiveData getListingState() {
        // Hands callers the holder typed as read-only LiveData.
        return (LiveData) this.listingState;
    }

    @Override
    public final MutableLiveData<HubState> getHubState() {
        return this.hubState;
    }

    public HubViewModel(ResourceManager resourcesManager) {
        super();
        this.disposables = new CompositeDisposable();
        this.feedSource = (Lazy) LazyFactory.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return HubViewModel.this.pager.currentFilter.items;
            }
        });
        this.fetcher = new LatestIssuesRepository(8, 2);
        this.pager = new PublicationFilterSearchModel(true, true, 14);
        this.hubState = new MutableLiveData<>();
        this.listingState = new MutableLiveData<>();
    }

}
