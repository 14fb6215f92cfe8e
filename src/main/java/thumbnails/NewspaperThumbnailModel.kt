package thumbnails

import android.content.Context
import android.view.View
import app.catalog.Newspaper
import app.library.itemactions.BaseItemAction
import app.library.itemactions.NewspaperItemAction
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter

/**
 * Thumbnail model of a catalog title (or a book, for the book tiles): its cover, badges and date
 * labels. A click is the catalog publication's click (NewspaperItemAction): its issue opens.
 */
open class NewspaperThumbnailModel(
    item: Any,
    subscription: mn.CompositeDisposable,
    baseUrl: String,
    width: Int,
    height: Int,
    val addBadgesToNormalTiles: Boolean = false,
    val addNewVisitLabel: Boolean = false,
    val addNewDateLabel: Boolean = false,
    val filterMode: NewspaperFilter.FilterKind? = null
) : BaseItemAction(item, subscription, baseUrl, width, height, filterMode) {

    /**
     * The call Java subclasses make: bits 5 to 8 of [defaultsMask] leave the three labels and the
     * filter mode at their defaults.
     */
    constructor(
        item: Any, subscription: mn.CompositeDisposable, baseUrl: String, width: Int, height: Int,
        addBadgesToNormalTiles: Boolean, addNewVisitLabel: Boolean, addNewDateLabel: Boolean,
        filterMode: NewspaperFilter.FilterKind?, defaultsMask: Int
    ) : this(
        item, subscription, baseUrl, width, height,
        if (defaultsMask and 0x20 != 0) false else addBadgesToNormalTiles,
        if (defaultsMask and 0x40 != 0) false else addNewVisitLabel,
        if (defaultsMask and 0x80 != 0) false else addNewDateLabel,
        if (defaultsMask and 0x100 != 0) null else filterMode
    )

    override fun onItemClick(context: Context, itemView: View, forceOpen: Boolean) {
        NewspaperItemAction(item as Newspaper, subscription, baseUrl, width, height, false, false, false,
            filterMode ?: NewspaperFilter.FilterKind.All).onItemClick(context, itemView, forceOpen)
    }
}
