/*
 * Shows publication search results in a grid and updates that grid each time a publications search
 * resource is delivered to it as an observer. Setup in init inflates the layout, sets up the grid
 * and its spacing, and sets the horizontal padding. onChanged turns a loaded result into adapter
 * items, putting a sorting item first and excluded newspapers right after it, and empties the list
 * when the resource is cleared. On detach the view saves the grid's scroll state into the view
 * model's cache and runs the onClear callback once. The recycler's adapter must be set from
 * outside before the first change arrives.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Newspaper
import decorations.GridSpacingDecoration
import app.localstore.BindingObserver
import app.localstore.SearchResultsPublicationsAdapter
import app.model.Resource
import app.publications.ResultsSpanSizeLookup
import app.publications2.SearchViewModel2
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.evsanor.pressreader.android.view.LoadingStatusView
import java.lang.ref.WeakReference

/**
 * Implements Observer<Any?> rather than a typed observer, so onChanged casts each value itself.
 */
class SearchResultsPublicationsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    Observer<Any?> {

    @JvmField
    val disposables = mn.a_2()
    private var selectedIndex = -1

    private val excludedNewspapers = ArrayList<Newspaper>()

    private val verticalCellSpacing = resources.getDimensionPixelOffset(R.dimen.publications_publication_vertical_cell_spacing)
    /**
     * Read only once, in init, to derive the right padding, so changing it later does not move the
     * padding already applied.
     */
    @JvmField
    var cellSpacing = resources.getDimensionPixelOffset(R.dimen.publications_publication_cell_spacing)

    @JvmField
    val publicationsLoader = BindingObserver(this, context, 1)

    /**
     * Held weakly so the view does not keep the view model from being collected; once it is gone,
     * the scroll state is not saved on detach.
     */
    @JvmField
    var stateHolderRef: WeakReference<SearchViewModel2> = WeakReference(null)
    /**
     * Key under which the grid's layout state is stored in the view model's articleSearchCache.
     */
    @JvmField
    val stateKey = "publicationsTab"

    lateinit var loadingStatusView: LoadingStatusView
    lateinit var itemsRecycler: RecyclerView

    /**
     * Called once on the next detach and then dropped, so a callback must be set again to run on a
     * later detach.
     */
    var onClear: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.search_results_publications_view, this)?.apply {
            loadingStatusView = findViewById(R.id.search_results_publications_loading_status_view)
            itemsRecycler = findViewById(R.id.search_results_publications_items_view)

            // Removes every decoration already on the recycler, so the spacing decoration added
            // below is the only one.
            while (itemsRecycler.itemDecorationCount > 0) {
                itemsRecycler.removeItemDecorationAt(0)
            }

            val columnCount = resources.getInteger(R.integer.publications_column_count)
            itemsRecycler.layoutManager = GridLayoutManager(context, columnCount).also { lm ->
                lm.orientation = RecyclerView.VERTICAL
                // The span lookup gets this view and the column count, so it can size items
                // against the same number of columns as the grid.
                lm.spanSizeLookup = ResultsSpanSizeLookup(this@SearchResultsPublicationsView, columnCount)
            }

            itemsRecycler.addItemDecoration(GridSpacingDecoration(verticalCellSpacing).also { decoration ->
                decoration.excludedViewTypes = ArrayList<Class<out Any>>().apply {
                    add(ServiceSelectionFrameLayout::class.java)
                }
            })

            // Falls back to the edge padding unless a positive offset was set
            val leftPadding = if (selectedIndex > defaultIndex) selectedIndex else resources.getDimensionPixelOffset(R.dimen.publications_edge_padding)
            // The right side is inset less than the left by the cell spacing; with an edge padding
            // of 16px and a cell spacing of 8px, left is 16 and right is 8.
            val rightPadding = leftPadding - cellSpacing
            itemsRecycler.setPadding(leftPadding, itemsRecycler.paddingTop, rightPadding, itemsRecycler.paddingBottom)
        }
    }

    override fun onChanged(obj: Any?) {
        (obj as Resource<PublicationsSearchResult>?)?.let { resource ->
            (itemsRecycler.adapter as SearchResultsPublicationsAdapter).apply {
                when(resource) {
                    is Resource.Loaded -> {
                        // Newspapers on the exclusion list are dropped here, which keeps them from
                        // showing twice once they are added back after the sorting item; missing
                        // data gives a null list.
                        val newspapers = resource.data.newspapers.data?.filter { !excludedNewspapers.contains(it) }?.map { HubItemView.Publication(HubItem.Newspaper(it, false)) }?.toMutableList<HubItemView<*>>()
                        val excluded = excludedNewspapers.map { HubItemView.Publication(HubItem.Newspaper(it, false)) }.toMutableList()
                        // Example: loaded A, B, C with B excluded gives [A, C], then [Sorting, A,
                        // C], then B inserted at index 1 gives [Sorting, B, A, C].
                        val items: List<HubItemView<*>>? = newspapers?.apply {
                            if (size > 0 && last() !is HubItemView.Sorting) {
                                add(0, HubItemView.Sorting())
                            }
                            if (excluded.isNotEmpty()) {
                                addAll(1, excluded)
                            }
                        }

                        // A null list, when the result holds no newspaper data, leaves the adapter
                        // with nothing to show.
                        submitList(items)

                        setHasMore(resource.hasMore)
                    }
                    is Resource.Cleared -> {
                        // Clearing submits no list and then forces a full redraw; any other
                        // resource state is ignored.
                        submitList(null)
                        notifyDataSetChanged()
                    }
                    else -> { }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saves the scroll position only when the view model is still reachable and the grid has a
        // layout manager state.
        stateHolderRef.get()?.articleSearchCache?.put(stateKey, itemsRecycler.layoutManager?.onSaveInstanceState())
        disposables.d()
        onClear?.invoke()
        onClear = null
    }

    fun setBottomOffset(bottomOffset: Int) {
        // Replaces only the bottom padding and keeps the left, top and right values set in init.
        itemsRecycler.setPadding(itemsRecycler.paddingLeft, itemsRecycler.paddingTop, itemsRecycler.paddingRight, bottomOffset)
    }

    companion object {
        const val defaultIndex = 0
    }
}
