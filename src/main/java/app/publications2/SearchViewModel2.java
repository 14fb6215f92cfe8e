/*
 * Backs a search screen: it starts publication, article, topic, book, interest and suggestion
 * searches and keeps each result and status in lifecycle holders. Publication, article and
 * suggestion work goes through the PublicationsSearchFragment repository, books through
 * BooksRepository, topics through topicsPager, and interests through a REST request in
 * loadRegions. Request observers are added to this model's three holders or to the repository's
 * own, and e calls d on each of these. mergePublications and buildSections combine several sources
 * into one Resource, toStatus reduces a list Resource to a Boolean status, and clear resets every
 * query to empty.
 */
package app.publications2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x0_2;

import articles.ArticleSection;
import books.BooksRepository;
import books.TopicsPager;
import subscriptions.CallbackDispatcher;
import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;
import app.catalog.SearchItem;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import config.AppConfiguration;
import consumers.BooksResultConsumer;
import consumers.TopicsPageConsumer;
import app.core.ServiceLocator;
import errors.BooksErrorHandler;
import feed.TopicFeed;
import handlers.TopicsErrorHandler;
import app.model.Resource;
import app.model.ResourceManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.localstore.InterestsView;
import search2.ArticleSearchCallback;
import app.catalog2.PublicationFilterSearchModel;
import app.catalog2.PublicationSearchModel;
import repository.SearchErrorConsumer;
import app.catalog2.PublicationsSearchFragment;
import results.ResultConsumer;
import search.ArticleSearchParams;
import search.Suggestion;
import suggestions.SuggestionsApi;
import topics.Topic;
import extensions.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SearchViewModel2 extends x0_2 {
    /**
     * Points at publicationsResult from construction on, so both names refer to one holder.
     */
    public LiveData<Resource<Boolean>> publicationsSearchStatus;
    public LiveData<Resource<Boolean>> articlesSearchStatus;
    /**
     * Left null by the constructor; while it stays null, searchTopics and loadMoreTopics return
     * without doing anything.
     */
    public TopicsPager topicsPager;
    /**
     * Null until init stores whether the screen was opened from the downloaded publications.
     */
    public Boolean expanded;
    /**
     * Set back to null at the start of every searchBooks call, whatever the query.
     */
    public String booksNextPage;
    public final PublicationsSearchFragment searchRepository;
    public final BooksRepository booksRepository;
    public final ResourceManager resourcesManager;
    public final boolean booksEnabled;
    public final androidx.lifecycle.g0_2<InterestsView.Destination> suggestionsState;
    public final androidx.lifecycle.g0_2<InterestsView.Destination> downloadedState;
    public androidx.lifecycle.f0_2<Boolean> sectionsTrigger;
    public androidx.lifecycle.g0_2<Resource<List<SearchItem>>> sections;
    public androidx.lifecycle.g0_2<Resource<List<Suggestion>>> suggestions;
    /**
     * Passed as the limit to SuggestionsApi.fetch in fetchSuggestions.
     */
    public final int suggestionsLimit;
    public final androidx.lifecycle.f0_2<Resource<List<SearchItem>>> sectionsMediator;
    public final boolean hasMore;
    public final androidx.lifecycle.g0_2<Boolean> selectAll;
    public final androidx.lifecycle.g0_2<Resource<List<Topic>>> topics;
    public final androidx.lifecycle.g0_2 interests = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2<Resource<List<Book>>> books;
    /**
     * Read while the object is built, so ServiceLocator must already hold a context when the model
     * is created, or this initializer fails before the constructor body runs.
     */
    public final android.content.res.Resources resources = app.core.ServiceLocator.getInstance().context.getResources();
    /**
     * searchBooks sets it to an empty string when the query is empty.
     */
    public String booksQuery;
    public final androidx.lifecycle.g0_2<HomeFeedSection> homeFeedSection;
    public final androidx.lifecycle.g0_2<String> error;
    public final androidx.lifecycle.g0_2<Book> selectedBook;
    public androidx.lifecycle.g0_2 publicationSelected;
    public androidx.lifecycle.g0_2 articleSelected;
    /**
     * Scratch list that mergePublications empties and refills with the downloaded newspapers on
     * each completed merge; between merges it keeps the last merge's downloaded list.
     */
    public final ArrayList primaryNewspapers;
    public final androidx.lifecycle.f0_2<Boolean> emptyState;
    public final androidx.lifecycle.g0_2<Boolean> overlayClosed;
    public final androidx.lifecycle.g0_2<Boolean> noMatches;
    public final androidx.lifecycle.f0_2<Resource<Boolean>> publicationsStatus;
    public final androidx.lifecycle.f0_2<Resource<Boolean>> articlesStatus;
    public final androidx.lifecycle.f0_2<Resource<Boolean>> booksStatus;
    /**
     * Page size of 20 sent with each books request.
     */
    public final int booksPageSize;
    /**
     * Copied from the repository once at construction; later changes to the repository value are
     * not seen here.
     */
    public final int searchLimit;
    /**
     * Count of 72 placed in every ArticleSearchParams; loadMoreArticles reuses it through the
     * stored params.
     */
    public final int articlesPageSize;
    /**
     * Starts empty; init replaces it with the url that getThumbnailUrl emits, and clear leaves it
     * as it is.
     */
    public String lastQuery;
    /**
     * A deferred article query that flushPendingArticlesSearch runs once and then empties; clear
     * empties it too.
     */
    public String pendingArticlesQuery;
    /**
     * Holds the interests request from loadRegions and the url subscription from init; e calls d
     * on it.
     */
    public final mn.a_2 disposables;
    /**
     * Holds the observers from searchTopics and loadMoreTopics; searchTopics calls d on it before
     * each new search, and e does too.
     */
    public final mn.a_2 topicsDisposables;
    /**
     * Holds the books request observer; searchBooks calls d on it first on every call.
     */
    public final mn.a_2 booksDisposables;
    /**
     * Read from the features config once; clear searches topics only when it is true.
     */
    public final boolean topicsEnabled;
    public final LinkedHashMap resultsCache;
    /** Typing also searches the downloaded publications. */
    public boolean showDownloadedFilter;
    /** Typing also searches books. */
    public boolean booksOnly;
    /** Whether the field holds text, told on every change. */
    public final androidx.lifecycle.g0_2<Boolean> emptyFlag = new androidx.lifecycle.g0_2<>();

    /**
     * Java runs the field initializers, including publicationsResult, regionsResult and
     * interestsSearchStatus, before this body, so publicationsResult already exists when it is
     * wired up at the end. booksEnabled and topicsEnabled are read only once here.
     */
    public SearchViewModel2(PublicationsSearchFragment searchRepository, BooksRepository booksRepository, AppConfiguration appConfiguration, ResourceManager resourcesManager) {
        super();
        this.searchRepository = searchRepository;
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        booksEnabled = booksRepository.isEnabled();
        suggestionsState = new androidx.lifecycle.g0_2<>();
        downloadedState = new androidx.lifecycle.g0_2<>();
        sectionsTrigger = new androidx.lifecycle.f0_2<>();
        sections = new androidx.lifecycle.g0_2<>();
        suggestions = new androidx.lifecycle.g0_2<>();
        suggestionsLimit = 10;
        sectionsMediator = new androidx.lifecycle.f0_2<>();
        hasMore = true;
        selectAll = new androidx.lifecycle.g0_2<>();
        topics = new androidx.lifecycle.g0_2<>();
        books = new androidx.lifecycle.g0_2<>();
        booksQuery = "";
        homeFeedSection = new androidx.lifecycle.g0_2<>();
        error = new androidx.lifecycle.g0_2<>();
        selectedBook = new androidx.lifecycle.g0_2<>();
        publicationSelected = new androidx.lifecycle.g0_2<>();
        articleSelected = new androidx.lifecycle.g0_2<>();
        primaryNewspapers = new ArrayList<>();
        emptyState = new androidx.lifecycle.f0_2<>();
        overlayClosed = new androidx.lifecycle.g0_2<>();
        noMatches = new androidx.lifecycle.g0_2<>();
        publicationsStatus = new androidx.lifecycle.f0_2<>();
        articlesStatus = new androidx.lifecycle.f0_2<>();
        booksStatus = new androidx.lifecycle.f0_2<>();
        booksPageSize = 20;
        searchLimit = searchRepository.searchLimit;
        articlesPageSize = 72;
        lastQuery = "";
        pendingArticlesQuery = "";
        disposables = new mn.a_2();
        topicsDisposables = new mn.a_2();
        booksDisposables = new mn.a_2();
        topicsEnabled = appConfiguration.features.topicsSearch;
        resultsCache = new LinkedHashMap<>();
        // articlesQuery becomes the repository's publications holder itself, the same one
        // mergePublications reads as the full list; it must be assigned before it is added as a
        // source below.
        articlesQuery = searchRepository.publications;
        publicationsSearchStatus = publicationsResult;
        // publicationsResult follows two sources, the repository's articlesResult and
        // articlesQuery, each through its own ObserverDispatcher2 made with this model and the
        // same kind value.
        publicationsResult.addSource(searchRepository.articlesResult, new app.observers.ObserverDispatcher2(this, 11));
        publicationsResult.addSource(articlesQuery, new app.observers.ObserverDispatcher2(this, 11));
    }

    /**
     * Tears down in a fixed order: the repository's disposables, the pending query debounce, the
     * publication and filter searches, the article requests, the repository states, and last this
     * model's three holders.
     */
    @Override
    public final void e() {
        PublicationsSearchFragment repository = searchRepository;
        repository.disposables.d();
        PublicationSearchModel publicationSearch = repository.publicationSearch;
        // The debounce job is cancelled through RxJava's SubscriptionHelper and the field is
        // nulled, so a second call to e skips this step.
        ao.c_2 job = publicationSearch.queryDebounce;
        if (job != null) {
            io.reactivex.internal.subscriptions.SubscriptionHelper.cancel(job);
            publicationSearch.queryDebounce = null;
        }
        publicationSearch.cancelSearches();
        repository.filterSearch.cancelSearch();
        repository.articleDisposables.d();
        // Both repository states become Cleared, so later readers find Cleared instead of the last
        // result.
        repository.publicationsState = new Resource.Cleared<>();
        repository.results = new Resource.Cleared<>();
        disposables.d();
        topicsDisposables.d();
        booksDisposables.d();
    }

    /**
     * Resets every search to the empty query: publications without the downloaded filter, topics
     * and books only when their features are on, then articles with an empty section.
     */
    public final void clear() {
        startPublicationsFiltering("", false);
        if (topicsEnabled) {
            searchTopics("");
        }
        if (booksEnabled) {
            searchBooks("");
        }
        // Emptied before the empty article search, so a later flushPendingArticlesSearch cannot
        // rerun the old text.
        pendingArticlesQuery = "";
        searchArticles(new ArticleSection("", "Articles"));
        PublicationsSearchFragment repository = searchRepository;
        // After the searches are reset, the repository's publication results are cleared,
        // articlesResult and popularQueries go through g_2.h, and the cache is emptied.
        repository.publicationSearch.clearResults();
        androidx.recyclerview.widget.g_2.h(repository.articlesResult);
        androidx.recyclerview.widget.g_2.h(repository.popularQueries);
        resultsCache.clear();
    }

    /**
     * Reduces a list Resource to a Boolean status. Cleared and an Idle without data give a plain
     * Idle, and an Idle with data gives Loaded TRUE. Error keeps its message, a non-empty Loaded
     * gives Loaded TRUE, and any other type also gives Loaded TRUE.
     */
    public final <T> Resource<Boolean> toStatus(Resource<List<T>> resource) {
        Resource status;
        if (resource instanceof Resource.Cleared) {
            status = new Resource.Idle<>(null, 3);
        } else if (resource instanceof Resource.Idle) {
            status = ((Resource.Idle) resource).data == null ? new Resource.Idle<>(null, 3) : new Resource.Loaded<>(Boolean.TRUE, false);
        } else if (resource instanceof Resource.Error) {
            status = new Resource.Error<>(((Resource.Error) resource).message, false, null, 12);
        } else if (resource instanceof Resource.Loaded) {
            // An empty Loaded list becomes an Error; with the repository query "jazz", the message
            // is built by b_2.g from the error_searching text and "jazz".
            if (((List) ((Resource.Loaded) resource).data).isEmpty()) {
                String format = resourcesManager.getString(com.evsanor.pdi.android.hc.R.string.error_searching);
                String message = android.support.v4.media.b_2.g(new Object[]{searchRepository.query}, 1, format, "format(format, *args)");
                status = new Resource.Error<>(message, false, null, 12);
            } else {
                status = new Resource.Loaded<>(Boolean.TRUE, false);
            }
        } else {
            status = new Resource.Loaded<>(Boolean.TRUE, false);
        }
        return status;
    }

    /**
     * Sets suggestions to the idle form of its current value, then asks SuggestionsApi for up to
     * suggestionsLimit entries with an empty query in the repository's suggestionScope; the answer
     * reaches suggestions through SuggestionsCallback.
     */
    public final void fetchSuggestions() {
        androidx.lifecycle.g0_2<Resource<List<Suggestion>>> suggestionsLive = suggestions;
        suggestionsLive.l(ResourceUtils.toIdle(suggestionsLive.d()));
        PublicationsSearchFragment repository = searchRepository;
        int limit = suggestionsLimit;
        // Posts loaded suggestions; without data it keeps a loading state or posts a silent error
        final class SuggestionsCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Resource resource = (Resource) o;
                SearchViewModel2 viewModel = SearchViewModel2.this;
                List list = (List) resource.getData();
                Unit posted;
                if (list != null) {
                    viewModel.suggestions.l(new Resource.Loaded<>(list, false));
                    posted = Unit.INSTANCE;
                } else {
                    posted = null;
                }
                // Null data that is neither Idle nor Error, for example Cleared, leaves
                // suggestions unchanged.
                if (posted == null) {
                    if (resource instanceof Resource.Idle) {
                        androidx.lifecycle.g0_2 current = viewModel.suggestions;
                        current.l(ResourceUtils.toIdle((Resource) current.d()));
                    } else if (resource instanceof Resource.Error) {
                        // An error replaces suggestions with a fixed Error holding an empty
                        // message and a true flag; the incoming message is not carried over.
                        viewModel.suggestions.l(new Resource.Error<>("", true, null, 12));
                    }
                }
                return Unit.INSTANCE;
            }

            public SuggestionsCallback() {
                super(1);
            }
        }
        SuggestionsCallback callback = new SuggestionsCallback();
        // repository.results is replaced by a copy of itself, made through copy$default with the
        // flag false, before the request goes out.
        repository.results = Resource.copy$default(repository.results, null, false, 3, null);
        mn.a_2 repositoryDisposables = repository.disposables;
        jn.u_2 request = SuggestionsApi.fetch("", repository.suggestionScope, limit).y().x(EmptyList.INSTANCE).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CallbackDispatcher onSuccess = new CallbackDispatcher(repository, callback, 8);
        SearchErrorConsumer onError = new SearchErrorConsumer(repository, 0);
        rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
        request.d(observer);
        // The observer goes into repository.disposables, on which e calls d, not into this model's
        // holders.
        repositoryDisposables.b(observer);
    }

    public final void loadMoreTopics() {
        // Does nothing while topics is Idle or while topicsPager is null.
        if (!(this.topics.d() instanceof Resource.Idle)) {
            TopicsPager pager = topicsPager;
            if (pager != null) {
                Resource<List<Topic>> current = this.topics.d();
                // The list is read before the value is replaced, so TopicsPageConsumer receives
                // the topics loaded so far along with the pager. A null topics value passes the
                // Idle check and leaves list null.
                List list = current != null ? current.getData() : null;
                androidx.lifecycle.g0_2<Resource<List<Topic>>> topics = this.topics;
                Resource<List<Topic>> latest = topics.d();
                // The latest value is copied with its flag set to true; a null value stays null.
                topics.l(latest != null ? Resource.copy$default(latest, null, true, 1, null) : null);
                mn.a_2 pagerDisposables = topicsDisposables;
                // Unlike searchTopics, this request is not given debounceMillis.
                jn.u_2 request = pager.load().E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).y();
                TopicsPageConsumer onSuccess = new TopicsPageConsumer(list, pager, this, 2);
                TopicsErrorHandler onError = new TopicsErrorHandler(this, 21);
                rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
                request.d(observer);
                pagerDisposables.b(observer);
            }
        }
    }

    // Once both publication sources are done, puts the downloaded newspapers ahead of the others without duplicates
    public final Resource<PublicationsSearchResult> mergePublications() {
        // Returns Cleared when both sources are null or Cleared, Idle when one source is neither
        // failed nor loaded, and otherwise a Loaded merge whose filter, countries, categories,
        // languages, regions and custom categories come from the full list.
        Resource downloaded = searchRepository.downloadedPublications.d();
        Resource all = (Resource) searchRepository.publications.d();
        {
            boolean downloadedFailed = downloaded != null && ResourceUtils.isError(downloaded);
            // The merge runs only when each source is failed or loaded; a failed source counts as
            // finished, and missing data on either side yields empty lists below.
            if (!downloadedFailed && !(downloaded != null && ResourceUtils.isLoaded(downloaded))
                    || !(all != null && ResourceUtils.isError(all)) && !(all != null && ResourceUtils.isLoaded(all))) {
                // Not ready: if either source holds anything other than null or Cleared the result
                // is Idle, and only when both are null or Cleared is it Cleared.
                if (downloaded != null && !(downloaded instanceof Resource.Cleared) || all != null && !(all instanceof Resource.Cleared)) {
                    downloaded = new Resource.Idle<>(null, 3);
                } else {
                    downloaded = new Resource.Cleared<>();
                }
            } else {
                // Emptied first so newspapers from an earlier merge do not carry over.
                primaryNewspapers.clear();
                PublicationsSearchResult result = (PublicationsSearchResult) downloaded.getData();
                if (result != null) {
                    Resource<List<Newspaper>> newspapers = result.getNewspapers();
                    if (newspapers != null) {
                        List<Newspaper> items = newspapers.getData();
                        if (items != null) {
                            primaryNewspapers.addAll(items);
                        }
                    }
                }
                PublicationsSearchResult allResult = (PublicationsSearchResult) all.getData();
                Resource<List<Newspaper>> allNewspapers;
                Iterable iterable;
                if (allResult == null || (allNewspapers = allResult.getNewspapers()) == null
                        || (iterable = allNewspapers.getData()) == null) {
                    iterable = EmptyList.INSTANCE;
                }
                ArrayList remaining = new ArrayList<>();
                // Drops every full-list newspaper already in the downloaded list, compared by
                // equals, then puts the downloaded ones in front. Example: downloaded [A, B] and
                // full [B, C, A, D] give [A, B, C, D].
                for (Object item : iterable) {
                    Newspaper newspaper = (Newspaper) item;
                    if (!primaryNewspapers.contains(newspaper)) {
                        remaining.add(item);
                    }
                }
                List merged = CollectionsKt.toMutableList(remaining);
                ArrayList primary = primaryNewspapers;
                ((ArrayList) merged).addAll(0, primary);
                PublicationsSearchResult filterResult = (PublicationsSearchResult) all.getData();
                NewspaperFilter filter;
                // A full list without data or without a filter falls back to
                // NewspaperFilters.createAllFilter.
                if (filterResult == null || (filter = filterResult.getFilter()) == null) {
                    filter = NewspaperFilters.createAllFilter();
                }
                Resource.Loaded mergedNewspapers = new Resource.Loaded<>(merged, false);
                PublicationsSearchResult countriesResult = (PublicationsSearchResult) all.getData();
                List countries;
                // Countries, categories and languages default to empty lists, while regions and
                // custom categories can stay null.
                if (countriesResult == null || (countries = countriesResult.getCountries()) == null) {
                    countries = EmptyList.INSTANCE;
                }
                PublicationsSearchResult categoriesResult = (PublicationsSearchResult) all.getData();
                List categories;
                if (categoriesResult == null || (categories = categoriesResult.getCategories()) == null) {
                    categories = EmptyList.INSTANCE;
                }
                PublicationsSearchResult languagesResult = (PublicationsSearchResult) all.getData();
                List languages;
                if (languagesResult == null || (languages = languagesResult.getLanguages()) == null) {
                    languages = EmptyList.INSTANCE;
                }
                PublicationsSearchResult regionsResult = (PublicationsSearchResult) all.getData();
                RegionsInfo info = regionsResult != null ? regionsResult.getRegions() : null;
                PublicationsSearchResult customResult = (PublicationsSearchResult) all.getData();
                List customCategories = customResult != null ? customResult.getCustomCategories() : null;
                PublicationsSearchResult combined = new PublicationsSearchResult(filter, mergedNewspapers, countries, categories,
                        languages, info, customCategories);
                // The loadingMore flag comes from the full list only; the downloaded side's flag
                // is not used.
                boolean loadingMore = all.loadingMore;
                downloaded = new Resource.Loaded<>(combined, loadingMore);
            }
        }
        return downloaded;
    }

    public final Resource<List<SearchItem>> buildSections() {
        // Builds rows from the suggestions and the repository's popular queries; only the
        // suggestions state decides between Loaded, Error and Idle.
        Resource<List<Suggestion>> suggestionsResource = suggestions.d();
        Resource<List<SuggestionsApi.PopularQuery>> popularResource = searchRepository.popularQueries.d();
        Resource sectionsResource;
        if (suggestionsResource instanceof Resource.Loaded) {
            boolean popularLoaded = popularResource instanceof Resource.Loaded;
            boolean hasPopular = popularLoaded && !((Collection) ((Resource.Loaded) popularResource).data).isEmpty();
            int limit;
            // The cap for each section is 8 when xo.d0.D() is true and 4 otherwise.
            if (xo.d0.D()) {
                limit = 8;
            } else {
                limit = 4;
            }
            ArrayList items = new ArrayList<>();
            Resource.Loaded loadedSuggestions = (Resource.Loaded) suggestionsResource;
            if (!((Collection) loadedSuggestions.data).isEmpty()) {
                items.add(SearchItem.SuggestionsHeader.INSTANCE);
                // Suggestions are cut to the cap only when a non-empty popular list is loaded;
                // otherwise all of them are shown. Example: 6 suggestions, 3 popular queries and a
                // cap of 4 give a suggestions header, 4 entries, a popular header and 3 entries, 9
                // rows in all.
                if (hasPopular) {
                    Iterable limited = CollectionsKt.take((Iterable) loadedSuggestions.data, limit);
                    // collectionSizeOrDefault gives the real size for a collection and 10
                    // otherwise; it only sets the new list's starting capacity.
                    int size = CollectionsKt.collectionSizeOrDefault(limited, 10);
                    ArrayList entries = new ArrayList<>(size);
                    for (Suggestion suggestion : (Iterable<Suggestion>) limited) {
                        String value = suggestion.value;
                        entries.add(new SearchItem.SuggestionEntry(value));
                    }
                    items.addAll(entries);
                } else {
                    Iterable all = (Iterable) loadedSuggestions.data;
                    int size = CollectionsKt.collectionSizeOrDefault(all, 10);
                    ArrayList entries = new ArrayList<>(size);
                    for (Suggestion suggestion : (Iterable<Suggestion>) all) {
                        String value = suggestion.value;
                        entries.add(new SearchItem.SuggestionEntry(value));
                    }
                    items.addAll(entries);
                }
            }
            // The popular section appears even when there are no suggestions, but only while
            // suggestions are Loaded.
            if (popularLoaded) {
                Resource.Loaded loadedPopular = (Resource.Loaded) popularResource;
                if (!((Collection) loadedPopular.data).isEmpty()) {
                    items.add(SearchItem.PopularHeader.INSTANCE);
                    Iterable limited = CollectionsKt.take((Iterable) loadedPopular.data, limit);
                    int size = CollectionsKt.collectionSizeOrDefault(limited, 10);
                    ArrayList entries = new ArrayList<>(size);
                    for (SuggestionsApi.PopularQuery popularQuery : (Iterable<SuggestionsApi.PopularQuery>) limited) {
                        String value = popularQuery.value;
                        entries.add(new SearchItem.PopularEntry(value));
                    }
                    items.addAll(entries);
                }
            }
            sectionsResource = new Resource.Loaded<>(items, false);
        } else if (suggestionsResource instanceof Resource.Error) {
            Resource.Error failure = (Resource.Error) suggestionsResource;
            String message = failure.message;
            boolean silent = failure.silent;
            sectionsResource = new Resource.Error<>(message, silent, null, 12);
        } else {
            sectionsResource = new Resource.Idle<>(null, 3);
        }
        return sectionsResource;
    }

    public final void openTopic(Topic topic) {
        // Passes a HomeFeedSection wrapping a TopicFeed of the topic's id and name to
        // homeFeedSection through m; openHomeFeedSection does the same for interests through l.
        homeFeedSection.m(new HomeFeedSection(new TopicFeed(topic.id, topic.name, 0.0)));
    }

    public final void searchArticles(ArticleSection section) {
        // Each call replaces the stored params that loadMoreArticles reads, then sends the same
        // params through articleParamsEvents.q; the page size is always articlesPageSize.
        ArticleSearchParams params = new ArticleSearchParams(section, articlesPageSize);
        PublicationsSearchFragment repository = searchRepository;
        repository.searchArticleParams = params;
        repository.articleParamsEvents.q(params);
    }

    public final void flushPendingArticlesSearch() {
        // Runs only for a non-empty pending query. Example: a pending "oil" starts a search for
        // the section ("oil", "Articles") and leaves the pending query empty, so a second call
        // does nothing.
        if (pendingArticlesQuery.length() > 0) {
            searchArticles(new ArticleSection(pendingArticlesQuery, "Articles"));
            pendingArticlesQuery = "";
        }
    }

    public final void searchBooks(String query) {
        // Every call first runs d on booksDisposables and sets booksNextPage to null, whichever
        // branch follows.
        booksDisposables.d();
        booksNextPage = null;
        // An empty query empties booksQuery and hands books to g_2.h without any request.
        if (query.length() == 0) {
            booksQuery = "";
            androidx.recyclerview.widget.g_2.h(books);
        } else {
            // Otherwise books is set to Idle and a search of booksPageSize items with a null page
            // argument is built, with debounceMillis passed to i; the query also goes to
            // BooksResultConsumer along with this model.
            books.l(new Resource.Idle<>(null, 3));
            mn.a_2 requestDisposables = booksDisposables;
            jn.u_2<BookPagedResult> search = booksRepository.search(query, booksPageSize, null);
            long delay = searchRepository.debounceMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            jn.u_2 request = search.i(delay).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).y();
            BooksResultConsumer onSuccess = new BooksResultConsumer(this, query, 14);
            BooksErrorHandler onError = new BooksErrorHandler(this, 4);
            rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
            request.d(observer);
            requestDisposables.b(observer);
        }
    }

    public final void searchTopics(String query) {
        TopicsPager pager = topicsPager;
        // Does nothing until topicsPager is set. Otherwise it runs d on topicsDisposables, sets
        // topics to Idle, and resets the pager's items, page and query before calling load.
        if (pager != null) {
            topicsDisposables.d();
            topics.l(new Resource.Idle<>(null, 3));
            mn.a_2 requestDisposables = topicsDisposables;
            pager.items.clear();
            pager.page = 0;
            pager.query = query;
            jn.u_2<List<Topic>> load = pager.load();
            // debounceMillis is passed to i here, as in searchBooks; ResultConsumer gets this
            // model and the pager.
            long delay = searchRepository.debounceMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            jn.u_2 request = load.i(delay).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).y();
            ResultConsumer onSuccess = new ResultConsumer(this, pager, 14);
            androidx.fragment.app.u_2 onError = new androidx.fragment.app.u_2(this, 8);
            rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
            request.d(observer);
            requestDisposables.b(observer);
        }
    }

    public final void loadMoreArticles() {
        PublicationsSearchFragment repository = searchRepository;
        // Pages articles only when articlesResult is not Idle and its current result has at least
        // one item; a null value, missing data or an empty item list returns without a request.
        if (!(repository.articlesResult.d() instanceof Resource.Idle)) {
            Resource<ArticlesSearchResult> current = repository.articlesResult.d();
            ArticlesSearchResult result;
            Collection items;
            if (current != null && (result = current.getData()) != null) {
                items = result.getItems();
            } else {
                items = null;
            }
            if (items != null && !items.isEmpty()) {
                Resource<ArticlesSearchResult> latest = repository.articlesResult.d();
                Resource.Idle loading;
                // articlesResult gets a copy of the latest value with the flag true; that same
                // copy and the existing items go to ArticleSearchCallback and ActionConsumer.
                if (latest != null) {
                    loading = Resource.copy$default(latest, null, true, 1, null);
                } else {
                    loading = null;
                }
                if (loading != null) {
                    repository.articlesResult.l(loading);
                }
                mn.a_2 articleDisposables = repository.articleDisposables;
                ArticleSearchParams params = repository.searchArticleParams;
                // searchArticles must have run before this, or Kotlin's
                // throwUninitializedPropertyAccessException throws here for searchArticleParams.
                if (params == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchArticleParams");
                    throw null;
                }
                // The request reuses the stored section and count with the repository's current
                // offset and articleFilter, and its subscription is added to
                // repository.articleDisposables, on which e calls d.
                articleDisposables.b(repository.searchArticles(params.section, params.count, repository.offset, repository.articleFilter).C(new ArticleSearchCallback(repository, loading, items, 1), new app.account2.ActionConsumer(repository, loading, 11)));
            }
        }
    }

    /** Runs the publication search again with the current query in the new order. */
    public final void changePublicationsOrder(app.search.SearchRepository.SortOrder sortOrder) {
        PublicationSearchModel publicationSearch = searchRepository.publicationSearch;
        publicationSearch.search(searchRepository.query, sortOrder);
    }

    public final void startPublicationsFiltering(String query, boolean downloadedOnly) {
        // The query is stored on the repository first; toStatus and loadRegions read
        // repository.query later.
        PublicationsSearchFragment repository = searchRepository;
        repository.query = query;
        // With downloadedOnly, the filter search gets a Downloaded filter titled with the
        // localized downloaded string and sorted by title, then the query. The general publication
        // search runs after in both cases, keeping its current sortOrder.
        if (downloadedOnly) {
            PublicationFilterSearchModel filterSearch = repository.filterSearch;
            NewspaperFilter.FilterKind kind = NewspaperFilter.FilterKind.Downloaded;
            String title = ServiceLocator.getInstance().appContext.getString(com.evsanor.pdi.android.hc.R.string.downloaded);
            NewspaperFilter.SortType sort = NewspaperFilter.SortType.Title;
            NewspaperFilter filter = new NewspaperFilter(kind, title, sort, null, null, false, false, null, null, -8);
            filterSearch.currentFilter = filter;
            repository.filterSearch.setQuery(query);
        }
        PublicationSearchModel publicationSearch = repository.publicationSearch;
        publicationSearch.search(query, publicationSearch.sortOrder);
    }

    public final void updateSections(Resource<List<SearchItem>> resource) {
        // Uses the same pattern as SuggestionsCallback. Data present gives Loaded with that list,
        // and Idle gives the idle form of the current sections. Error gives a fixed Error with
        // empty text, and any other type with null data leaves sections as it was.
        List list = resource.getData();
        Unit posted;
        if (list != null) {
            sections.l(new Resource.Loaded<>(list, false));
            posted = Unit.INSTANCE;
        } else {
            posted = null;
        }
        if (posted == null) {
            if (resource instanceof Resource.Idle) {
                androidx.lifecycle.g0_2<Resource<List<SearchItem>>> sectionsLive = sections;
                sectionsLive.l(ResourceUtils.toIdle(sectionsLive.d()));
            } else if (resource instanceof Resource.Error) {
                sections.l(new Resource.Error<>("", true, null, 12));
            }
        }
    }

    /** Scroll states of the result tabs, kept by tab key while the model lives. */
    public final LinkedHashMap<String, android.os.Parcelable> articleSearchCache = new LinkedHashMap<>();
    /** False once the user scrolls a result list, so the search field gives up focus. */
    public final androidx.lifecycle.g0_2<Boolean> inputFocused = new androidx.lifecycle.g0_2<>();
    /** The state of the whole search, worked out by ResultObserver2 from the four searches. */
    public final androidx.lifecycle.g0_2<Resource<Boolean>> booksPagedState = new androidx.lifecycle.g0_2<>();

    /** The newspaper sections that buildSections makes, shown as suggestions. */
    public final androidx.lifecycle.g0_2<Resource<List<SearchItem>>> newspapersResult = new androidx.lifecycle.g0_2<>();

    /** The sections list that feeds the suggestions when hasMore is off. */
    public final androidx.lifecycle.f0_2<Resource<List<SearchItem>>> getSectionsState() {
        return sectionsMediator;
    }

    /** Whether the search is open; the screen closes when it turns false. */
    public final androidx.lifecycle.g0_2<Boolean> isSearchActive = new androidx.lifecycle.g0_2<>();
    /** Whether a search is running. */
    public final androidx.lifecycle.g0_2<Boolean> loadingState = new androidx.lifecycle.g0_2<>();
    /** TRUE asks the search result lists to drop their rows; the list sets it back to null. */
    public final androidx.lifecycle.g0_2<Boolean> resetEvent = new androidx.lifecycle.g0_2<>();
    /** TRUE while the publications, interests or downloaded search is idle. */
    public final androidx.lifecycle.g0_2<Boolean> idleState = new androidx.lifecycle.g0_2<>();
    /** Told when the filters change, so the screen lays itself out again. */
    public final androidx.lifecycle.g0_2<Boolean> filterTrigger = new androidx.lifecycle.g0_2<>();
    /** The searches trending now, shown before anything is typed. */
    public final androidx.lifecycle.g0_2<Resource<List<app.catalog.SearchItem>>> trendingResult = new androidx.lifecycle.g0_2<>();
    /** The error to show under the search field, or null. */
    public final androidx.lifecycle.g0_2<String> errorMessage = new androidx.lifecycle.g0_2<>();

    /** Sets the screen up; opened from the downloaded publications, typing searches them first. Asks for the covers' host. */
    public final void init(boolean openedFromDownloaded) {
        // Stored as a Boolean object, so expanded stays null until init runs.
        expanded = openedFromDownloaded;
        // The found titles' covers load from the service's thumbnail host (SearchResultsPublicationsAdapter's base).
        disposables.b(app.catalog3.ImageUrls.getThumbnailUrl(android.support.v4.media.b_2.c()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(url -> lastQuery = url));
    }

    public final androidx.lifecycle.g0_2<Resource<ArticlesSearchResult>> getArticlesSearch() {
        // Returns the repository's articlesResult, the same holder loadMoreArticles updates;
        // getArticlesResult returns it too.
        return searchRepository.articlesResult;
    }

    /** The articles search result; the same live data as getArticlesSearch. */
    public final androidx.lifecycle.g0_2<Resource<ArticlesSearchResult>> getArticlesResult() {
        return searchRepository.articlesResult;
    }

    /** The articles tab's state, worked out from the articles result and query. */
    public final androidx.lifecycle.g0_2<Resource<Boolean>> articlesResultState = new androidx.lifecycle.g0_2<>();
    /** The publications tab's state, worked out from the articles result and the publications query. */
    public final androidx.lifecycle.f0_2<Resource<Boolean>> publicationsResult = new androidx.lifecycle.f0_2<>();

    public final androidx.lifecycle.g0_2<Resource<PublicationsSearchResult>> getPublicationsSearch() {
        // Returns articlesQuery, which the constructor set to the repository's publications
        // holder.
        return articlesQuery;
    }

    public final androidx.lifecycle.g0_2<Resource<List<interests.Interest>>> getRegionsSearch() {
        // Filled only by loadRegions.
        return regionsResult;
    }

    public final androidx.lifecycle.g0_2<Resource<List<Book>>> getBooksSearch() {
        // The books holder that searchBooks sets to Idle or hands to g_2.h.
        return books;
    }

    /** The publications search result that the publications tab shows. */
    public final androidx.lifecycle.g0_2<Resource<PublicationsSearchResult>> articlesQuery;
    /** The interests found for the query. */
    public final androidx.lifecycle.g0_2<Resource<List<interests.Interest>>> regionsResult = new androidx.lifecycle.g0_2<>();
    /** The interests tab's status, as toStatus gives it. */
    public final LiveData<Resource<Boolean>> interestsSearchStatus = androidx.lifecycle.Transformations.map(regionsResult, this::toStatus);

    /** The query whose interests were searched last. */
    public String regionsQuery;

    /** Searches interests for the query unless they were already searched for it. */
    public final void loadRegions() {
        String query = searchRepository.query;
        // Null, empty or already searched queries return at once. Example: two calls with "golf"
        // make only one request.
        if (query == null || query.isEmpty() || query.equals(regionsQuery)) {
            return;
        }
        regionsQuery = query;
        com.evsanor.pressreader.android.core.Service service = android.support.v4.media.b_2.c();
        if (service == null) {
            return;
        }
        // Set to Idle only once a service exists, just before the request.
        regionsResult.l(new Resource.Idle<>(null, 3));
        // Requests v1/search/interests on that service with the q parameter set to the query.
        com.evsanor.pressreader.android.core.net.RestRequest request = new com.evsanor.pressreader.android.core.net.RestRequest(service, "v1/search/interests");
        request.addParam("q", regionsQuery);
        disposables.b(request.get().u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((json, error) -> {
            // A failure gives an Error with the throwable's message, which may be null, and the
            // flag true.
            if (error != null) {
                regionsResult.l(new Resource.Error<>(error.getMessage(), true));
                return;
            }
            List<interests.Interest> found = new ArrayList<>();
            // Each element of the JSON array is parsed into an Interest by a new Gson, so a
            // two-element array gives two interests; a response that is not a JSON array makes
            // getAsJsonArray throw inside this callback.
            for (com.google.gson.JsonElement item : json.getAsJsonArray()) {
                found.add(new com.google.gson.Gson().fromJson(item, interests.Interest.class));
            }
            regionsResult.l(new Resource.Success<>(found, false));
        }));
    }

    /** Opens the home feed section of the interest. */
    public final void openHomeFeedSection(interests.Interest interest) {
        // Copies the interest's id and name into a FeedTag and passes the HomeFeedSection through
        // l, where openTopic uses m.
        app.issue.FeedTag tag = new app.issue.FeedTag();
        tag.id = interest.id;
        tag.name = interest.name;
        homeFeedSection.l(new HomeFeedSection(tag));
    }

    /** A failed request: its message goes to error. */
    public final void onErrorCallback(Throwable throwable) {
        // getMessage may return null, and that null then goes to error.
        error.m(throwable.getMessage());
    }
}
