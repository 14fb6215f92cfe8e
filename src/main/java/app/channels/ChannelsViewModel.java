/*
 * Builds the channel list by merging two separate loads: the full source catalog in
 * SearchRepository.cachedSources and the user's favourite newspapers in channelsResult.
 * loadChannels starts both loads, but skips the catalog when it and the topics are already loaded.
 * combineChannels turns the two results into headers and entries once both are completed and
 * passes the outcome to state. A failure in either load makes combineChannels report an error
 * resource instead of a list. onCleared releases the repository's subscriptions and the newspapers
 * of both catalogs.
 */
package app.channels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;

import app.catalog2.NewspaperCatalog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jn.u_2;

import channellist.ChannelListItem;

import extensions.ResourceUtils;

import app.model.Resource;
import app.model.ResourceManager;

import app.account2.ActionConsumer;

import rn.g_2;

import search2.ArticleSearchCallback;
import search2.SearchRepository;

import lists.StringListUtils;

public final class ChannelsViewModel extends ViewModel {
    /**
     * Supplies the localized header titles and is also handed to the SearchRepository.
     */
    public final ResourceManager resources;
    public final NewspaperCatalog subscriptions;
    public final SearchRepository repository;
    public List<String> sourceNames;

    /**
     * Starts as Resource.Cleared and is replaced on each loadChannels call by the resource
     * returned from the favourites request.
     */
    public Resource<List<Newspaper>> channelsResult;
    public final g0_2<Resource<List<ChannelListItem<?>>>> state;

    public ChannelsViewModel(ResourceManager resources) {
        super();
        this.resources = resources;
        this.subscriptions = new NewspaperCatalog();
        this.repository = new SearchRepository(resources);
        this.channelsResult = new Resource.Cleared<>();
        this.state = new g0_2<Resource<List<ChannelListItem<?>>>>();
    }

    /**
     * Can be called after either load finishes: nothing happens until both cachedSources and
     * channelsResult are completed, so the list is built from whichever result arrived last.
     */
    public static final void combineChannels(ChannelsViewModel viewModel) {
        if (ResourceUtils.isCompleted(viewModel.repository.cachedSources) &&
                ResourceUtils.isCompleted(viewModel.channelsResult)) {
            Resource<List<Newspaper>> sources = viewModel.repository.cachedSources;

            // A failed catalog load takes priority over a failed favourites load; only one error
            // is reported, with its data cleared.
            Resource.Error error = null;
            if (sources instanceof Resource.Error) {
                error = ((Resource.Error) sources);
            } else {
                Resource<List<Newspaper>> result = viewModel.channelsResult;
                if (result instanceof Resource.Error) {
                    error = ((Resource.Error) result);
                }
            }

            if (error != null) {
                viewModel.state.l(error.withData(null));
                return;
            }

            g0_2<Resource<List<ChannelListItem<?>>>> liveData = viewModel.state;
            Resource<List<Newspaper>> result = viewModel.channelsResult;
            List items;
            List<Newspaper> followed = result != null ? result.getData() : null;
            // Missing data on either side falls back to lo.s_2.a instead of building sections.
            if (followed == null) {
                items = lo.s_2.a;
            } else {
                List<Newspaper> allSources = viewModel.repository.cachedSources.getData();
                if (allSources == null) {
                    items = lo.s_2.a;
                } else {
                    // Split the sources into the ones already followed and the rest
                    ArrayList<Newspaper> following = new ArrayList<>();
                    ArrayList<Newspaper> others = new ArrayList<>();
                    // Source order is kept, and each source scans the whole followed list. A
                    // source counts as followed when any favourite has an equal id, compared
                    // null-tolerantly by Intrinsics.areEqual. Example: sources A, B and C with B
                    // followed give Header(following), Entry(B), Header(channels_other_sources),
                    // Entry(A), Entry(C).
                    for (Newspaper source : allSources) {
                        Iterator<Newspaper> iterator = followed.iterator();
                        Newspaper match = null;
                        while (iterator.hasNext()) {
                            Newspaper candidate = iterator.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.id, source.id)) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            following.add(source);
                        } else {
                            others.add(source);
                        }
                    }
                    ArrayList list = new ArrayList<>();
                    if (!following.isEmpty()) {
                        String title = viewModel.resources.getString(R.string.following);
                        list.add(new ChannelListItem.Header(title));
                        for (Newspaper source : following) {
                            list.add(new ChannelListItem.Entry(source));
                        }
                    }
                    if (!others.isEmpty()) {
                        // With nothing followed, the single remaining section uses the plain
                        // channels_sources title rather than the "other sources" one.
                        String title = following.isEmpty() ? viewModel.resources.getString(R.string.channels_sources)
                                : viewModel.resources.getString(R.string.channels_other_sources);
                        list.add(new ChannelListItem.Header(title));
                        for (Newspaper source : others) {
                            list.add(new ChannelListItem.Entry(source));
                        }
                    }
                    items = list;
                }
            }
            liveData.l(new Resource.Loaded(items, false));

        }
    }

    /**
     * Calls d() on the same container that loadChannels registers its catalog observer in, then
     * clears the newspapers of both catalogs.
     */
    @Override
    public final void onCleared() {
        SearchRepository repository = this.repository;
        repository.disposables.d();
        repository.requests.clearNewspapers();
        this.subscriptions.clearNewspapers();
    }

    /**
     * Needs a Service from android.support.v4.media.b_2.c(); when that returns null the method
     * returns before state is touched.
     */
    public final void loadChannels() {
        Service service = android.support.v4.media.b_2.c();
        if (service == null) {
            return;
        }
        // State moves to Idle before any load starts, so the previous list is replaced while
        // results are pending.
        this.state.l(new Resource.Idle(null, 3));
        SearchRepository repository = this.repository;
        boolean z = true;
        // The catalog request is skipped only when both cachedSources and cachedTopics are already
        // loaded; otherwise it is issued again.
        if (!ResourceUtils.isLoaded(repository.cachedSources) ||
                !ResourceUtils.isLoaded(repository.cachedTopics)) {
            z = false;
        }
        if (!z) {
            SearchRepository repository1 = this.repository;
            ChannelsCallback callback = new ChannelsCallback(this);
            mn.a_2 disposables = repository1.disposables;
            u_2 request = repository1.load(service);
            // Success and failure both reach ChannelsCallback through these consumers. The
            // observer is added to the repository's disposables so that onCleared can release it.
            ArticleSearchCallback successConsumer = new ArticleSearchCallback(repository1, callback, service, 0);
            ActionConsumer errorConsumer = new ActionConsumer(repository1, callback, 8);
            g_2 observer = new g_2<>(successConsumer, errorConsumer);
            request.d(observer);
            disposables.b(observer);
        }
        // The favourites request is issued on every call and filtered to the current service;
        // ChannelsLoadConsumer receives its result.
        this.channelsResult = this.subscriptions.loadNewspapers(
                NewspaperFilters.createFavoritesFilter(StringListUtils.listOf(service)),
                new ChannelsLoadConsumer(this));
    }
}
