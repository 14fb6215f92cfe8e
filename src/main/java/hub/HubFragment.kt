package hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.w0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.Newspaper
import app.hub.HubViewModel
import app.model.Resource
import app.model.ResourceManager
import app.observers.ObserverDispatcher2
import com.evsanor.pressreader.android.view.LoadingStatusView
import content.HubContent
import data.HubData

/** The hub page: its newspapers, interests and sections in one list, refreshed by a pull. */
open class HubFragment : Fragment() {
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var loadingStatusView: LoadingStatusView? = null
    var adapter: HubAdapter? = null
    lateinit var viewModel: HubViewModel

    /** The list under the loading status, in the pull-to-refresh layout. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = HubAdapter(false)
        list.adapter = adapter
        loadingStatusView = LoadingStatusView(requireContext(), null)
        val frame = FrameLayout(requireContext())
        frame.addView(list)
        frame.addView(loadingStatusView)
        val refresh = SwipeRefreshLayout(requireContext())
        refresh.addView(frame)
        swipeRefreshLayout = refresh
        return refresh
    }

    /** The hub view model's newspapers fill the list; a pull loads them again. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(HubViewModel(ResourceManager(requireContext().applicationContext)))!!
        }).get(HubViewModel::class.java)
        w0.a(viewModel.hubLiveData as LiveData<Resource<Any?>>) {
            it.withData(HubContent((it.data as HubData?)?.newspapers?.map { item -> item.newspaper }))
        }.observe(viewLifecycleOwner, ObserverDispatcher2(this, 3))
        swipeRefreshLayout?.setOnRefreshListener { viewModel.refresh() }
        viewModel.refresh()
    }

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
