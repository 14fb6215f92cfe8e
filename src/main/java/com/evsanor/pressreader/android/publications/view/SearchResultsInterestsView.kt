/*
 * Shows interest search results in a dark-themed grid. init only inflates the layout, and the
 * static bind must then be called to attach a view model: it sets the adapter, grid, spacing and
 * padding, restores the saved scroll state, adds a scroll listener, and observes the model's
 * interestsSearchStatus and regionsResult. bind also stores, as onClear, a remover that holds both
 * observers. On detach the view saves its scroll state into articleSearchCache under
 * "interestsTab" and runs onClear once.
 */
package com.evsanor.pressreader.android.publications.view

import transitions.MainActivity
import app.localstore.SearchResultsInterestAdapter
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.view.LoadingStatusView
import decorations.GridSpacingDecoration
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import app.publications.InterestImageLoader
import app.publications.InterestsObserverRemover
import app.publications.InterestsScrollListener
import searchresults.InterestsSpanSizeLookup
import app.publications.SearchResultsInterestsLoader
import app.publications2.SearchViewModel2
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * The activity is wrapped in the dark home-feed theme, so the children inflated in init take that
 * style.
 */
class SearchResultsInterestsView(activity: MainActivity) :
    FrameLayout(ContextThemeWrapper(activity as Context, R.style.Theme_Pressreader_DarkHomefeed)) {
    companion object {
        private const val defaultOffset = 0
        @JvmStatic
        fun bind(
            view: SearchResultsInterestsView,
            lifecycleOwner: LifecycleOwner,
            model: SearchViewModel2
        ) {
            // Relies on init having already found itemsRecycler, so it works only on a fully
            // constructed view.
            view.apply {
                this.viewModelRef = WeakReference(model)
                val lifecycleOwnerRef = WeakReference(lifecycleOwner)
                val iil = InterestImageLoader()
                iil.listener = SearchResultsInterestsLoader(this)
                val spanCount = resources.getInteger(R.integer.interest_grid_column_count)
                val cellSpacing =
                    resources.getDimension(R.dimen.search_result_interests_padding).toInt()
                adapter = SearchResultsInterestAdapter(iil, false).apply {
                    // Fits the columns between the gaps: a width of 1000 with 3 columns and 16 px
                    // spacing gives (1000 − 64) / 3 = 312. If the view has not been measured, the
                    // width is 0 and the result is negative, so max keeps the adapter's existing
                    // cellWidth.
                    val width = (view.width - ((spanCount + 1) * cellSpacing)) / spanCount
                    cellWidth = max(cellWidth, width)
                }
                val spanLookup = InterestsSpanSizeLookup()
                val layoutManager = GridLayoutManager(context, spanCount)
                layoutManager.spanSizeLookup = spanLookup
                val spacingDecoration = GridSpacingDecoration(cellSpacing)

                itemsRecycler.layoutManager = layoutManager
                // viewModelRef was set to model above, so this reads the cache of the model being
                // bound; if no state was saved, the value is null.
                val previousInstance = viewModelRef.get()
                val restoredScrollPositionData =
                    (previousInstance?.articleSearchCache?.get(viewStateKey))
                layoutManager.onRestoreInstanceState(restoredScrollPositionData)
                // Removes only the first decoration, so binding again replaces the spacing
                // decoration added by an earlier bind.
                if (this.itemsRecycler.itemDecorationCount > 0) {
                    this.itemsRecycler.removeItemDecorationAt(0)
                }
                this.itemsRecycler.addItemDecoration(spacingDecoration)
                // Spacing is applied on the left and top only; the right and bottom padding stay
                // 0.
                this.itemsRecycler.setPadding(cellSpacing, cellSpacing, defaultOffset, defaultOffset)
                this.itemsRecycler.adapter = adapter
                this.itemsRecycler.addOnScrollListener(InterestsScrollListener(this))
                val onInterestsSearchStatusChanged =
                    ObserverDispatcher2(this, 10)
                val onRegionsResultChanged =
                    ObserverDispatcher(this, 11)
                model.interestsSearchStatus.observe(lifecycleOwner, onInterestsSearchStatusChanged)
                model.regionsResult.observe(lifecycleOwner, onRegionsResultChanged)
                // Detaching the view runs this remover, which holds both dispatchers created
                // above.
                onClear = InterestsObserverRemover(this, onInterestsSearchStatusChanged, onRegionsResultChanged)
            }
        }
    }

    @JvmField
    var viewModelRef: WeakReference<SearchViewModel2> = WeakReference(null)

    var adapter: SearchResultsInterestAdapter? = null

    public var onClear: (() -> Unit)? = null

    lateinit var loadingStatusView: LoadingStatusView

    private lateinit var itemsRecycler: RecyclerView

    /**
     * Differs from the books tab's key, so both tabs can keep their scroll state in the same
     * cache.
     */
    private val viewStateKey: String
        get() = "interestsTab"

    init {
        WeakReference<Boolean>(null)
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Pressreader_DarkHomefeed))
        val rootView = inflater.inflate(R.layout.search_results_interests_view, this)
        rootView?.let { view ->
            loadingStatusView =
                view.findViewById(R.id.search_results_interests_loading_status_view)
            itemsRecycler = view.findViewById(R.id.search_results_interests_items_view)
        }
        // Children may draw into this view's padding area.
        clipToPadding = false
    }

    /**
     * Saves the grid's layout state for the next bind, then runs onClear once and drops it, so
     * observer removal is not repeated on a later detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val vm = viewModelRef.get()
        if (vm != null) {
            vm.articleSearchCache?.put(viewStateKey, itemsRecycler.layoutManager?.onSaveInstanceState())
        }
        onClear?.invoke()
        onClear = null
    }
}
