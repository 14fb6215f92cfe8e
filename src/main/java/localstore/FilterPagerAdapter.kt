package localstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.catalog.Newspaper
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.oem.Main
import app.publications2.PublicationViewModel
import java.text.DateFormat
import java.util.Date

/**
 * The pages of the filter page: the issues, then the supplements and the other editions when the
 * publication has them. Each page lists its issues by date.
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
        if (position >= 0) lists[0]?.scrollToPosition(position)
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

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = RecyclerView(container.context)
        list.layoutManager = LinearLayoutManager(container.context)
        list.adapter = IssuesAdapter(newspapers(pages[position]))
        container.addView(list)
        lists[position] = list
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        lists.remove(position)
    }

    /** One row an issue: its title and date. */
    class IssuesAdapter(val newspapers: List<Newspaper>) : RecyclerView.Adapter<IssuesAdapter.Holder>() {
        override fun getItemCount() = newspapers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val newspaper = newspapers[position]
            val date = newspaper.issueDate ?: newspaper.latestDate
            holder.text.text = if (date != null) "${newspaper.title} ${DateFormat.getDateInstance().format(date)}" else newspaper.title
        }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
