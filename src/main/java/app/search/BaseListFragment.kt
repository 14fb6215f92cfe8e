package app.search

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CountryInfo
import app.catalog.LanguageCodes
import app.localstore.HubCategoryAdapter
import app.localstore.LanguageAdapter
import app.publications.DateFilterForwarder
import app.publications.FilterCategoryForwarder
import app.publications.SingleSpanSizeLookup
import base.PageFragment
import catalog.Category
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.Region
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import events.HubCategoryFilterEvent
import events.LanguageFilterEvent
import events.ToolbarEvent
import list.ListItem

/**
 * A list page with the publications toolbar and its filter panel. A parent that is a Host opens
 * filters for its lists itself. A toolbar filter button shows the panel with its choices; a pick
 * narrows the list's filter to it, which the toolbar's listener reads the list again for.
 */
abstract class BaseListFragment : PageFragment(), PublicationsFilterView.FilterListener {
    interface Host {
        fun openFilter(filter: NewspaperFilter)
    }

    var toolbar: PublicationsListToolbar? = null
        private set

    var filterView: PublicationsFilterView? = null
        private set

    /** The items the page shows last. */
    var items: List<ListItem> = emptyList()
        private set

    /** The title the toolbar shows; null keeps the filter's. */
    open val toolbarTitle: String?
        get() = null

    fun setToolbar(toolbar: PublicationsListToolbar?) {
        this.toolbar = toolbar
    }

    fun setFilterView(filterView: PublicationsFilterView?) {
        this.filterView = filterView
    }

    /** Keeps the items; a null list with replace empties the page. */
    open fun applyItems(list: List<ListItem>?, replace: Boolean) {
        if (list != null || replace) {
            items = list ?: emptyList()
        }
    }

    /** Called by the page once its view model is set up: the filter panel starts hidden. */
    open fun initView() {
        filterView?.visibility = View.GONE
    }

    /**
     * Shows the panel: languages as rows, hub categories as tiles in a grid of the list's columns
     * (one span each); other events show nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun showFilter(event: ToolbarEvent) {
        val panel = filterView ?: return
        val recycler = panel.findViewById<RecyclerView>(R.id.publications_filter_items_view)
        val title = when (event) {
            is LanguageFilterEvent -> {
                recycler.layoutManager = LinearLayoutManager(panel.context)
                recycler.adapter = LanguageAdapter(event.items as List<LanguageCodes>, event.filter).apply { listener = DateFilterForwarder(panel) }
                R.string.publications_languages
            }
            is HubCategoryFilterEvent -> {
                val columns = resources.getInteger(R.integer.publications_column_count)
                val width = resources.displayMetrics.widthPixels / columns
                recycler.layoutManager = GridLayoutManager(panel.context, columns).apply { spanSizeLookup = SingleSpanSizeLookup() }
                recycler.adapter = HubCategoryAdapter(event.items as List<HubItem.Category>, "", event.filter, width, width, 0)
                    .apply { listener = FilterCategoryForwarder(panel) }
                R.string.publications_categories
            }
            else -> return
        }
        panel.listener = this
        panel.showItems(getString(title), null)
        panel.visibility = View.VISIBLE
    }

    /** The panel closes and the list is read again for the filter. */
    private fun pick(filter: NewspaperFilter) {
        onBackClick()
        toolbar?.listener?.onFilterChanged(filter)
    }

    override fun onLanguageClick(language: LanguageCodes, filter: NewspaperFilter) =
        pick(filter.clone().apply { this.language = language.code; languageCodes = language })

    override fun onCategoryClick(category: Category, filter: NewspaperFilter) =
        pick(filter.clone().apply { this.category = category; hubCategory = category })

    override fun onCountryClick(country: CountryInfo, filter: NewspaperFilter) =
        pick(filter.clone().apply { this.country = country })

    // No button of the list offers regions or book categories.
    override fun onRegionClick(region: Region) = onBackClick()

    override fun onBookCategoryClick(category: BookCategory, filter: NewspaperFilter) = onBackClick()

    override fun onBackClick() {
        filterView?.visibility = View.GONE
    }

    abstract fun reload()

    abstract fun getBaseViewModel(): Any

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        filterView = null
    }
}
