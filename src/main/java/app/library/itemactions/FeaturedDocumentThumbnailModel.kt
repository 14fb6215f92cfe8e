package app.library.itemactions

import android.content.Context
import android.view.View
import com.evsanor.pressreader.android.publications.model.FeaturedDocument

/** Thumbnail model of a featured document in the hub's featured row, at [position] in that row. */
class FeaturedDocumentThumbnailModel(
    subscription: mn.CompositeDisposable,
    serverUrl: String,
    width: Int,
    height: Int,
    val document: FeaturedDocument,
    val position: Int
) : BaseItemAction(document, subscription, serverUrl, width, height, null) {

    override fun getTitle(): String = document.title ?: ""

    override fun getDate(context: Context): String = ""

    override fun onItemClick(context: Context, itemView: View, forceOpen: Boolean) {
    }
}
