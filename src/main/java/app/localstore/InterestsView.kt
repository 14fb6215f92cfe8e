package app.localstore

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Newspaper
import app.observers.ObserverDispatcher2
import app.publications2.SearchViewModel2
import books.BooksRepository
import com.google.gson.JsonObject
import reading.dispatch.DispatchingObserver
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView
import androidx.core.view.doOnLayout
import app.publications.ResultsAttachAction
import java.lang.ref.WeakReference
import transitions.MainActivity
import yf.OpenBookHelper

/**
 * The pages of the search results, one per destination (publications, stories, interests, books),
 * each a list of the results found for it. With booksOnly there is only the books page.
 */
class InterestsView(
    val activity: Activity,
    val router: RouterFragment,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SearchViewModel2,
    val listener: Any,
    val showDownloaded: Boolean,
    val booksOnly: Boolean,
    val openBookHelper: OpenBookHelper,
    val booksRepository: BooksRepository
) : RecyclerView.Adapter<InterestsView.PageHolder>() {

    enum class Destination {
        All,
        Publications,
        Articles,
        Interests,
        Books
    }

    val destinations: List<Destination> =
        if (booksOnly) listOf(Destination.Books)
        else listOfNotNull(Destination.Publications, Destination.Articles, Destination.Interests, Destination.Books.takeIf { viewModel.booksEnabled })

    private val results = HashMap<Destination, List<*>>()

    init {
        viewModel.getArticlesSearch().observe(lifecycleOwner, ObserverDispatcher2(this, 5))
        viewModel.getBooksSearch().observe(lifecycleOwner, DispatchingObserver(this, 4))
    }

    /** The publications found for a destination. */
    fun display(items: List<Newspaper>, destination: Destination) = setItems(items, destination)

    /** The results found for a destination; null shows an empty page. */
    fun showResults(items: List<*>?, destination: Destination) = setItems(items ?: emptyList<Any>(), destination)

    fun setItems(items: List<*>, destination: Destination) {
        results[destination] = items
        val index = destinations.indexOf(destination)
        if (index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount() = destinations.size

    override fun getItemViewType(position: Int) = destinations[position].ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        if (viewType == Destination.Publications.ordinal) {
            // The publications page is the results grid with its sort row.
            val page = SearchResultsPublicationsView(activity)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            page.stateHolderRef = WeakReference(viewModel)
            return PageHolder(page)
        }
        if (viewType == Destination.Interests.ordinal) {
            // The interests page is the interests grid.
            val page = SearchResultsInterestsView(activity as MainActivity)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(page)
        }
        if (viewType == Destination.Articles.ordinal) {
            // The stories page is the found articles' list with its article menu.
            val page = SearchResultsArticlesView(activity as MainActivity)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(page)
        }
        val list = RecyclerView(parent.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(parent.context)
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A grid page drops its observers when it leaves the window, so each bind observes the searches again.
        when (val page = holder.itemView) {
            is SearchResultsPublicationsView -> page.doOnLayout { ResultsAttachAction(page, lifecycleOwner, viewModel).invoke(it) }
            is SearchResultsInterestsView -> SearchResultsInterestsView.bind(page, lifecycleOwner, viewModel)
            is SearchResultsArticlesView -> {
                page.bind(lifecycleOwner, viewModel, listener as ArticleCallback)
                val resultObserver = ObserverDispatcher2(page.adapter!!, 6)
                viewModel.getArticlesResult().observe(lifecycleOwner, resultObserver)
                // The interests found for the query get their row above the stories.
                val regionsObserver = account.LiveDataObserver(page.adapter!!, 5)
                viewModel.getRegionsSearch().observe(lifecycleOwner, regionsObserver)
                // Taken off with the page's own observers when it leaves the window.
                val clear = page.onClear
                page.onClear = {
                    clear?.invoke()
                    viewModel.getArticlesResult().removeObserver(resultObserver)
                    viewModel.getRegionsSearch().removeObserver(regionsObserver)
                }
            }
            is RecyclerView -> page.adapter = ResultsAdapter(results[destinations[position]] ?: emptyList<Any>())
        }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    /** One row per result: a publication's title, or the result's text. */
    class ResultsAdapter(val items: List<*>) : RecyclerView.Adapter<ResultsAdapter.RowHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            holder.text.text = when (item) {
                is Newspaper -> item.title
                is JsonObject -> item.get("Title").asString
                else -> item.toString()
            }
        }

        class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
