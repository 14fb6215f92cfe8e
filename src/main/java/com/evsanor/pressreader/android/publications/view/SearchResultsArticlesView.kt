/*
 * Shows search results for articles as a grid inside a self-inflated layout, and turns the
 * adapter's clicks into navigation, menu and see-all actions. Nothing is wired until bind runs. It
 * keeps weak references to the view model, lifecycle owner and see-all callback, sets up the
 * RecyclerView grid, restores the cached scroll state and registers LiveData observers. It also
 * builds the onClear lambda that removes those observers. onDetachedFromWindow releases the
 * visible holders, caches the layout state under a key chosen by showingAllResults, then runs
 * onClear once. Set showingAllResults before bind, because bind reads it for the adapter, the
 * observed state and the cache key.
 */
package com.evsanor.pressreader.android.publications.view

import navigation.NavigationUtils
import transitions.MainActivity
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ArticleActionListener
import app.article.ArticleMenuController
import app.core.ServiceLocator
import app.feed.ProfileFeed
import app.observers.ObserverDispatcher
import app.issue.Article
import app.localstore.ArticleCallback
import app.localstore.InterestsView
import app.localstore.SearchArticlesLoader
import searchviews.ItemsAdapterObserver
import app.publications.SearchArticlesListener
import app.publications2.SearchViewModel2 as SearchViewModel
import banner.ArticleBannerView
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.reading.nativeflow.vh.FlowItemViewHolder
import sections.ArticleItem
import home.HomeSection
import java.lang.ref.WeakReference
import java.util.Date
import actions.ArticleAction
import app.pageset.ArticleSource2
import monitor.Monitor as FeedSource
import decorations.GridSpacingDecoration
import options.ArticleOptions
import device.DeviceUtils
import cleanup.CleanupHelper

/**
 * The only constructor takes the activity, so the view can't be inflated from XML, and the lint
 * check for that is suppressed; the superclass gets a theme-wrapped context.
 */
@SuppressLint("ViewConstructor")
class SearchResultsArticlesView(private val activity: MainActivity) :
    FrameLayout(themeFactory.createThemedContext(activity as Context)), ArticleActionListener,
    SearchResultsArticlesAdapter.Listener {
    companion object {
        /**
         * Kept in the companion so the superclass constructor call can reach it before any
         * instance member exists.
         */
        val themeFactory = ThemeFactory()
    }
    @JvmField
    var adapter: SearchResultsArticlesAdapter? = null
    private var articleMenu: ArticleMenuController? = null
    /**
     * These three are weak, so get() can return null once the target is collected, and every use
     * goes through a null-safe call.
     */
    var viewModelRef: WeakReference<SearchViewModel> = WeakReference(null)
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner?> = WeakReference(null)
    private var seeAllListenerRef: WeakReference<ArticleCallback?> = WeakReference(null)
    lateinit var loadingStatusView: SearchResultsAllStatusView
    private lateinit var itemsRecycler: RecyclerView
    var onClear: (() -> Unit)? = null
    /**
     * Selects the cache key, the adapter's mode and which state LiveData bind observes, so it must
     * keep the same value between bind and detach.
     */
    var showingAllResults: Boolean = false
    var currentRouterFragment: RouterFragment? = null

    init {
        // Because this view is passed as the root, inflate attaches the layout to it and returns
        // this view, so the findViewById calls below search the inflated children.
        with(LayoutInflater.from(themeFactory.createThemedContext(context))) {
            inflate(R.layout.search_results_articles_view, this@SearchResultsArticlesView)

        }?.apply {
            loadingStatusView = findViewById(R.id.search_results_articles_loading_status_view)
            itemsRecycler = findViewById(R.id.search_results_articles_items_view)
        }
        // Lets the list's children draw into the padding area instead of being clipped there.
        clipToPadding = false
    }

    /**
     * SearchItemType19 to SearchItemType27 are fixed view-type markers with no label; their item
     * id comes from hashCode, so each instance gets its own id.
     */
    class SearchItemType19: ArticleItem {
        override fun getType(): Int = 19

        override fun getItemId(): Long = hashCode().toLong()

        override fun getLabel(): String? = null
    }

    class SearchItemType20: ArticleItem {
        override fun getType(): Int = 20

        override fun getItemId(): Long = hashCode().toLong()

        override fun getLabel(): String? = null
    }

    class SearchItemType21: ArticleItem {
        override fun getType(): Int = 21

        override fun getItemId(): Long = hashCode().toLong()

        override fun getLabel(): String? = null
    }

    class SearchItemType22: ArticleItem {
        override fun getType(): Int = 22

        override fun getItemId(): Long = hashCode().toLong()

        override fun getLabel(): String? = null
    }

    class SearchItemType27: ArticleItem {
        override fun getType(): Int = 27

        override fun getItemId(): Long = hashCode().toLong()

        override fun getLabel(): String? = null
    }

    /**
     * Yields "articlesTabtrue" or "articlesTabfalse", so the all-results list and the summary list
     * keep separate scroll positions in the cache.
     */
    private fun getViewStateKey() = "articlesTab$showingAllResults"

    override fun onArticleTagged(
        article: Article?,
        tag: String?
    ) {
        // Does nothing if bind hasn't created the menu controller yet.
        articleMenu?.showComments(article, tag, false)
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: SearchViewModel,
        searchPagerSeeAllListener: ArticleCallback
    ) {
        // Each call to bind replaces the references from any earlier bind.
        this.viewModelRef = WeakReference(viewModel)
        this.lifecycleOwnerRef = WeakReference(lifecycleOwner)
        this.seeAllListenerRef = WeakReference(searchPagerSeeAllListener)
        val articleBanner = ArticleBannerView(
            themeFactory.createThemedContext(context),
            (0),
            (0)
        )
        adapter = SearchResultsArticlesAdapter(
            articleBanner,
            this,
            viewModel,
            lifecycleOwner,
            showingAllResults
        )
        // ItemsAdapterObserver gets the recycler and this view, so it can react to adapter data
        // changes.
        adapter?.registerAdapterDataObserver(ItemsAdapterObserver(itemsRecycler, this))
        val isTablet = DeviceUtils.isTablet()
        val value = TypedValue()
        // Resolves the integer resource into value.data. Phones use one column for the spacing
        // decoration, but the grid always gets value.data spans, and the span lookup decides how
        // many spans each item covers.
        resources.getValue(
            R.integer.rss_column_count,
            value,
            true
        )
        val columnCount = if (isTablet) value.data else (1)
        for (i in 0 until itemsRecycler.itemDecorationCount) {
            itemsRecycler.removeItemDecorationAt(i)
        }
        itemsRecycler.addItemDecoration(GridSpacingDecoration(columnCount))
        val layoutManager = GridLayoutManager(
            context,
            value.data
        )
        adapter?.let {
            layoutManager.setSpanSizeLookup(
                NavigationUtils.createSpanSizeLookup(
                    isTablet,
                    it,
                    (value.data)
                )
            )
        }
        itemsRecycler.layoutManager = layoutManager
        // If nothing was cached the state is null, and the layout manager keeps its default
        // position.
        val layoutState = viewModelRef.get()?.articleSearchCache?.get(getViewStateKey())
        layoutManager.onRestoreInstanceState(layoutState)
        val scrollListener = (object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Only vertical movement is reported, and the report carries which list this view
                // shows.
                if (dy != 0) {
                    viewModelRef.get()?.loadingState?.m(showingAllResults)
                }
            }
        })
        itemsRecycler.addOnScrollListener(scrollListener)
        adapter?.let {
            // The listener is taken off around the jump to the top, so the programmatic scroll
            // isn't reported as a user scroll. The jump happens only while the layout manager is
            // attached.
            it.onScrollReset = {
                itemsRecycler.removeOnScrollListener(scrollListener)
                if (layoutManager.isAttachedToWindow) {
                    itemsRecycler.scrollToPosition(0)
                }
                itemsRecycler.addOnScrollListener(scrollListener)
            }
        }
        itemsRecycler.adapter = adapter
        // Every section the view model publishes goes straight to onSectionSelected.
        val sectionObserver = Observer<HomeFeedSection> { onSectionSelected(it) }
        viewModel.homeFeedSection.observe(
            lifecycleOwner,
            sectionObserver
        )
        val resultsObserver = Observer<Any?> { }
        if (showingAllResults) {
            viewModel.booksPagedState.observe(
                lifecycleOwner,
                resultsObserver
            )
        } else {
            viewModel.articlesResultState.observe(
                lifecycleOwner,
                resultsObserver
            )
        }
        // The stories' state, worked out from the articles result and query (ObserverDispatcher 12), shows in the status view (10).
        val articlesResultDispatcher = ObserverDispatcher(viewModel, 12)
        // A separate dispatcher for each source lets onClear remove each one on its own.
        val articlesQueryDispatcher = ObserverDispatcher(viewModel, 12)
        val resultStateDispatcher = ObserverDispatcher(this, 10)
        viewModel.getArticlesResult().observe(lifecycleOwner, articlesResultDispatcher)
        viewModel.articlesQuery.observe(lifecycleOwner, articlesQueryDispatcher)
        viewModel.articlesResultState.observe(lifecycleOwner, resultStateDispatcher)
        // Bound to whichever service is current at bind time; a later change of service won't
        // reach this controller.
        articleMenu = ArticleMenuController(context).apply {
            service = ServiceLocator.getInstance().serviceManager.currentService
        }
        articleMenu?.host = SearchArticlesListener(this@SearchResultsArticlesView)
        loadingStatusView.button.setOnClickListener { }
        // The observers are locals that only this lambda captures, so it is the only place they
        // get removed. If the view model has already been collected, removal is skipped.
        onClear = {
            CleanupHelper.clear()
            articleMenu?.dispose()
            viewModelRef.get()?.homeFeedSection?.removeObserver(sectionObserver)
            viewModelRef.get()?.getArticlesResult()?.removeObserver(articlesResultDispatcher)
            viewModelRef.get()?.articlesQuery?.removeObserver(articlesQueryDispatcher)
            viewModelRef.get()?.articlesResultState?.removeObserver(resultStateDispatcher)
            if (showingAllResults) {
                viewModelRef.get()?.booksPagedState?.removeObserver(resultsObserver)
            } else {
                viewModelRef.get()?.articlesResultState?.removeObserver(resultsObserver)
            }
        }
    }

    override fun onRefresh() {
        // Opens the article list through the activity's navigator, passing false, false and null.
        ServiceLocator.getInstance().getAccounts().openArticleList(
            activity.navigator,
            false,
            false,
            null
        )
    }

    override fun onArticleAction(
        article: Article?,
        action: ArticleAction?
    ) {
    }

    override fun onSectionSelected(section: HomeFeedSection) {
        when (section.type) {
            // Expects an id of the form prefix_number. For example, "x_42" splits into "x" and
            // "42", giving 42L. An id with no underscore throws IndexOutOfBoundsException, and a
            // part that isn't a number throws NumberFormatException.
            7 -> {
                ProfileFeed(
                    ServiceLocator.getInstance().serviceManager.currentService,
                    FeedSource(
                        section.id.split("_")[1].toLong(),
                        section.title
                    )
                )
            }
            // Uses the current router fragment when one is set, otherwise the activity's router.
            // Any other section type is ignored.
            6 -> {
                ServiceLocator.getInstance().getAccounts().openSection(
                    currentRouterFragment ?: activity.router,
                    section
                )
            }
            else -> {
            }
        }
    }

    override fun onNewspaperInfo(newspaperInfo: NewspaperInfo) {
    }

    override fun onOverflowClick(
        sectionType: HomeSection.SectionType?,
        itemView: View,
    ) {
    }

    override fun onDateClick(
        sectionType: HomeSection.SectionType,
        anchorView: View,
        title: String?,
        date: Date?
    ) {
        // Acts as the see-all handler: each search section type maps to its destination. Nothing
        // happens if the callback was collected or the type has no mapping.
        seeAllListenerRef.get()?.let {
            when (sectionType) {
                HomeSection.SectionType.SEARCH_PUBLICATIONS -> it.showDestination(
                    InterestsView.Destination.Publications
                )
                HomeSection.SectionType.SEARCH_STORIES -> it.showDestination(
                    InterestsView.Destination.Articles
                )
                HomeSection.SectionType.SEARCH_INTERESTS -> it.showDestination(
                    InterestsView.Destination.Interests
                )
                HomeSection.SectionType.SEARCH_BOOKS -> it.showDestination(
                    InterestsView.Destination.Books
                )
                else -> {
                }
            }
        }
    }

    override fun onLabelClick(
        label: ArticleSource2?,
        anchorView: View
    ) {
        // Shows the comment popup anchored to the clicked view; does nothing before bind.
        articleMenu?.showCommentPopup(
            label,
            anchorView
        )
    }

    override fun onMoreClicked() {
    }

    /** Opens an article found by the search; the result it came from is not needed to open it. */
    fun openArticle(article: Article, item: app.searchapi.SearchResults.Item?) {
        onArticleOpened(article)
    }

    override fun onArticleOpened(article: Article) {
        // Opening an article shows its options with no origin.
        showArticleOptions(article, null)
    }

    fun showArticleOptions(
        article: Article?,
        origin: ArticleOptions.Origin?
    ) {
        // The loader gets the weak references, not the view model or the owner themselves. The
        // notification manager is then told which list is showing.
        ServiceLocator.getInstance().getAccounts().openArticleOptions(
            activity.navigator,
            origin,
            article,
            SearchArticlesLoader(
                ServiceLocator.getInstance().serviceManager.currentService,
                lifecycleOwnerRef,
                viewModelRef
            )
        )
        ServiceLocator.getInstance()
            .notificationManager
            .updateShowingAll(showingAllResults)
    }

    override fun onArticleSaved(article: Article) {
    }

    override fun onArticleDeleted(article: Article) {
    }

    override fun onArticleShared(article: Article?) {
        // Uses the same router fallback as opening a section.
        ServiceLocator.getInstance().getAccounts().shareArticle(currentRouterFragment ?: activity.router, article)
    }

    override fun onArticleMenu(
        article: Article,
        anchorView: View?
    ) {
        // Opens the article's menu at the anchor view with zero offsets.
        articleMenu?.onMenuRequested(article, 0, 0, anchorView, true)
    }

    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cast assumes every visible child holder is a FlowItemViewHolder; any other holder
        // type throws ClassCastException.
        adapter?.let { adapter ->
            for (i in 0 until itemsRecycler.childCount) {
                val holder = itemsRecycler.getChildViewHolder(itemsRecycler.getChildAt(i)) as FlowItemViewHolder<*>
                adapter.releaseHolder(holder)
            }
        }
        viewModelRef.get()?.apply {
            // Saved before onClear runs and under the same key bind reads, so the next bind
            // restores this scroll position.
            articleSearchCache?.put(getViewStateKey(), itemsRecycler.layoutManager?.onSaveInstanceState())
        }
        onClear?.invoke()
        // Cleared so a second detach doesn't repeat the clean-up; the next bind sets it again.
        onClear = null
    }

    /** Asks the view model for the next page of found articles. */
    override fun loadMore() {
        viewModelRef.get()?.loadMoreArticles()
    }

    /** The header row above the found articles. */
    class ArticlesHeader

    /** The row that shows the found publications. */
    class PublicationsItem

    /**
     * Each call returns a new wrapper that applies the dark home-feed style over the given
     * context.
     */
    class ThemeFactory {
        fun createThemedContext(context: Context) = ContextThemeWrapper(context, R.style.Theme_Pressreader_DarkHomefeed)
    }
}
