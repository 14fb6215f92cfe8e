package app.library.itemactions

import android.content.Context
import android.view.View
import app.catalog.Newspaper
import app.core.ServiceLocator
import app.library.LibraryItem
import app.model.PublicationItem
import app.reader.BookOpener
import books.BooksRepository
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import data.DataSource
import thumbnails.ThumbnailParams

/**
 * The model a thumbnail view binds: the item it shows (a newspaper, book or library item), its
 * cover size, and what a click on it does. Subclasses decide the click.
 */
abstract class BaseItemAction(
    open val item: Any,
    val subscription: mn.CompositeDisposable,
    val baseUrl: String,
    val width: Int,
    val height: Int,
    val mode: NewspaperFilter.FilterKind?
) {
    /** The badge a thumbnail shows over its cover. */
    enum class ActionType { None, New, SampleBook }

    /** The subscriptions of the item's views; they end with the list. */
    val compositeDisposable: mn.CompositeDisposable get() = subscription

    /** The cover's size in pixels. */
    val thumbnailSize: android.graphics.Point get() = android.graphics.Point(width, height)

    open val bookOpener: BookOpener? = null
    open val thumbnailLoader: BooksRepository? = null
    open val catalogTheme: DataSource? = null
    open val booksRepository: BooksRepository? = null

    open fun getTitle(): String = when (val item = item) {
        is Newspaper -> item.title ?: ""
        is Book -> item.title ?: ""
        is LibraryItem -> item.title ?: ""
        else -> ""
    }

    /** The date of the issue the item stands for, or else of the title's latest issue. */
    open fun getDate(context: Context): String {
        if (item is LibraryItem) return if ((item as LibraryItem).date == null) "" else (item as LibraryItem).getIssueDateString()
        val newspaper = item as? Newspaper ?: return ""
        val date = newspaper.issueDate ?: newspaper.latestDate ?: newspaper.date ?: return ""
        return android.text.format.DateFormat.getMediumDateFormat(context).format(date)
    }

    open fun hasSmartLayout(): Boolean = false

    /** The download of the library's copy of the item, for its progress view. */
    open fun getDownloadState(): DownloadItemModel {
        val catalog = ServiceLocator.getInstance().getIssueService()
        val item = item
        val libraryItem = item as? LibraryItem
            ?: (item as? PublicationItem)?.let { catalog.findIssue(it.cid, it.issueDate) }
        return DownloadItemModel(catalog, libraryItem)
    }

    /** The cover image address: the image server's query for a newspaper, the preview for a book. */
    open fun getThumbnailUrl(): String = when (val item = item) {
        is Newspaper -> baseUrl + "?" + ThumbnailParams(item).also { it.width = width }.build()
        is Book -> item.previewUrl ?: ""
        is LibraryItem -> baseUrl + "?file=" + item.getIssueKey() + "&page=1&width=" + width
        else -> ""
    }

    open fun createPreview(): Any? = getThumbnailUrl()

    open fun getActionType(): ActionType = ActionType.None

    open fun isReadOnly(): Boolean = true

    abstract fun onItemClick(context: Context, itemView: View, forceOpen: Boolean)

    open fun onClick(context: Context, view: View, fromUser: Boolean) {
        onItemClick(context, view, fromUser)
    }

    fun onClick(view: View) {
        onClick(view.context, view, true)
    }

    open fun onTitleClick(view: View) {
        onClick(view)
    }
}
