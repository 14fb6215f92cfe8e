package app.library.itemactions

import android.content.Context
import android.view.View

/** Thumbnail model of an empty cell of the featured row while its documents load: it shows nothing and does nothing. */
class FeaturedPlaceholderThumbnailModel(
    subscription: mn.CompositeDisposable,
    baseUrl: String,
    width: Int,
    height: Int
) : BaseItemAction(Unit, subscription, baseUrl, width, height, null) {

    override fun getDate(context: Context): String = ""

    override fun onItemClick(context: Context, itemView: View, forceOpen: Boolean) {
    }
}
