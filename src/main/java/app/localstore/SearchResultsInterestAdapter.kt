/*
 * Shows interest search results as fixed-width cells in a RecyclerView. populateInterests wraps
 * each Interest in an InterestEntry and submits the list. The diff callback then matches rows by
 * interest id and rebinds a row when its name differs. Binding sets the name, an optional
 * description and a click that reports the interest to navigator's listener. Image loading is
 * deferred to a pre-draw listener tied to the interest's hash code, which is also stored as the
 * view tag and reset to 0 on recycling.
 */
package app.localstore

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.cards.FeedListAdapter
import app.publications.InterestImageLoader
import app.publications.PreDrawInterestBinder
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestCell
import device.DeviceUtils
import interests.Interest

class SearchResultsInterestAdapter(
    val navigator: InterestImageLoader,
    var addSpacing: Boolean,
) : FeedListAdapter<SearchResultsInterestAdapter.SearchInterestItem>(
    diffCallback = diffCallback
) {
    companion object {
        val diffCallback = InterestDiffCallback()

        /**
         * Sets tryAgainCallback to a no-op before submitting, which also initialises the lateinit
         * field so it can be read afterwards.
         */
        fun SearchResultsInterestAdapter.populateInterests(searchResults: List<Interest>) {
            tryAgainCallback = {}
            val interests = searchResults.map { SearchInterestItem.InterestEntry(it) }
            submitList(interests)
        }

        /** The same, with the adapter passed as the first argument. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("populateInterestsOf")
        fun populateInterests(adapter: SearchResultsInterestAdapter, searchResults: List<Any?>) {
            // The cast is unchecked, so a non-Interest element fails only when map passes it to
            // InterestEntry.
            adapter.populateInterests(searchResults as List<Interest>)
        }
    }

    sealed class SearchInterestItem {
        /**
         * Fixed at 1 for every item, so getItemViewType always returns 1 and onCreateViewHolder
         * does not look at viewType.
         */
        val viewType: Int = 1

        class InterestEntry(val interest: Interest) : SearchInterestItem()
    }

    class InterestDiffCallback : DiffUtil.ItemCallback<SearchInterestItem>() {
        override fun areContentsTheSame(
            oldItem: SearchInterestItem,
            newItem: SearchInterestItem
        ): Boolean {
            // Only the name is compared, so a changed description with an unchanged name does not
            // rebind the row. Pairs that are not both InterestEntry count as unchanged.
            if (oldItem is SearchInterestItem.InterestEntry && newItem is SearchInterestItem.InterestEntry) {
                return oldItem.interest.name == newItem.interest.name
            }
            return true
        }

        override fun areItemsTheSame(
            oldItem: SearchInterestItem,
            newItem: SearchInterestItem
        ): Boolean {
            // Two items are the same row when their view types match and, for two entries, their
            // interest ids are equal. For example, ids 5 and 5 match, while 5 and 7 do not.
            return oldItem.viewType == newItem.viewType &&
                    !(oldItem is SearchInterestItem.InterestEntry &&
                            newItem is SearchInterestItem.InterestEntry &&
                            oldItem.interest.id != newItem.interest.id)
        }
    }

    class InterestViewHolder(view: View) : RecyclerView.ViewHolder(view)

    lateinit var tryAgainCallback: () -> Unit
    /**
     * Converts 150 density-independent units to pixels, for example 300 at density 2.0. It is read
     * when each holder is created, so a later change applies only to new holders.
     */
    var cellWidth: Int = (150 * DeviceUtils.density).toInt()

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resources = parent.context.resources

        return InterestViewHolder(SearchResultsInterestCell(parent.context)).apply {
            // With addSpacing, only the right margin is set, which leaves a gap after each cell.
            itemView.layoutParams = RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                if (addSpacing) {
                    setMargins(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.publications_publication_cell_spacing),
                        0
                    )
                }
            }
            // Converts 32 dp to pixels and truncates to a whole pixel before converting to Float.
            itemView.elevation = (32 * DeviceUtils.density).toInt().toFloat()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InterestViewHolder
        val item = getItem(position)
        if (item is SearchInterestItem.InterestEntry) {
            (viewHolder.itemView as SearchResultsInterestCell).apply {
                val interest = item.interest

                setName(interest.name)
                // description and image are nullable on the cell, and those steps are skipped when
                // the cell has none.
                description?.let {
                    // A null or empty description hides the view with GONE so it takes no space.
                    if (!TextUtils.isEmpty(interest.description)) {
                        it.visibility = View.VISIBLE
                        it.text = interest.description
                    } else {
                        it.visibility = View.GONE
                    }
                }

                // navigator.listener is looked up at click time, so a listener set after binding
                // is still used.
                setOnClickListener { navigator.listener?.notifySelected(interest) }

                image?.let {
                    // The same hash code goes into the view tag and into the binder, which ties
                    // the pending image work to this interest.
                    val hashCode = interest.hashCode()
                    tag = hashCode
                    // Image binding waits for the pre-draw pass, when the cell has been laid out.
                    // A new listener is added on each bind.
                    viewTreeObserver.addOnPreDrawListener(
                        PreDrawInterestBinder(
                            this,
                            hashCode,
                            navigator,
                            interest
                        )
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView as? SearchResultsInterestCell)?.apply {
            // Resetting the tag to 0 and clearing the image keep a reused cell from showing the
            // previous interest's image.
            tag = 0
            clearImage()
        }
    }
}
