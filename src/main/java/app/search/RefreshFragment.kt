package app.search

import adapters.SectionsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ComponentRegistry
import app.core.MainComponent
import app.core.PageController
import app.core.ServiceLocator
import app.observers.ObserverDispatcher
import base.PageFragment
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.model.HubItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import transitions.AccountAuthorizer
import ve.BooksViewModel
import viewmodel.PublicationsHubViewModel

/**
 * The publications hub page: its sections in a recycler, refreshed from the hub's loading state,
 * and the view effects (messages, filters, search, alerts, links) that the hub sends it.
 */
open class RefreshFragment : PageFragment(), BooksViewModel.HubListener {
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

    lateinit var viewModel: PublicationsHubViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.publications_hub_fragment, container, false)

    /**
     * The hub's view model loads the sections; their loading state and listing fill the recycler
     * (its adapter made on the first pre-draw), its effects run here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sectionsRecycler = view.findViewById<RecyclerView>(R.id.publications_sections).apply {
            layoutManager = LinearLayoutManager(context)
        }
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(PublicationsHubViewModel(
                (ComponentRegistry.Registry.INSTANCE.getComponent() as MainComponent).analyticsProvider.get()))!!
        }).get(PublicationsHubViewModel::class.java)
        viewModel.listing.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        viewLifecycleOwner.lifecycleScope.launch { LoadingStateCollector(viewModel.loadingState, this@RefreshFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ViewEffectCollector(viewModel.viewEffects, this@RefreshFragment).collect() }
        viewModel.load()
    }

    /** A section's See all opens the section's list. */
    override fun onSeeAll(item: HubItem) {
        viewModel.viewEffects.tryEmit(PublicationsHubViewModel.ViewEffect.OpenFilter((item as HubItem.NewspaperFilter).filter))
    }

    override fun onFilterSelected(item: HubItem.NewspaperFilter) = onSeeAll(item)

    // The hub shows no banners, books, categories or filter buttons.
    override fun onBannerClick(id: String, url: String?) {}
    override fun onBookClick(book: com.evsanor.pressreader.android.core.catalog.books.model.Book) {}
    override fun onLoadMore(continuationToken: String?) {}
    override fun onCategoryClick(category: catalog.Category, filter: com.evsanor.pressreader.android.core.catalog.NewspaperFilter) {}
    override fun onFilterClick(filterItem: app.filterbar.FilterItem, view: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        sectionsRecycler = null
    }

    companion object
}
