/*
 * Shows book search results as a grid inside a FrameLayout and asks for more results as the user
 * scrolls. The constructor inflates the layout and sets up the RecyclerView's grid, spacing and
 * padding. Each Resource that arrives through onChanged is turned into HubItem.SingleBook rows in
 * the BooksAdapter, which must already be set on itemsRecycler. The adapter calls back into
 * openBook and loadNextPage, which reach the SearchViewModel2 through viewModelRef and do nothing
 * until it is set. When the view is detached, it saves the grid's scroll state into the view
 * model's articleSearchCache under "booksTab" and runs onClear once.
 */
package com.evsanor.pressreader.android.publications.view

import adapters.BooksAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import schedulers.MainScheduler
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.view.LoadingStatusView
import app.core.ServiceLocator
import decorations.GridSpacingDecoration
import mn.CompositeDisposable
import yf.OpenBookHelper
import app.model.Resource
import io.reactivex.internal.observers.ConsumerSingleObserver
import books.BooksRepository
import schedulers.Schedulers
import app.publications.SearchBooksStatusObserver
import app.publications.SearchResultsSpanSizeLookup
import app.publications2.SearchViewModel2
import java.lang.ref.WeakReference

class SearchResultsBooksView : FrameLayout, Observer<Resource<List<@JvmSuppressWildcards Book>>?>, BooksAdapter.Listener {
    companion object {
        const val defaultPosition = 0
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    var onClear: (() -> Unit)? = null

    lateinit var loadingStatusView: LoadingStatusView

    lateinit var itemsRecycler: RecyclerView

    /**
     * A value of -1 (or any value of zero or less) makes configureItems use the
     * publications_edge_padding dimension instead.
     */
    private var edgePadding: Int = -1
    private val verticalCellSpacing: Int =
        resources.getDimensionPixelOffset(R.dimen.publications_publication_vertical_cell_spacing)
    /**
     * configureItems subtracts this from the right padding only.
     */
    @JvmField
    var cellSpacing: Int =
        resources.getDimensionPixelOffset(R.dimen.publications_publication_cell_spacing)

    @JvmField
    val interactions = SearchBooksStatusObserver(this, context)

    /**
     * These refs are weak, so this view does not keep the view model alive; once it is gone,
     * openBook and loadNextPage do nothing.
     */
    @JvmField
    var viewModelRef = WeakReference<SearchViewModel2>(null)
    @JvmField
    var openBookHelperRef: WeakReference<OpenBookHelper>? = null
    @JvmField
    var booksRepositoryRef: WeakReference<BooksRepository>? = null

    /** How the books grid shows its covers. */
    @JvmField
    var displayMode: com.evsanor.pressreader.android.core.catalog.NewspaperFilter.DisplayMode =
        com.evsanor.pressreader.android.core.catalog.NewspaperFilter.DisplayMode.Grid

    /**
     * Starts true so the first scroll can request a page; set from each Loaded, set false on
     * Cleared and on any other non-Idle state, and checked by loadNextPage.
     */
    private var hasMore: Boolean = true
    @JvmField
    val viewStateKey = "booksTab"

    /**
     * Inflates into this view and then sets up the grid. Property initializers have already run,
     * so edgePadding is still -1 when configureItems runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.search_results_publications_view, this)
        rootView?.let { view ->
            loadingStatusView =
                view.findViewById(R.id.search_results_publications_loading_status_view)
            itemsRecycler = findViewById(R.id.search_results_publications_items_view)
            configureItems()
        }
    }

    /**
     * Fills the two helper refs after the base constructor has inflated the layout; both are held
     * weakly.
     */
    constructor(context: Context, openBookHelper: OpenBookHelper, booksRepository: BooksRepository) : this(
        context,
        null
    ) {
        openBookHelperRef = WeakReference(openBookHelper)
        booksRepositoryRef = WeakReference(booksRepository)
    }

    private fun configureItems() {
        itemsRecycler?.apply {
            // Removes every existing decoration first, so running this again does not stack
            // spacing decorations.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            val columnCount = resources.getInteger(R.integer.publications_column_count)
            val layoutManager = GridLayoutManager(context, columnCount)
            layoutManager.orientation = RecyclerView.VERTICAL
            layoutManager.spanSizeLookup = SearchResultsSpanSizeLookup(this@SearchResultsBooksView, columnCount)
            setLayoutManager(layoutManager)
            val spacingDecoration = GridSpacingDecoration(verticalCellSpacing)
            // Cells whose view class is ServiceSelectionFrameLayout get no vertical spacing from
            // this decoration.
            spacingDecoration.excludedViewTypes = ArrayList<Class<*>>().apply {
                add(ServiceSelectionFrameLayout::class.java)
            }
            addItemDecoration(spacingDecoration)
            var horizontalEdgePadding = edgePadding
            if (horizontalEdgePadding <= 0) {
                horizontalEdgePadding =
                    resources.getDimensionPixelOffset(R.dimen.publications_edge_padding)
            }
            // The right edge is narrower than the left by cellSpacing; for example, an edge of 16
            // px with cellSpacing 8 gives left 16 and right 8.
            setPadding(
                horizontalEdgePadding,
                paddingTop,
                horizontalEdgePadding - cellSpacing,
                paddingBottom
            )
        }
    }

    /**
     * A null value is ignored. The cast throws if the recycler has no BooksAdapter.
     */
    override fun onChanged(value: Resource<List<Book>>?) {
        value?.let { state ->
            val adapter = (itemsRecycler.adapter as BooksAdapter)
            when (state) {
                is Resource.Loaded -> {
                    adapter.setItems((state.data as List<Book>).map { HubItem.SingleBook(it) })
                    // See if there are more records to request
                    hasMore = state.hasMore
                }
                is Resource.Idle -> {
                    // An Idle that still carries books keeps the grid as it is while a page loads;
                    // an Idle with null or empty data clears the grid.
                    with(state.data) {
                        if (this == null || isEmpty()) {
                            adapter.setItems(null)
                        }
                    }
                }
                is Resource.Cleared -> {
                    // Stops paging, empties the adapter and forces a full redraw.
                    hasMore = false
                    adapter.setItems(null)
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    hasMore = false
                }
            }
        }
    }

    override fun openBook(book: Book) {
        val viewModel = viewModelRef.get()
        if (viewModel != null) {
            viewModel.selectedBook.m(book)
            ServiceLocator.getInstance().notificationManager.setEnabled(false)
        }
    }

    override fun loadNextPage(pos: Int, count: Int) {
        val vm = viewModelRef.get()
        if (vm != null) {
            // Fires only near the end of the list: with count 40 and booksPageSize 20, pos must be
            // above 30. The Idle check stops a second request while one is in flight, because this
            // method stores an Idle before requesting.
            if (pos > (count - (vm.booksPageSize / 2)) && hasMore && vm.books.value !is Resource.Idle<*>) {
                // The current books are captured before the state is replaced, so the new page is
                // appended to them.
                val oldBooks = vm.books.value?.data
                // A Loaded state is swapped for an Idle with the same books, which onChanged keeps
                // on screen; any other state is replaced by null here.
                vm.books.l(
                    (vm.books.value as? Resource.Loaded<List<Book>>)?.let { Resource.Idle(it.data) }
                )

                // Asks for the page at booksNextPage using the current query and page size.
                val single = vm.booksRepository.searchBooks(
                    vm.booksQuery,
                    vm.booksPageSize,
                    vm.booksNextPage
                )
                    .E(Schedulers.io)
                    .u(MainScheduler.mainThread())
                    .y()
                // An empty page leaves the list as it was but still publishes the response's
                // hasMore. Errors go to onErrorCallback, and the list is loaded again so that a
                // later scroll retries the page.
                val observer = ConsumerSingleObserver<Resource.Loaded<List<Book>>>({ books ->
                    val list = (oldBooks?.toMutableList()
                        ?: mutableListOf())
                    // Appends the new page to the captured books; the result is stored with the
                    // response's hasMore.
                    if (books.data.isNotEmpty())
                        list.addAll(books.data)
                    vm.books.l(
                        Resource.Loaded(
                            list,
                            books.hasMore
                        )
                    )
                }, { error ->
                    (vm.books.value as? Resource.Idle<List<Book>>)?.let { vm.books.l(Resource.Loaded(it.data, true)) }
                    vm.onErrorCallback(error)
                })
                single.d(observer)
                // The request is tracked in the view model's disposables, not in this view's own
                // disposables.
                vm.disposables.add(observer)
            }
        }
    }

    /**
     * Saves the grid's layout state for the next time the tab is shown, then runs onClear once and
     * drops it so a later detach cannot run it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val vm = viewModelRef.get()
        if (vm != null) {
            vm.articleSearchCache?.put(viewStateKey, itemsRecycler.layoutManager?.onSaveInstanceState())
        }
        disposables.d()
        onClear?.invoke()
        onClear = null
    }

    /**
     * Changes only the bottom padding and keeps the other three sides.
     */
    fun setBottomOffset(offset: Int) {
        itemsRecycler.setPadding(
            itemsRecycler.paddingLeft,
            itemsRecycler.paddingTop,
            itemsRecycler.paddingRight,
            offset
        )
    }

    /**
     * Changes only the top padding and keeps the other three sides.
     */
    fun setTopOffset(offset: Int) {
        itemsRecycler.setPadding(
            itemsRecycler.paddingLeft,
            offset,
            itemsRecycler.paddingRight,
            itemsRecycler.paddingBottom
        )
    }
}
