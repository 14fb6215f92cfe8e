/*
 * Backs the search view's suggestion list. The filter runs each query: performFiltering combines
 * several sources into the shared SearchState, such as the catalog publications request, history,
 * recommendations and the database from getAnalytics. publishResults then rebuilds items from that
 * state, giving one header plus rows for each non-empty section, and asks the list to redraw. The
 * Adapter methods all read items, and each row draws itself through ListItem.bindView.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.hotzone.model.HotSpotInfo;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.search.SearchHeaderListItem;
import com.evsanor.pressreader.android.view.SearchView;

import account.ResultRouter;
import app.catalog.Newspaper;
import app.catalog3.ResponseMapper;
import app.catalog3.ResultMapper;
import app.catalog3.SearchApi;
import app.core.ServiceLocator;
import app.dispatch.SwitchCallback;
import app.dispatch.TaskDispatcher;
import app.model.NetworkUtils;
import app.model.ResultHolder;
import mapping.Mappers;

import transitions.AccountAuthorizer;

import jn.u_2;

import logging.Log2;

import device.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchAdapter extends BaseSearchAdapter {
    public static final int DEFAULT_VALUE = 0;
    public final SearchView searchView;
    /**
     * Created once per adapter and returned by getFilter, so every query reuses this instance
     * together with the adapter's state field.
     */
    public final ObservableFilter filter = new Callback() {

        @Override
        public final void publishResults(ResultHolder results) {
            final SearchState state = (SearchState)results;
            // Rows are rebuilt from scratch on each publish, so a null state leaves at most the
            // advanced-search row.
            items.clear();

            if (state != null) {
                // Sections are added in the order of SectionType.
                for (SectionType section : SectionType.values()) {
                    // Each pass matches at most one branch. A section whose list is still null is
                    // skipped here, and an empty list is skipped inside the add methods.
                    if (SectionType.Sources.equals(section) &&
                            state.value.sources != null) {
                        addSourcesSearchResults(state.value.sources);
                    } else if (SectionType.HotSpots.equals(section) &&
                            state.value.hotSpots != null) {
                        addHotspotsSearchResults(state.value.hotSpots);
                    } else if (SectionType.History.equals(section) &&
                            state.value.history != null) {
                        addHistorySearchResults(state.value.history);
                    } else if (SectionType.Recommendations.equals(section) &&
                            state.value.recommendations != null) {
                        addRecommendationsSearchResults(state.value.recommendations);
                    }
                }

            }

            // This row is appended after every section, so when shown it is always last. For
            // example, with sources and history present the rows run: sources header, sources,
            // history header, history, clear history, advanced search.
            if (NetworkUtils.isAvailable() && DeviceUtils.isSupported()) {
                items.add(new AdvancedSearchItem(SearchAdapter.this, ViewType.AdvancedSearch));
            }

            Activity activity = AccountAuthorizer.getActivity(getContext());
            // The redraw is skipped when no activity is found or it is finishing. Any failure in
            // notifyDataSetChanged is logged and reported instead of escaping the filter callback.
            if (activity != null && !activity.isFinishing()) {
                try {
                    notifyDataSetChanged();
                } catch (Throwable t) {
                    Log2.error(t);
                    ServiceLocator.getInstance().radioFactory.report(t);
                }
            }
        }

        @Override
        public final jn.o_2<SearchState> performFiltering(final String charSequence) {
            List<jn.o_2> observables = new ArrayList<jn.o_2>();

            // An empty query starts from a fresh SearchState whose lists are all null, while a
            // non-empty query keeps writing into the existing state object.
            if (TextUtils.isEmpty(charSequence)) {
                state = new SearchState();
            }

            // When disconnected, only the two results from the getAnalytics database are combined
            // and returned, so no catalog, history API or recommendation requests are built.
            if (!ServiceLocator.getInstance().getStatusProvider().isConnected()) {
                SearchDatabase analytics = ServiceLocator.getInstance().getAnalytics();
                observables.add(new xn.q(new xn.n_2<>(new SearchCallable(analytics, charSequence))
                        .E(go.a_2.c),
                        new com.appboy.ui.inappmessage.a_2(this, 13))
                        .F());

                observables.add(new xn.q(ServiceLocator.getInstance().getAnalytics().query(charSequence),
                        new SwitchCallback(this, 12))
                        .F());
                return jn.o_2.j(observables).i(pn.a_2.a);
            }

            // For an empty query only loadSearchResults runs, with no catalog or recommendation
            // request.
            if (TextUtils.isEmpty(charSequence)) {
                return loadSearchResults(state, charSequence);
            } else {
                com.evsanor.pressreader.android.core.Service baseUrl = android.support.v4.media.b_2.c();
                // Asks the catalog for publications matching the text, highest rank first, with
                // limit=5.
                RestRequest request = new RestRequest(baseUrl, "catalog/publications");
                request.addParam("orderBy", "rank desc");
                request.addParam("q", charSequence);
                request.addParam("limit", String.valueOf(5));
                observables.add(new xn.q(new xn.s_2<>(new xn.q<>(request.get(), Mappers.PUBLICATIONS_MAPPER),
                        ResultMapper.EMPTY_LIST_MAPPER, null), new ResultRouter(this, 12))
                        .F());
            }

            observables.add(new xn.q(u_2.s(new ArrayList<Newspaper>()),
                    new TaskDispatcher(this, 13))
                    .F());

            observables.add(loadSearchResults(state, charSequence));

            // Pairs recommendations for the query with the getAnalytics database query for the
            // same text, handled against the current state.
            observables.add(u_2.I(
                    new xn.s_2<>(SearchApi.getRecommendations(charSequence, 10), ResponseMapper.EMPTY_LIST_MAPPER, null),
                    ServiceLocator.getInstance().getAnalytics().query(charSequence),
                    new ResultRouter(state, 16))
                    .F());

            return jn.o_2.j(observables).i(pn.a_2.a);
        }
    };
    /**
     * The rows in display order. An adapter position is simply an index here, which is why
     * getItem, getView and getItemViewType all index this list directly.
     */
    public ArrayList<ListItem> items = new ArrayList<>();
    public final mn.a_2 disposables = new mn.a_2();
    public mn.a_2 requestDisposable = new mn.a_2();
    /**
     * Shared by performFiltering and loadSearchResults, and replaced only when the query is empty.
     */
    public SearchState state = new SearchState();

    public SearchAdapter(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void release() {
        disposables.d();
        requestDisposable.dispose();
    }

    public final Activity getActivity() {
        return AccountAuthorizer.getActivity(getContext());
    }

    public final Context getContext() {
        return searchView.getContext();
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per ViewType constant, so adding or removing a constant changes
        // this count.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinals serve as the type ids. getView casts convertView to the row's own view class,
        // which works only because every row of one ViewType builds the same view class.
        return items.get(position).viewType.ordinal();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids change whenever items is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position).bindView(convertView);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }


    private void addSourcesSearchResults(final List<Newspaper> sources) {
        // An empty or null list adds nothing, not even the header.
        if (sources != null && !sources.isEmpty()) {
            // One formatter serves the whole batch and follows the default locale. It gives the
            // day without a leading zero, a short month name and a four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            items.add(new HeaderItem(ViewType.SourcesHeader, getContext().getString(R.string.local_store_title)));
            for (int i = 0; i < sources.size(); i++) {
                items.add(new SourceItem(SearchAdapter.this, sources.get(i), ViewType.Sources, dateFormat));
            }
        }
    }

    private void addHotspotsSearchResults(final List<HotSpotInfo> hotspots) {
        if (hotspots != null && !hotspots.isEmpty()) {
            items.add(new HeaderItem(ViewType.HotSpotsHeader, getContext().getString(R.string.hotspots)));
            for (int i = 0; i < hotspots.size(); i++) {
                items.add(new HotSpotItem(SearchAdapter.this, hotspots.get(i), ViewType.HotSpots));
            }
        }
    }

    private void addHistorySearchResults(final List<HistoryRecord> response) {
        if (response != null && !response.isEmpty()) {
            items.add(new HeaderItem(ViewType.HistoryHeader, getContext().getString(R.string.history)));
            for (int i = 0; i < response.size(); i++) {
                items.add(new HistoryItem(SearchAdapter.this, response.get(i), ViewType.History));
            }

            // The clear-history row follows the entries only while NetworkUtils reports the
            // network as available.
            if (NetworkUtils.isAvailable()) {
                items.add(new ClearHistoryItem(SearchAdapter.this, ViewType.ClearSearch));
            }
        }
    }

    private void addRecommendationsSearchResults(final List<SearchApi.SearchSuggestion> response) {
        if (response != null && !response.isEmpty()) {
            items.add(new HeaderItem(ViewType.RecommendationsHeader,
                    getContext().getString(R.string.suggestions)));
            for (int i = 0; i < response.size(); i++) {
                items.add(new RecommendationItem(SearchAdapter.this, response.get(i), ViewType.Recommendations));
            }
        }
    }

    /**
     * Combines getHistory for the query with a SearchCallable over the getAnalytics database,
     * using a handler built from the state passed in rather than from the field.
     */
    private jn.o_2 loadSearchResults(final SearchState state, final String query) {
        SearchDatabase analytics = ServiceLocator.getInstance().getAnalytics();
        return u_2.I(
                new xn.s_2<>(SearchApi.getHistory(query, 4, 5), Mappers.EMPTY_LIST_MAPPER, null),
                new xn.n_2<>(new SearchCallable(analytics, query)).E(go.a_2.c),
                new androidx.fragment.app.u_2(state, 16))
                .F();
    }

    /**
     * Base class for rows. viewType picks the view type, and item holds the row's data, which is
     * null for headers and action rows.
     */
    public abstract class ListItem {
        public ViewType viewType;
        public Object item;

        public ListItem(Object item, ViewType viewType) {
            this.item = item;
            this.viewType = viewType;
        }

        /**
         * convertView is null or a view reused from the same view type. Implementations reuse it
         * when present and create one otherwise.
         */
        public abstract View bindView(final View convertView);
    }

    public final class HeaderItem extends ListItem {
        public String title;

        public HeaderItem(final ViewType viewType, final String title) {
            super(null, viewType);
            this.title = title;
        }

        @Override
        public final View bindView(final View convertView) {
            SearchHeaderListItem view = (SearchHeaderListItem) convertView;
            if (view == null) {
                view = new SearchHeaderListItem(SearchAdapter.this.getContext(), null);
            }
            view.getTxtTitle().setText(title);
            return view;
        }
    }

    public enum SectionType {
        Sources,
        HotSpots,
        History,
        Recommendations;
    }

    /** The adapter's filter: its results become the adapter's rows. */
    public abstract class Callback extends ObservableFilter {
        public final SearchAdapter adapter = SearchAdapter.this;
    }

    /**
     * Starts with a SearchResults whose four lists are null, and publishResults treats null lists
     * as absent sections.
     */
    public static final class SearchState extends ResultHolder<SearchResults> {

        public SearchState() {
            value = new SearchResults();
        }
    }

    /**
     * Holds one list per SectionType, and null means that section has no data yet.
     */
    public static final class SearchResults {
        public List<Newspaper> sources;
        public List<HotSpotInfo> hotSpots;
        public List<HistoryRecord> history;
        public List<SearchApi.SearchSuggestion> recommendations;

        public SearchResults() {
        }
    }

    /**
     * Order matters here, because getItemViewType returns these ordinals as type ids.
     */
    public enum ViewType {
        SourcesHeader,
        Sources,
        SourcesNMore,
        HotSpotsHeader,
        HotSpots,
        HistoryHeader,
        History,
        RecommendationsHeader,
        Recommendations,
        AdvancedSearch,
        ClearSearch;
    }
}
