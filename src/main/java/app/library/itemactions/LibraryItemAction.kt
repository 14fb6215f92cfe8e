/*
 * Handles one downloaded library entry in a list: it picks a preview for the entry, picks its
 * action type, and routes clicks either to selection toggling in edit mode or to opening the
 * document, book or issue. The constructor subscribes to three streams: edit-mode changes, the
 * selected-items stream, and ItemSelectionEvents from the EventBus. Each subscription is added to
 * the passed CompositeDisposable. Selection is never flipped locally; toggleSelection posts an
 * ItemSelectionToggle to the same bus, and isSelectedInEditMode and buildState read the flag
 * fields.
 */
package app.library.itemactions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.SelectionConsumer
import account.CallbackHandler
import books.BooksRepository
import app.books.MyLibraryBookItem
import app.core.ServiceLocator
import app.dispatch.SwitchCallback
import app.dispatch2.BaseActivity
import bus.EventBus
import app.issue.ExpungeRect
import app.issue.IssuePage
import app.library.MyLibraryItem
import app.library.itemactions.BaseItemAction
import app.library.itemactions.BaseItemAction as ItemActionBase
import ie.MyLibraryDocumentItem
import app.library.selection.ItemSelectionEvents
import app.library.selection.ItemSelectionToggle
import transitions.AccountAuthorizer
import app.model.ArticleShareSource
import app.model.ItemPayload
import app.model.PublicationItem
import app.model.RadioPublication
import app.preview.PdfPreview
import app.preview.PreviewFactory
import app.preview.UrlPreview
import app.reader.BookOpenCallback
import app.reader.BookOpener
import app.reader.ReaderLauncher
import mn.CompositeDisposable
import ho.b_2 as EventSubject
import io.reactivex.Observable as Observable2
import ho.a_2 as StateSubject
import app.rx.TransformedObservable
import app.search.ItemEventHandler
import app.util.ResourceUtils
import app.util.StringListUtils
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.Document
import ep.odyssey.PdfDocument

/**
 * Always passes the Downloaded filter kind to the base, so callers cannot choose the mode, unlike
 * NewspaperItemAction.
 */
class LibraryItemAction(
    val publication: RadioPublication, subscription: CompositeDisposable, baseUrl: String, index: Int, position: Int,
    selectedItemsObservable: Observable2<*>,
    isInEditModeObservable: Observable2<*>
) : ItemActionBase(
    publication, subscription, baseUrl, index, position,
    mode = NewspaperFilter.FilterKind.Downloaded
) {
    /**
     * Narrows the base item with a cast; a base item that is not a PublicationItem makes this
     * getter throw ClassCastException.
     */
    override val item: PublicationItem get() = super.item as PublicationItem

    // -------------------------------------------------------------------------
    //  Fields
    // -------------------------------------------------------------------------
    override val bookOpener: BookOpener? = null
    /**
     * These are plain flags with no setter logic; a true isSelected counts as selected only while
     * isInEditMode is also true.
     */
    var isSelected = false
    var isInEditMode = false
    /** Set (by CallbackHandler, kind 21) from the selected items: whether this item is one of them. */
    @JvmField
    var bound = false
    /** The item's selected-in-edit-mode state, sent again whenever bound changes. */
    @JvmField
    val stateRelay = StateSubject<Boolean>()

    /**
     * True only while edit mode is on and bound is set; for example, bound true with edit mode off
     * gives false.
     */
    fun buildState(): Boolean = isInEditMode && bound
    override val thumbnailLoader: BooksRepository? = null
    val editModeSubject = StateSubject<Boolean>()
    val selectedItemsSubject = EventSubject<ItemSelectionEvents.Change>()
    val previewCache = ArticleShareSource()

    /**
     * None of these subscriptions is kept in a field of this class; each one is handed to the
     * constructor's CompositeDisposable.
     */
    init {
        subscription.add(isInEditModeObservable.subscribe(SwitchCallback(this, 29)))
        subscription.add(selectedItemsObservable.subscribe(CallbackHandler(this, publication, 21)))
        val selectionEvents = EventBus.instance.listen(ItemSelectionEvents::class.java)
        val eventHandler = ItemEventHandler(this, 20)
        subscription.add(TransformedObservable(selectionEvents, eventHandler).subscribe(SelectionConsumer(this, 18)))
    }

    val isSelectedInEditMode: Boolean
        get() = isInEditMode && isSelected

    /**
     * Chooses a preview by the item's runtime type. Kotlin's when takes the first branch that
     * matches, so an item that is a document or book item and also a MyLibraryItem gets the
     * document or book preview. The document and book branches return null when they cannot build
     * a preview, while the MyLibraryItem branch falls back to the base implementation.
     */
    override fun createPreview(): Any? {
        return this.item.let {
            when (it) {
                is MyLibraryDocumentItem -> {
                    // A null path is replaced by an empty string before the lookup; a null result
                    // from getOrCreateKey means no preview rather than a fallback.
                    val path = it.resolvePath(it.documentId())
                    val urlMapping = previewCache.getOrCreateKey(
                        path ?: "", ArticleShareSource.ShareData(
                            publicationCid = it.cid, thumbnailSize = StringListUtils.toSize(thumbnailSize)
                        )
                    )

                    if (urlMapping == null) null
                    else PreviewFactory.create(urlMapping.first, urlMapping.second)
                }

                is MyLibraryBookItem -> {
                    val previewUrl = previewCache.fetchUrl(
                        it.previewUrl, ArticleShareSource.ShareData(
                            thumbnailSize = StringListUtils.toSize(thumbnailSize)
                        )
                    )
                    // The cached URL is used only if ResourceUtils accepts it; otherwise there is
                    // no preview.
                    if (ResourceUtils.isValidUrl(previewUrl)) UrlPreview(previewUrl) else null
                }

                is MyLibraryItem -> {
                    // A PDF preview needs all three conditions: device PDF support, a PDF for the
                    // item, and a finished download.
                    if (PdfDocument.isPDFSupported() && it.hasPdf() && it.isDownloaded) {
                        // Previews page 1 with a viewport that spans the item's full width and
                        // height from the origin.
                        val issuePage = IssuePage(1).apply {
                            issue = it
                            viewport = ExpungeRect(0, 0, it.width(), it.height())
                        }
                        val payload = ItemPayload(it, false)
                        // An invalid payload falls back to the base preview.
                        if (payload.isValid()) PdfPreview(payload, issuePage, false, true) else super.createPreview()
                    } else super.createPreview()
                }

                else -> super.createPreview()
            }
        }
    }

    /**
     * Trace: a non-sample item that is not a new-issue MyLibraryItem gives New. A sample
     * MyLibraryItem that is also a MyLibraryBookItem gives SampleBook. Anything else, such as a
     * non-sample MyLibraryItem with isNewIssue set, gives None. Because isSampleItem requires a
     * MyLibraryItem, the sample outcomes only arise for that type.
     */
    override fun getActionType(): BaseItemAction.ActionType {
        val item = item
        return if (!((item is MyLibraryItem) && item.isNewIssue) && !isSampleItem) BaseItemAction.ActionType.New
        else if (isSampleItem && (item is MyLibraryBookItem)) BaseItemAction.ActionType.SampleBook
        else BaseItemAction.ActionType.None
    }

    /**
     * In edit mode a click only toggles selection and never opens anything. Otherwise a logged-in,
     * non-forced click opens by item type. A forced or logged-out click opens books through
     * bookOpener and other items through StringListUtils.launchItem.
     */
    override fun onItemClick(context: Context, itemView: View, forceOpen: Boolean) {
        if (isInEditMode) {
            toggleSelection()
            return
        }

        if (!forceOpen && ServiceLocator.getInstance().getStatusProvider().isLoggedIn()) {
            when (val publication = item) {
                is MyLibraryDocumentItem -> {
                    // The context must be a BaseActivity, or the cast throws; a missing title
                    // becomes an empty string.
                    ReaderLauncher.openDocument(
                        (context as BaseActivity),
                        Document(
                            publication.cid,
                            publication.title ?: "",
                            null,
                            publication.documentInfo.readingDirection,
                            null,
                            null,
                            null
                        )
                    )
                }

                is MyLibraryBookItem -> {
                    val bundle = Bundle()
                    // The book is passed under this key to the details screen, and the return
                    // skips the rest of the method.
                    bundle.putSerializable("BookDetailsFragment.Book", publication.book)
                    ServiceLocator.getInstance().getAccounts()
                        .openBookDetails(AccountAuthorizer.findFragment(context), bundle)
                    return
                }

                else -> AccountAuthorizer.findFragment(context)?.let { currentFragment ->
                    ServiceLocator.getInstance().getAccounts()
                        .openIssueFromFragment(
                            currentFragment, item.cid, item.serviceName, item.issueDate
                        )
                }
            }
        } else if (item is MyLibraryBookItem) {
            val authorizer = AccountAuthorizer.Companion
            // Opening needs both a fragment for the context and a non-null bookOpener; the context
            // must also be an Activity for the cast below.
            if (authorizer.findFragment(context) != null) {
                bookOpener?.let {
                    val bookPublication = item as MyLibraryBookItem
                    val activity = context as Activity
                    it.openBook(
                        bookPublication.book, bookPublication.isSample, activity,
                        authorizer.findFragmentFor(context),
                        BookOpenCallback(bookPublication, activity),
                        compositeDisposable
                    )
                }
            }
        } else AccountAuthorizer.findActivity(context)?.let { activity ->
            StringListUtils.launchItem(activity, compositeDisposable, item) {
                // The intent builder casts the item to MyLibraryItem, so this path expects such
                // items and throws for others.
                val intent = ServiceLocator.getInstance().getAccounts().createIntent(item as MyLibraryItem)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * False for any item that is not a MyLibraryItem.
     */
    val isSampleItem: Boolean
        get() = this.item.let {
            (it is MyLibraryItem) && it.isSample
        }

    /**
     * Posts the wanted new value, the opposite of isSelectedInEditMode, to the EventBus instead of
     * changing isSelected here; items that are not MyLibraryItem are ignored.
     */
    fun toggleSelection() {
        item.let {
            if (it is MyLibraryItem) EventBus.instance.post(
                ItemSelectionToggle(
                    it,
                    !isSelectedInEditMode
                )
            )
        }
    }

    override fun isReadOnly(): Boolean = false

    companion object {
        // Constants
        const val NO_FLAGS = 0
    }
}
