package localstore

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.catalog.Newspaper
import com.evsanor.pdi.android.hc.R
import app.localstore.PublicationDetailsAdapter
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.view.PublicationDetailsView
import com.evsanor.pressreader.android.oem.Main
import app.publications2.PublicationViewModel
import java.util.Date

/**
 * The pages of the filter page: the issues, then the supplements and the other editions when the
 * publication has them. Each page shows its issues' thumbnails by date.
 */
class FilterPagerAdapter(
    val activity: Main,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: PublicationViewModel,
    val hasSupplements: Boolean,
    val hasEditions: Boolean
) : PagerAdapter() {

    enum class Page { Issues, Supplements, Editions }

    val pages: List<Page> = listOfNotNull(
        Page.Issues,
        if (hasSupplements) Page.Supplements else null,
        if (hasEditions) Page.Editions else null
    )

    /** The issues of the first page. */
    var items: List<HubItem.Newspaper> = emptyList()
        private set

    private val lists = HashMap<Int, RecyclerView>()

    fun getPageCount() = pages.size

    fun setItems(items: List<HubItem.Newspaper>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** The position on the issues page of the issue of that date; -1 when there is none. */
    fun positionOf(date: Date) = items.indexOfFirst { it.newspaper.latestDate == date || it.newspaper.issueDate == date }

    /** Scrolls the issues page to the issue of that date. */
    fun scrollTo(date: Date) {
        val position = positionOf(date)
        if (position >= 0) lists[0]?.scrollToPosition(position + 2)
    }

    private fun newspapers(page: Page): List<Newspaper> = when (page) {
        Page.Issues -> items.map { it.newspaper }
        Page.Supplements -> viewModel.supplements.value?.map { it.newspaper } ?: emptyList()
        Page.Editions -> viewModel.regionalEditions.value?.map { it.newspaper } ?: emptyList()
    }

    override fun getCount() = getPageCount()

    override fun getPageTitle(position: Int): CharSequence = activity.getString(
        when (pages[position]) {
            Page.Issues -> R.string.issues
            Page.Supplements -> R.string.filter_supplements
            Page.Editions -> R.string.filter_editions
        }
    )

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /** New items rebuild the pages. */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * A page is a grid of its titles' thumbnails (dates in place of titles); the issues page starts
     * with the service choice and the auto-download switch.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = PublicationDetailsView(container.context, null)
        val width = container.resources.displayMetrics.widthPixels / container.resources.getInteger(R.integer.publications_column_count)
        val adapter = PublicationDetailsAdapter(Point(width, (width * 1.29f).toInt()), mn.a_2(), lifecycleOwner, viewModel,
            false, NewspaperFilter.FilterKind.All, true, false)
        page.itemsRecycler.adapter = adapter
        val rows = ArrayList<HubItemView<*>>()
        if (pages[position] == Page.Issues) {
            rows.add(HubItemView.ServiceSelectionHeader())
            rows.add(HubItemView.AutoDownloadHeader())
        }
        newspapers(pages[position]).mapTo(rows) { HubItemView.Publication(HubItem.Newspaper(it, true)) }
        adapter.submitList(rows)
        container.addView(page)
        lists[position] = page.itemsRecycler
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        lists.remove(position)
    }
}
