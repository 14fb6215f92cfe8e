/*
 * Shows a filtered list of publications with a search toolbar. onViewCreated gets SearchViewModel
 * from the factory set in onAttach and seeds it from the fragment arguments only once. It then
 * picks where the state comes from and wires up the toolbar, list view, listeners and observers.
 * The search-enabled resource drives applyItems and setViewMode: when it is null or Cleared, the
 * base class handles items; otherwise the toolbar and list are refreshed from its data. listView
 * exists only between onViewCreated and onDestroyView.
 */
package app.search

import app.localstore.PublicationsAdapter
import analytics.FilterAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.publications.view.PublicationsListView
import com.evsanor.pressreader.android.view.LoadingStatusView
import list.ListItem
import filters.ViewMode
import events.CatalogEvent
import bus.EventBus
import handlers.StateConsumer
import handlers.ViewModelAction
import handlers.ViewModelCompletion
import handlers.ViewModelEventConsumer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listeners.FragmentObserver
import listeners.RetryClickListener
import listeners.StateObserver
import app.di2.AppComponent as AppComponentImpl
import app.di2.ComponentHolder
import app.core.ServiceLocator
import app.model.Resource
import tracking.ScreenSource
import ui.LoadingStatus
import utils.ToolbarUtils
import viewmodel.BasePublicationsViewModel
import viewmodel.PublicationsListState
import app.publications2.SearchViewModel
import viewmodel.StateMapper

class PublicationsListFragment : BaseListFragment() {
    /**
     * Assigned in onAttach from the app component, so it is ready before onViewCreated builds the
     * provider.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private var listView: PublicationsListView? = null

    /**
     * Starts as Grid. setViewMode stores a new value before checking for a view, so the call in
     * onViewCreated applies whatever was stored earlier.
     */
    private var viewMode: ViewMode? = ViewMode.Grid
    /**
     * Assigned in onViewCreated. applyItems, setViewMode and toolbarTitle throw
     * UninitializedPropertyAccessException if reached before then.
     */
    lateinit var viewModel: SearchViewModel

    /**
     * When search state has data, the list reaches the toolbar only if replace is true; otherwise
     * null is passed. Loaded state with null data does nothing.
     */
    override fun applyItems(list: List<ListItem>?, replace: Boolean) {
        val searchEnabled = viewModel.isSearchEnabled().value

        if (
            searchEnabled === null || searchEnabled is Resource.Cleared
        ) {
            super.applyItems(list, replace)
            return
        }

        searchEnabled.data?.also {

            toolbar?.update(
                getBaseViewModel(),
                it.filter,
                it.categories,
                it.languages,
                it.countries,
                it.regionsInfo,
                if (replace) list else null,
                if (parentFragment?.arguments?.containsKey("IS_HOME") == true) {
                    ScreenSource.HOME
                } else {
                    ScreenSource.EXPLORE
                },
                it.sortOptions,
                it.bookCategories ?: emptyList()
            )
        }
    }

    override val toolbarTitle: String?
        get() {
            // The title follows the last query, so it is null until a query exists.
            return viewModel.lastQuery
        }

    fun setViewMode(viewMode: ViewMode?) {
        this.viewMode = viewMode
        val root = this.view
        val searchEnabled = viewModel.isSearchEnabled().value
        // Does nothing without a view or while search state is null or Cleared. Only the stored
        // viewMode changes.
        if (root != null && searchEnabled != null && searchEnabled !is Resource.Cleared) {
            if (searchEnabled is Resource.Loaded<*>) {
                // If the adapter is missing or is not a PublicationsAdapter, the old list is empty
                // and only the loaded items are shown.
                val listAdapter: PublicationsAdapter? =
                    listView?.getItemsRecycler()?.adapter as? PublicationsAdapter

                // Items of type 16 are dropped before the loaded items are appended
                val oldList = listAdapter?.currentList?.filter {
                    (it as HubItemView).type != 16
                } ?: ArrayList()

                // Loaded items are appended after the kept ones. For example, 3 current items, one
                // of them type 16, plus 4 loaded items gives 6 items.
                val viewItems =
                    (searchEnabled as Resource.Loaded<PublicationsListState>).data?.items
                        ?: emptyList()

                listView?.setItems(
                    oldList.plus(viewItems),
                    viewModel.searchText,
                    viewModel.loader.filter.kind
                )

                // The filter is tracked each time loaded state is applied here, not only when it
                // changes.
                FilterAnalytics.trackFilter(
                    requireActivity(
                    ), viewModel.loader.filter, null)
            }

            // The status view is updated only when data is present and reports zero items. Null
            // data leaves it untouched.
            if (searchEnabled.data != null && searchEnabled.data!!.itemCount == 0) {
                LoadingStatus.update(
                    searchEnabled,
                    root.findViewById<LoadingStatusView?>(R.id.publications_list_loading_status_view),
                    null
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelProvider = (ComponentHolder.component() as AppComponentImpl).viewModelFactory.get()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The provider uses the fragment's own viewModelStore, so the same view model is returned
        // when the view is recreated.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelProvider
        )
            .get(SearchViewModel::class.java)

        (args.getSerializable("filter") as NewspaperFilter?)
            ?.also {
                val haveIssues = args.getBoolean("haveIssues")
                val onlyTitles = args.getBoolean("onlyTitles")
                // Only a view model whose filter is still null is seeded. After view recreation,
                // the stored filter prevents resetting state and adding duplicate subscriptions.
                if (viewModel.filter == null) {
                    viewModel.filter = it
                    // haveIssues is true if the argument, an issues filter or issues mode says so.
                    // onlyTitles needs the argument and no issues mode.
                    viewModel.haveIssues = haveIssues || viewModel.hasIssuesFilter() || viewModel.issuesMode
                    viewModel.onlyTitles = onlyTitles && !viewModel.issuesMode
                    viewModel.loader.filter = it
                    viewModel.params.filter.selection = it
                    // Catalog events from the bus reach the view model on the main thread. The
                    // subscription is kept in the view model's disposables.
                    viewModel.disposables.add(
                        EventBus.instance.listen(CatalogEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewModelEventConsumer(viewModel, 5))
                    )
                    // Downloaded-only mode reuses the stored downloaded state instead of building
                    // a request.
                    if (viewModel.isDownloadedOnly()) {
                        viewModel.updateState(viewModel.downloadedState)
                        androidx.recyclerview.widget.g_2.h(viewModel.downloadedState)
                    } else {
                        // When a request can be built, state becomes a fresh LiveData starting as
                        // Cleared, and repository results are delivered to it on the main thread.
                        val serviceQuery = viewModel.buildRequest()
                        val subscription = if (serviceQuery != null) {
                            val liveData = MutableLiveData<Resource<PublicationsListState>>()
                            liveData.value = Resource.Cleared()
                            viewModel.state = liveData
                            viewModel.repository.load(serviceQuery)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(StateConsumer(viewModel, liveData, 8))
                                .also { viewModel.disposables.add(it) }
                        } else {
                            null
                        }
                        // subscription is null only when buildRequest returned null. In that case
                        // state is derived by mapping the loader's items through StateMapper.
                        if (subscription == null) {
                            viewModel.state = viewModel.loader.items.map(StateMapper(viewModel))
                        }
                    }
                    // ViewModelAction runs on an IO thread, and its completion is handled on the
                    // main thread.
                    viewModel.disposables.add(
                        Completable.fromAction(ViewModelAction(viewModel, 9))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewModelCompletion(viewModel, 8))
                    )
                }
            }

        // initView runs after seeding, so it sees the view model's filter and state.
        super.initView()

        setViewMode(viewMode)

        // Both observers use viewLifecycleOwner, so they stop delivering after onDestroyView.
        viewModel.events.observe(this.viewLifecycleOwner, FragmentObserver(this, 9))

        viewModel.isSearchEnabled().observe(
            viewLifecycleOwner,
            StateObserver(this, 9)
        )

        // With search state active, this only updates the toolbar, because a null list with
        // replace false passes null on.
        if (ServiceLocator.getInstance().getAppConfiguration().publications.enabled) applyItems(null, false)

        val toolbar: PublicationsListToolbar =
            root.findViewById<PublicationsListToolbar>(R.id.publications_list_toolbar)
        setToolbar(toolbar)
        setFilterView(root.findViewById<PublicationsFilterView>(R.id.filter_view))

        listView =
            root.findViewById<PublicationsListView?>(R.id.publications_list_view)

        listView?.also {

            it.setHaveIssues(
                viewModel.haveIssues == true
            )
        }

        listView?.setListener(PublicationsListListener(this))

        // Search is hidden when the resource flag disallows it in categories and the filter id
        // starts with one of the four prefixes, such as "books.x". It is also hidden whenever
        // details search is disabled.
        var searchAvailable = true

        if (!root.resources.getBoolean(R.bool.publications_toolbar_show_search_in_categories) &&
            viewModel.loader.filter.id.let {
                it.startsWith("category.") || it.startsWith("language.") ||
                        it.startsWith("country.") || it.startsWith("books.")
            }
        ) {
            searchAvailable = false
        } else if (!root.resources.getBoolean(R.bool.publications_details_search_enabled)) {
            searchAvailable = false
        }

        toolbar.setSearchViewVisible(searchAvailable)

        ToolbarUtils.setOnSearchClick(toolbar, SearchClickAction(this))

        toolbar.setOnBackClickListener(BackClickListener(this))

        val hintView: LoadingStatusView? =
            root.findViewById<LoadingStatusView?>(R.id.publications_list_loading_status_view)

        hintView?.also {
            // The status view's button, if present, triggers a retry.
            it.button?.setOnClickListener(
                RetryClickListener(this, 20)
            )
        }

        // DetailsListener wraps the toolbar's current listener, so it must be read before being
        // replaced.
        toolbar.setDetailsListener(DetailsListener(this, toolbar.listener))
    }

    // Nothing to reload on this screen
    override fun reload() {}

    override fun getBaseViewModel(): BasePublicationsViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_publications_list, container, false)
        return root
    }

    companion object
}
