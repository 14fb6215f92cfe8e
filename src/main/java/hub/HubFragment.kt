package hub

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.Newspaper
import com.evsanor.pressreader.android.view.LoadingStatusView
import content.HubContent

/** The hub page: its newspapers, interests and sections in one list, refreshed by a pull. */
open class HubFragment : Fragment() {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var loadingStatusView: LoadingStatusView? = null
    var adapter: HubAdapter? = null

    /**
     * The rows of the hub: one a newspaper, interest and section. In single-item mode the content
     * is the one row, at itemPosition.
     */
    class HubAdapter(val singleItemMode: Boolean) : RecyclerView.Adapter<HubAdapter.Holder>() {
        val itemPosition = 0
        val content = HubContent()
        val items = ArrayList<Any>()

        /** Makes the rows from the content. */
        fun buildItems() {
            items.addAll(content.newspapers ?: emptyList())
            items.addAll(content.interests)
            items.addAll(content.sections)
        }

        override fun getItemCount() = if (singleItemMode) 1 else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = if (singleItemMode) content.newspapers?.firstOrNull() else items[position]
            holder.text.text = if (item is Newspaper) item.title else item?.toString()
        }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
