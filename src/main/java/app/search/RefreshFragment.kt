package app.search

import adapters.SectionsAdapter
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.core.PageController
import app.core.ServiceLocator
import base.PageFragment
import kotlinx.coroutines.flow.MutableStateFlow
import transitions.AccountAuthorizer

/**
 * The publications hub page: its sections in a recycler, refreshed from the hub's loading state,
 * and the view effects (messages, filters, search, alerts, links) that the hub sends it.
 */
abstract class RefreshFragment : PageFragment() {
    /** Whether the page has the large (tablet) layout. */
    val isLargeLayout = MutableStateFlow(false)

    var sectionsAdapter: SectionsAdapter? = null

    var sectionsRecycler: RecyclerView? = null

    val pageController: PageController
        get() = ServiceLocator.getInstance().pageController

    val navigator: AccountAuthorizer
        get() = ServiceLocator.getInstance().getNavigationController()

    /**
     * Shows the listing's items as the sections; append adds them after the ones shown instead of
     * replacing them.
     */
    fun loadListing(items: List<Any?>, append: Boolean) {
        val adapter = sectionsAdapter ?: return
        val context = context ?: return
        adapter.setSections(if (append) adapter.items + items else items, context)
    }

    /** Shows a short message; the title, when given, goes before it. */
    fun showMessage(message: String, title: String?) {
        val context = context ?: return
        Toast.makeText(context, if (title != null) "$title\n$message" else message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sectionsRecycler = null
    }

    companion object
}
