/*
 * Turns the publication search repository's results into screen states and builds the filter used
 * for searches. The constructor maps resultsLiveData into searchResults, converting each Resource
 * into a SearchResult of publication items and showing it through showScreen. getFilter derives a
 * filter from the stored one, depending on whether books are enabled. handleEvent turns
 * registration events into either a screen change or a new search, and onCleared disposes the held
 * disposables and destroys the repository.
 */
package app.feed2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.w0;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.model.Resource;

import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;

import app.catalog2.PublicationFilterSearchModel;

import app.publications2.SearchResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import app.base.ViewEvent;
import app.base.ViewScreen;
import config.AppConfiguration;

public final class SearchViewModel extends BaseViewModel {
    /** The thumbnail server's URL for the current service, once known. */
    public String thumbnailUrl;

    public final PublicationFilterSearchModel searchRepository;
    public final AppConfiguration appConfiguration;
    /**
     * Null counts as false; when true, each mapped newspaper gets false for both flags computed
     * from notFiltered.
     */
    public Boolean isCountryFilterSet;
    public final f0_2 searchResults;
    /**
     * Set to an empty string in the constructor; getQuery reads the repository's current filter,
     * not this field.
     */
    public String query;
    /**
     * Source for getFilter; may be null, in which case an all filter is created there.
     */
    public NewspaperFilter filter;
    /**
     * Disposed in onCleared.
     */
    public mn.a_2 disposables;

    public SearchViewModel(final PublicationFilterSearchModel searchRepository, AppConfiguration appConfiguration) {
        super();
        this.searchRepository = searchRepository;
        this.appConfiguration = appConfiguration;
        this.disposables = new mn.a_2();
        // The mapping shows a state through showScreen as a side effect and returns Unit, so
        // searchResults carries no data of its own.
        this.searchResults = (f0_2) w0.a(searchRepository.resultsLiveData, new n.a_2() {
            @Override
            public final Object apply(Object o) {
                final Resource resource = (Resource)o;
                final PublicationsSearchResult data = (PublicationsSearchResult)resource.getData();
                SearchResult publications3;
                // Without data the result is null, but the resource's state is still shown below.
                if (data != null) {
                    final NewspaperFilter filter = data.getFilter();
                    final Resource<List<Newspaper>> newspapers = data.getNewspapers();
                    // Missing newspaper data gives an empty publication list rather than null.
                    final List<Newspaper> list = (List<Newspaper>) newspapers.getData();
                    List publication;
                    if (list != null) {
                        final SearchViewModel viewModel = SearchViewModel.this;
                        // The capacity is the list's size, since a List is a Collection; 10 is
                        // only the fallback.
                        final ArrayList<HubItemView.Publication> list2 = new ArrayList<HubItemView.Publication>(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (final Newspaper newspaper : list) {
                            Boolean isCountryFilterSet2 = viewModel.isCountryFilterSet;
                            boolean notFiltered = !(isCountryFilterSet2 != null ? isCountryFilterSet2 : false);
                            list2.add(new HubItemView.Publication(new HubItem.Newspaper(newspaper, false, notFiltered, notFiltered, false, 18, null)));
                        }
                        publication = list2;
                    } else {
                        publication = EmptyList.INSTANCE;
                    }
                    publications3 = new SearchResult(filter, publication, data.getCountries(), data.getCategories(), data.getLanguages(), data.getRegions(), data.getCustomCategories(), 384);
                } else {
                    publications3 = null;
                }
                final SearchViewModel viewModel = SearchViewModel.this;
                final Resource withData = resource.withData(publications3);
                // Each Resource subtype maps to the matching screen state. Error keeps its message
                // and recoverable flag, and Loaded carries the built SearchResult. Any other
                // subtype throws NoWhenBranchMatchedException.
                if (withData instanceof Resource.Error) {
                    final Resource.Error error = (Resource.Error)withData;
                    viewModel.showScreen(new ProgressDialogCallback.Error(error.message, error.recoverable));
                }
                else if (withData instanceof Resource.Loaded) {
                    viewModel.showScreen(new ProgressDialogCallback.Loaded((SearchResult)((Resource.Loaded)withData).data));
                }
                else if (withData instanceof Resource.Idle) {
                    viewModel.showScreen(ProgressDialogCallback.Idle.INSTANCE);
                }
                else {
                    if (!(withData instanceof Resource.Cleared)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    viewModel.showScreen(ProgressDialogCallback.Cleared.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        });
        this.query = "";
    }

    /**
     * With books enabled, returns a fresh all filter that keeps only the stored query, and the
     * Book type when that is the stored type. Example: a stored type Book with query "news" gives
     * an all filter with type Book and query "news". Any other stored type becomes its enum name,
     * compared with "books" by lr.p_2.C1. Without books, the stored filter object itself is
     * returned, so changes to the result land on this.filter. When none is stored, a new all
     * filter is returned and not saved back.
     */
    public final NewspaperFilter getFilter() {
        NewspaperFilter filter;
        if (this.appConfiguration.features.booksEnabled) {
            // Only the books type and the search text carry over from the current filter
            filter = NewspaperFilters.createAllFilter();
            final NewspaperFilter filter2 = this.filter;
            String type = null;
            readType: {
                if (filter2 != null) {
                    // The filter holds the books type as PublicationType.Book, named "books" here.
                    type = filter2.type == Newspaper.PublicationType.Book ? "books" : filter2.type != null ? filter2.type.name() : null;
                    if (type != null) {
                        type = String.valueOf(type);
                        break readType;
                    }
                }
                type = null;
            }
            boolean isBooks;
            if (type != null) {
                isBooks = lr.p_2.C1(type, "books", false);
            }
            else {
                isBooks = false;
            }
            if (isBooks) {
                filter.type = Newspaper.PublicationType.Book;
            }
            final NewspaperFilter filter3 = this.filter;
            String query = null;
            readQuery: {
                if (filter3 != null) {
                    query = filter3.query;
                    if (query != null) {
                        query = String.valueOf(query);
                        break readQuery;
                    }
                }
                query = null;
            }
            // A null stored filter or a null stored query leaves the new filter's query null.
            filter.query = query;
        }
        else {
            NewspaperFilter createAllFilter = this.filter;
            if (createAllFilter == null) {
                createAllFilter = NewspaperFilters.createAllFilter();
            }
            filter = createAllFilter;
        }
        return filter;
    }

    /**
     * Reads the repository's current filter, not this.query; null becomes an empty string.
     */
    public final String getQuery() {
        String query;
        if ((query = this.searchRepository.currentFilter.query) == null) {
            query = "";
        }
        return query;
    }

    /**
     * viewEvent must be a RegistrationEvent, or the cast throws. Submitted shows the SearchAction
     * screen state, Cancelled starts a search with the query it carries, and other events do
     * nothing.
     */
    @Override
    public final void handleEvent(final ViewEvent viewEvent) {
        final RegistrationEvent registrationEvent = (RegistrationEvent)viewEvent;
        if (Intrinsics.areEqual(registrationEvent, RegistrationEvent.Submitted.INSTANCE)) {
            this.showScreen(SearchAction.ScreenStateKey.INSTANCE);
        }
        else if (registrationEvent instanceof RegistrationEvent.Cancelled) {
            this.searchRepository.search(((RegistrationEvent.Cancelled)registrationEvent).query);
        }
    }

    @Override
    public final ViewScreen getRoute() {
        // The starting screen is Idle.
        return (ViewScreen)ProgressDialogCallback.Idle.INSTANCE;
    }

    /**
     * Subscriptions are disposed first, and only then is the repository destroyed.
     */
    @Override
    public final void onCleared() {
        this.disposables.d();
        this.searchRepository.destroy();
    }
}
