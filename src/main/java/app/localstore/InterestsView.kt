package app.localstore

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Newspaper
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import app.publications2.SearchViewModel2
import books.BooksRepository
import com.google.gson.JsonObject
import reading.dispatch.DispatchingObserver
import com.evsanor.pressreader.android.core.RouterFragment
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
        else listOf(Destination.Publications, Destination.Articles, Destination.Interests, Destination.Books)

    private val results = HashMap<Destination, List<*>>()

    init {
        viewModel.getPublicationsSearch().observe(lifecycleOwner, ObserverDispatcher(this, 5))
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val list = RecyclerView(parent.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(parent.context)
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.list.adapter = ResultsAdapter(results[destinations[position]] ?: emptyList<Any>())
    }

    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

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
