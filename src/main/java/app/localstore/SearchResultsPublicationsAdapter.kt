/*
 * Lists publication search results with a sorting row and an optional trailing loading row, and
 * fetches further pages as the user nears the end. getItemCount adds one row past the submitted
 * list while hasMore is true, and setHasMore notifies the insertion or removal of that row.
 * Binding attaches a sort spinner that calls changePublicationsOrder on the view model and binds
 * newspaper tiles. Near the end it starts a search for the next page, whose result goes to the
 * search state's updateFeed or updateError. The view model supplies the sort order, the query and
 * the page size, and it holds the search state.
 */
package app.localstore

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.ResultMapper
import app.model.Resource
import app.publications2.SearchViewModel2
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView
import mn.CompositeDisposable
import helpers.DateUtils
import kotlin.jvm.internal.Ref
import observers.CallbackObserver
import schedulers.MainScheduler
import java.lang.ref.WeakReference

class SearchResultsPublicationsAdapter(
    val pageSize: Point,
    val subscription: CompositeDisposable,
    val viewModel: SearchViewModel2
) : ListAdapter<HubItemView<*>, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Passed to ListAdapter's constructor, so it lives in the companion, and one instance
         * serves every adapter.
         */
        val diffCallback = HubItemDiffCallback()
    }

    /**
     * Always false, so thumbnail rows wrap content in both directions.
     */
    val wrapHeight: Boolean = false
    /**
     * Half of this value sets how close to the end a bind must be to trigger the next page load.
     */
    val prefetchDistance = viewModel.articlesPageSize
    /**
     * Starts true, so the loading row appears as soon as the list has items.
     */
    private var hasMore = true

    class HubItemDiffCallback : DiffUtil.ItemCallback<HubItemView<*>>() {
        override fun areContentsTheSame(oldItem: HubItemView<*>, newItem: HubItemView<*>): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: HubItemView<*>, newItem: HubItemView<*>): Boolean {
            return oldItem.equalsByIds(newItem)
        }
    }

    /**
     * Notifies only when the value changes. The extra row sits at the index equal to the list
     * size. For example, with 20 items, going from true to false removes row 20, and going from
     * false to true inserts it.
     */
    fun setHasMore(has: Boolean) {
        val hadMore = hasMore
        hasMore = has
        if (hadMore != has) {
            if (hadMore) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        }
    }

    /**
     * An empty list shows no rows, not even the loading row. With 20 items and hasMore set, the
     * count is 21.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (count > 0) {
            count + (if (hasMore) 1 else 0)
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the list size have no item and map to 16, which onCreateViewHolder
        // inflates as the loading cell.
        val item = if (position < super.getItemCount()) getItem(position) else null
        // the extra row past the list is the loading cell
        return item?.type ?: 16
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder wraps every view type in a SortOptionsHolder, so this cast holds for
        // thumbnail, loading and sorting rows.
        holder as SortOptionsHolder
        val item = if (position < super.getItemCount()) getItem(position) else null
        // The loading row gets a null item and matches neither branch, but it still reaches the
        // prefetch check below.
        when (item) {
            is HubItemView.Sorting -> {
                holder.itemView.let {
                    // The option matching the current sort order becomes the spinner's selection.
                    // coerceAtLeast turns a missing match (-1) into index 0.
                    val currentOrder =
                        viewModel.searchRepository.publicationSearch.sortOrder
                    // The listener holds the view model only through a weak reference, so the
                    // spinner does not keep it reachable.
                    val weakSelf = WeakReference(viewModel)
                    // Shared by the spinner adapter and the listener, so both see the latest
                    // selected index.
                    val selectedIndexRef = Ref.IntRef().also {
                        it.element = holder.options.indexOfFirst { it.sorting == currentOrder }
                            .coerceAtLeast(0)
                    }
                    val sortingSpinnerAdapter = SortSpinnerAdapter(
                        selectedIndexRef,
                        holder.itemView.context,
                        holder.options
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                    val sortingSpinner = it.findViewById<Spinner>(R.id.publications_sorting_spinner)
                    with(sortingSpinner) {
                        adapter = sortingSpinnerAdapter
                        // The listener is assigned after setSelection. Its check against
                        // selectedIndexRef also drops any later callback for the index that is
                        // already selected.
                        setSelection(selectedIndexRef.element, false)
                        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // Out-of-range positions and re-selection of the current index are
                                // ignored. Only a real change updates the ref and asks the view
                                // model to reorder.
                                if (position >= 0 && selectedIndexRef.element != position && position < sortingSpinnerAdapter.count) {
                                    val selectedSortOrder = sortingSpinnerAdapter.getItem(position).sorting
                                    selectedIndexRef.element = position
                                    (weakSelf.get() as? SearchViewModel2)?.changePublicationsOrder(selectedSortOrder)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    }
                }
            }
            is HubItemView.Publication -> {
                // Each publication row gets a NewspaperCatalogItem built from the view model's
                // last query and the page size.
                val newspaper = item.firstItem().newspaper
                (holder.itemView as ThumbnailView).apply {
                    bind(
                        NewspaperCatalogItem(
                            newspaper,
                            subscription,
                            viewModel.lastQuery,
                            pageSize.x,
                            pageSize.y
                        )
                    )
                }
            }
        }
        // Prefetch check, where itemCount includes the loading row. For example, with
        // prefetchDistance 20 and itemCount 41, positions above 31 qualify.
        if (hasMore && position > itemCount - prefetchDistance / 2) {
            with(viewModel.searchRepository.publicationSearch) {
                val result = resultsLiveData.value
                // Nothing is fetched while the search result is Idle.
                if (result !is Resource.Idle) {
                    val prev = resultsLiveData.value?.data?.newspapers?.data ?: listOf()
                    // The next page is requested only when the current result has loading set to
                    // true and already holds newspapers, and prev.size becomes the request's
                    // offset.
                    if (result?.loading == true && prev.isNotEmpty()) {
                        // A copy of the current value is published before the request starts. The
                        // request still runs when no copy could be made.
                        val loadingResource = resultsLiveData.value?.let { Resource.copy(it, null, true, 1, null) }
                        if (loadingResource != null) {
                            resultsLiveData.value = loadingResource
                        }
                        // The subscription is stored on the search state. The request uses the
                        // first service of the current filter, so services must not be empty, and
                        // it falls back to an empty string when the filter has no query.
                        pendingSearchDisposable =
                            searchRepository.search(
                                currentFilter.services[0],
                                currentFilter.query ?: "",
                                prev.size,
                                sortOrder
                            ).toSingle().map {
                                // ResultMapper maps each response together with prev. Results are
                                // delivered on the main scheduler to updateFeed, or to updateError
                                // on failure, and both receive loadingResource.
                                ResultMapper.map(it, prev, this)
                            }.observeOn(MainScheduler.get()).subscribeWith(
                                CallbackObserver(
                                    resolve = { updateFeed(it, loadingResource, prev) },
                                    reject = { updateError(it, loadingResource) }
                                )
                            )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type maps to one layout: 16 to the loading cell, 4 to a publication
        // ThumbnailView and 25 to the sorting row. Any other type throws.
        return when (viewType) {
            16 -> {
                val inflater = DateUtils.layoutInflater(parent)
                val view = inflater.inflate(R.layout.pr_loading_cell, parent, false)
                SortOptionsHolder(view)
            }
            4 -> {
                SortOptionsHolder(
                    ThumbnailView(parent.context, null).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                            if (wrapHeight) {
                                RecyclerView.LayoutParams.MATCH_PARENT
                            } else {
                                RecyclerView.LayoutParams.WRAP_CONTENT
                            }
                        )
                    }
                )
            }
            25 -> {
                val inflater = DateUtils.layoutInflater(parent)
                val view = inflater.inflate(R.layout.sorting_item, parent, false)
                SortOptionsHolder(view)
            }
            else -> throw IllegalArgumentException(
                "SearchResultsPublicationsAdapter.createView invalid viewType $viewType"
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Sorting rows of type 25 are skipped, and the as? cast also passes over the loading cell,
        // so only thumbnails are recycled.
        if (holder.itemViewType != 25) {
            (holder.itemView as? ThumbnailView)?.recycle()
        }
    }
}
