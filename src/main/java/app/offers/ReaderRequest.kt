package app.offers

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Resource
import com.evsanor.pressreader.android.core.GetIssuesResponse
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle

/**
 * The rows of the payment options: each bundle with its price, and the single issue with its price.
 * A state without data shows no rows.
 */
class ReaderRequest(val options: Any?) : RecyclerView.Adapter<ReaderRequest.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val items: List<Any> = (options as? Resource<*>)?.getData() as? List<Any> ?: emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = when (item) {
            is Bundle -> "${item.id} ${item.price}"
            is GetIssuesResponse -> item.values["price-formatted"] ?: ""
            else -> item.toString()
        }
        holder.itemView.setOnClickListener { PaymentSession.selectedOption = item }
    }
}
