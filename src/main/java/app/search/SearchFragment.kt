/*
 * Runs a search screen: onCreateView pulls helpers from the main component, gets a
 * SearchViewModel2, and observes its LiveData to swap between a suggestions list and tabbed
 * results, to drive the search box's progress and error display, and to finish the screen. Result
 * tabs follow the InterestsView adapter's destinations, titled through TabLayoutMediator.
 * TabSelectionListener logs user tab choices, and showDestination detaches it while switching tabs
 * itself. Router listeners are paired across onAttach/onDetach, and view references live only
 * between onCreateView and onDestroyView.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView
import com.evsanor.pressreader.android.view.FrameLayoutInterceptingTouches
import com.evsanor.pressreader.android.view.SearchView

import com.evsanor.pdi.android.hc.R

import app.core.ComponentRegistry
import app.core.MainComponent
import app.core.ServiceLocator
import il.RouterCallback
import app.publications2.ResultObserver2
import app.publications2.SearchViewModel2
import io.reactivex.disposables.CompositeDisposable
import base.PageFragment
import books.BooksRepository
import yf.OpenBookHelper
import app.localstore.ArticleCallback
import app.localstore.InterestsView
import com.appboy.ui.R as AppboyR

class SearchFragment(arguments: Bundle?) : PageFragment(arguments), ArticleCallback {
    /**
     * No-argument constructor with null arguments, so the framework can re-create the fragment
     * without arguments.
     */
    constructor() : this(null)

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Tab switching and analytics run separately: an unknown destination gives indexOf -1, which
     * takeIf turns into null, so no tab changes but the matching log call still runs.
     */
    override fun showDestination(destination: InterestsView.Destination) {
        val index = tabIndexFor(destination)?.takeIf { it >= 0 }
        if (index != null) {
            // Switch tabs without reporting it as a user tab selection
            tabLayout?.removeOnTabSelectedListener(tabSelectionListener)
            viewPager?.setCurrentItem(index, true)
            // Re-added straight away so later taps by the user are logged again.
            tabLayout?.addOnTabSelectedListener(tabSelectionListener)
        }
        val analytics = ServiceLocator.instance.analyticsTracker
        when (destination) {
            InterestsView.Destination.Publications -> analytics.logPublicationsShown()
            InterestsView.Destination.Articles -> analytics.logArticlesShown()
            InterestsView.Destination.Interests -> analytics.logInterestsShown()
            InterestsView.Destination.Books -> analytics.logBooksShown()
            else -> Unit
        }
    }

    /**
     * Returns null when destination is null, the pager or its adapter is missing, or the adapter
     * is not InterestsView, and -1 when the destination is absent; with destinations
     * [Publications, Articles], Articles gives 1.
     */
    fun tabIndexFor(destination: InterestsView.Destination?): Int? {
        if (destination == null) return null
        val adapter = ((viewPager?.adapter as? InterestsView)?.destinations)
        return adapter?.indexOf(destination)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The same routerCallback instance is removed in onDetach, so both registrations must stay
        // paired.
        mainRouter?.addFragmentListener(routerCallback)
        dialogRouter?.addFragmentListener(routerCallback)

        val serviceLocator = ServiceLocator.instance
        serviceLocator.analyticsTracker.logSearchOpened()
    }

    lateinit var openBookHelper: OpenBookHelper

    lateinit var booksRepository: BooksRepository

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The `as` cast throws ClassCastException if the registry holds another component type.
        val mainComponent = ComponentRegistry.Registry.INSTANCE.getComponent() as MainComponent
        viewModelProvider = mainComponent.sharedViewModelFactory.get()
        openBookHelper = mainComponent.openBookHelper()
        booksRepository = mainComponent.serviceBooksRepository.get()

        val view = inflater.inflate(R.layout.fragment_search, container, false)

        // Scoped to this fragment's own viewModelStore, so the ViewModel lives as long as this
        // fragment and is not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(SearchViewModel2::class.java)

        val openedFromDownloaded = args.getBoolean("opened_from_downloaded", false)
        viewModel.init(openedFromDownloaded)

        // Only one of the two sources feeds the suggestions list, chosen once by hasMore after
        // init.
        if (viewModel.hasMore) {
            viewModel.newspapersResult.observe(
                    viewLifecycleOwner,
                    Observer { result -> suggestionsView?.setSuggestions(result) }
            )
        } else {
            viewModel.sectionsState.observe(
                    viewLifecycleOwner,
                    Observer { result -> suggestionsView?.setSuggestions(result) }
            )
        }

        // Fetched suggestions are built into the sections that the suggestions list shows.
        viewModel.suggestions.observe(viewLifecycleOwner, ResultObserver2(viewModel, 0))

        // Null or false shows suggestions and hides results; only true shows the pager and tabs.
        viewModel.sectionsTrigger.observe(
                viewLifecycleOwner,
                Observer<Boolean> { showResults ->
                    if (showResults != true) {
                        viewPager?.visibility = View.GONE
                        tabLayout?.visibility = View.GONE
                        suggestionsView?.visibility = View.VISIBLE
                    } else {
                        viewPager?.visibility = View.VISIBLE
                        tabLayout?.visibility = View.VISIBLE
                        suggestionsView?.visibility = View.GONE
                    }
                }
        )
        viewModel.isSearchActive.observe(
                viewLifecycleOwner,
                Observer<Boolean> { searchActive ->
                    if (!searchActive) finish()
                }
        )
        viewModel.loadingState.observe(
                viewLifecycleOwner,
                Observer<Boolean> {
                    // The progress indicator is only updated while search is active, so loading
                    // changes after search ends are ignored.
                    searchView?.let { searchView ->
                        var viewModel = viewModel
                        if (viewModel.isSearchActive.value == true)
                            searchView.setInProgress(it)
                    }
                }
        )

        // Re-measures the whole fragment view when filters change.
        viewModel.filterTrigger.observe(
            viewLifecycleOwner,
            Observer { view?.requestLayout() }
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { ex -> searchView?.setError(ex) }
        )

        // Fields are set before the observers' first delivery, which happens only once the view
        // lifecycle starts, so the null-safe calls above find these views.
        tabLayout = view.findViewById(R.id.search_results_tab_layout)
        viewPager = view.findViewById(R.id.search_results_viewpager)

        // Local copies allow smart casts; if any of the four is missing, the pager gets no adapter
        // and no tabs are built.
        val router = routerFragment
        val viewPager = this.viewPager
        val tabLayout = this.tabLayout
        val mainActivity = activityAsMain
        if (router != null && viewPager != null && tabLayout != null && mainActivity != null) {
            val adapter =
                InterestsView(
                    mainActivity,
                    router,
                    viewLifecycleOwner,
                    viewModel,
                    this,
                    viewModel.showDownloadedFilter,
                    viewModel.booksOnly,
                    openBookHelper,
                    booksRepository
                )
            // A limit equal to the page count keeps every destination page alive off-screen.
            viewPager.offscreenPageLimit = adapter.destinations.size
            viewPager.adapter = adapter
            // Only indices 1 and up are applied; with 3 items, index 2 opens the third page, while
            // 0, -1 or null leave the pager on its first page.
            var initialTabIndex = tabIndexFor(viewModel.suggestionsState.value)
                ?.takeIf { it in 1 until adapter.itemCount }
            if (initialTabIndex != null)
                viewPager.setCurrentItem(initialTabIndex)
            viewPager.registerOnPageChangeCallback(SearchPageChangeCallback(this, adapter))

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val title =
                    when (adapter.destinations.toList().getOrNull(position)) {
                        InterestsView.Destination.Publications -> R.string.publications
                        InterestsView.Destination.Articles -> R.string.stories
                        InterestsView.Destination.Books -> R.string.books
                        else -> R.string.interests
                    }
                tab.setText(title)
            }.attach()
            // Moves the tab indicator to the pager's current item, which may be the initial index
            // set above.
            tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
            // Added last, so tab changes made during this setup are not logged.
            tabLayout.addOnTabSelectedListener(tabSelectionListener)
        }

        val suggestionsView = view.findViewById<SearchSuggestionsView>(R.id.suggestions_view)
        if (suggestionsView != null) {
            suggestionsView.clickedListener = SuggestionClickListener(this)
        }
        this.suggestionsView = suggestionsView

        val searchView = view.findViewById<SearchView>(R.id.search_search)

        if (searchView != null) {
            if (viewModel.showDownloadedFilter)
                searchView.setHint(R.string.publications_stories_interests)
            else searchView.setHint(R.string.publications_stories)
            searchView.setText(viewModel.searchRepository.query)
            // The search magnifier is turned into a back arrow, and its click runs
            // BackPressAction.
            val magIcon = searchView.findViewById<ImageView>(AppboyR.id.search_mag_icon)
            if (magIcon != null) {
                magIcon.setImageResource(R.drawable.ic_arrow_back_black_24dp)
            }
            searchView.listener = SearchListener(this)
            searchView.showBackIcon = true
            searchView.forceShowBackIcon = true
            searchView.setOnMagIconClickListener { BackPressAction(this).invoke() }
            searchView.setOnCloseClickListener(CloseClickAction(this))
            searchView.requestSearchFocus()
        }
        // Stored even when null, so later null-safe calls simply do nothing.
        this.searchView = searchView

        val frameLayout =
            view.findViewById<FrameLayoutInterceptingTouches>(R.id.search_results_container)
        // Touches on the results container are handed to InterceptTouchAction.
        frameLayout?.setInterceptTouchListener(InterceptTouchAction(this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Views are dropped here because the fragment outlives its view; observers tied to
        // viewLifecycleOwner stop on their own.
        searchView = null
        tabLayout = null
        viewPager = null
        // The click listener is detached before the reference is dropped, so the view keeps no
        // listener that refers to this fragment.
        suggestionsView?.clickedListener = null
        suggestionsView = null
        // clear, not dispose, so the composite stays usable if a new view is created.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()

        mainRouter?.removeFragmentListener(routerCallback)
        dialogRouter?.removeFragmentListener(routerCallback)
    }

    /**
     * Registered on both routers, so any fragment attached through them dismisses the search box.
     */
    private inner class ContextCallback : Function3<FragmentManager, Fragment, Context, Unit> {
        override fun invoke(manager: FragmentManager, fragment: Fragment, context: Context) {
            searchView?.dismissSearch()
        }
    }

    private inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val adapter = viewPager?.adapter as? InterestsView
            if (adapter != null) {
                // A null tab becomes -1, which fails the range check.
                val tabPos = tab?.position ?: -1
                // Positions start at 1, so selecting the first tab is never logged; with 4
                // destinations, positions 1 to 3 are.
                if (tabPos in 1 until adapter.destinations.size) {
                    ServiceLocator.instance.analyticsTracker.run {
                        when (adapter.destinations.toList()[tabPos]) {
                            InterestsView.Destination.Publications -> logPublicationsTabSelected()
                            InterestsView.Destination.Articles -> logArticlesTabSelected()
                            InterestsView.Destination.Interests -> logInterestsTabSelected()
                            InterestsView.Destination.Books -> logBooksTabSelected()
                            else -> Unit
                        }
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    lateinit var viewModel: SearchViewModel2
    /**
     * Set in onCreateView before the ViewModel is requested.
     */
    private lateinit var viewModelProvider: ViewModelProvider.Factory
    private val disposables = CompositeDisposable()

    /**
     * Built once per fragment instance so onAttach and onDetach add and remove the same object.
     */
    private val routerCallback = RouterCallback().apply { onFragmentAttached = ContextCallback() }

    @JvmField
    var searchView: SearchView? = null
    @JvmField
    var suggestionsView: SearchSuggestionsView? = null
    /**
     * A single instance, so removeOnTabSelectedListener in showDestination finds the same object
     * that was added.
     */
    private val tabSelectionListener= TabSelectionListener()
    var tabLayout: TabLayout? = null
    /**
     * Null before onCreateView and after onDestroyView, which is why every use above is null-safe.
     */
    var viewPager: ViewPager2? = null
}
