package app.search

import android.view.View
import base.PageFragment
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import list.ListItem

/**
 * A list page with the publications toolbar and its filter panel. A parent that is a Host opens
 * filters for its lists itself.
 */
abstract class BaseListFragment : PageFragment() {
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

    abstract fun reload()

    abstract fun getBaseViewModel(): Any

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        filterView = null
    }
}
