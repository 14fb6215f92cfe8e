/*
 * Binds a bookmarked page set row: masthead or title, page count, date, page thumbnails and click
 * handlers. bind looks the newspaper up in the local database by name; when it has masthead info,
 * bindPageSet runs at once with a masthead URL. Otherwise the page set is fetched through
 * PageSetApi and the result is delivered on the main thread to the success or error consumer,
 * which get this holder and the request. The subscription sits in disposables, which recycle
 * clears, so a reused holder does not receive late results for an old item.
 */
package app.download

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.account.HomeFeedListener
import payload.ItemPayload
import app.article.ListMode
import banner.ArticleBannerView
import app.catalog3.PageSetApi
import app.account3.ServiceResultMapper
import app.core.ServiceLocator
import items.ArticleItem
import app.preview.BookmarkItem
import app.pageset.PageSet
import app.device.DeviceUtils
import app.ui.click.ActionClickListener
import com.appboy.ui.widget.c_2
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.reading.nativeflow.views.PageSetView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class BookmarkPageSetViewHolder(view: View) : ArticleHolderBase<ArticleItem>(view) {
    private val statusView: TextView
    private val pagesAmountView: TextView
    private val dateView: TextView
    private val pageSetView: PageSetView
    private val contextMenuView: View
    private val disposables: CompositeDisposable
    /**
     * Set on every bind and exposed through origin.
     */
    private var service: Service? = null

    /** The service of the bound page set; its context menu is opened from anchor. */
    val origin: Service?
        get() = service

    val anchor: View
        get() = contextMenuView

    init {
        statusView = view.findViewById(R.id.status)
        pagesAmountView = view.findViewById(R.id.tv_pages_amount)
        dateView = view.findViewById(R.id.tv_date)
        pageSetView = view.findViewById(R.id.pages_frame)
        contextMenuView = view.findViewById(R.id.image_contextMenu)
        disposables = CompositeDisposable()
    }

    override fun recycle() {
        // Releases the cached page set under the view's key and disposes pending fetches;
        // CompositeDisposable.clear leaves the container usable, so the next bind can add to it
        // again.
        PageSetCache.release(pageSetView.context, pageSetView.key)
        disposables.clear()
    }

    override fun bind(service: Service, item: ArticleItem, listener: HomeFeedListener, payload: ItemPayload, layoutManager: ArticleBannerView, mode: ListMode) {
        // Throws ClassCastException if the item is not a BookmarkItem.
        item as BookmarkItem
        this.service = service
        val request = item.request
        val filterDatabase = ServiceLocator.getInstance().databaseFactory
        // The lookup is by the request's name; a null result, or one without masthead info, sends
        // bind down the network fetch path below.
        val newspaper = filterDatabase.getNewspaper(null, request.name)
        if (newspaper != null && newspaper.mastheadInfo != null) {
            val height = statusView.context.resources
                    .getDimensionPixelOffset(R.dimen.feed_source_masthead_height)
            var mastheadUrl: String? = null
            val masthead = newspaper.mastheadInfo
            if (masthead != null) {
                // The colour image is preferred over the white one; with neither, mastheadUrl
                // stays null and the status view is bound without an image URL.
                if (masthead.colorImageId != null) {
                    mastheadUrl = (ImageConfig.get().value.baseUrl
                            + masthead.colorImageId
                            + "?encoding=png")
                    // The result has the form baseUrl + imageId + "?encoding=png&height=" + the
                    // masthead height in pixels.
                    mastheadUrl += java.lang.String.format("&height=%s", height)
                } else if (masthead.whiteImageId != null) {
                    mastheadUrl = (ImageConfig.get().value.baseUrl
                            + masthead.whiteImageId
                            + "?encoding=png")
                    mastheadUrl += java.lang.String.format("&height=%s", height)
                }
            }
            bindPageSet(request, newspaper.name, mastheadUrl, newspaper.enabled, listener, layoutManager)
        } else {
            // ServiceResultMapper turns the service response before it reaches the consumers.
            disposables.add(PageSetApi.getPageSet(service, request.pageSetId)
                    .map(ServiceResultMapper(service, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PageSetSuccessConsumer(this, request, listener, layoutManager),
                            PageSetErrorConsumer(this, request, listener, layoutManager)))
        }
    }

    fun bindPageSet(pageSet: PageSet,
                    title: String, url: String?, isAvailable: Boolean,
                    listener: HomeFeedListener, layoutManager: ArticleBannerView) {
        pageSetView.setOuterPaddingNeeded(false)
        pageSetView.bind(pageSet.pages, pageSet.selected, isAvailable, false, listener, layoutManager)

        ArticlePreviewBinder.instance.bind(title, url, statusView)

        // Chooses the singular string for exactly one page and the plural one otherwise, e.g. 3
        // pages formats the plural string with 3.
        @StringRes val resId: Int = if (pageSet.pages.size == 1) {
            R.string.article_flow_bookmarks_page_set_page_amount
        } else {
            R.string.article_flow_bookmarks_page_set_pages_amount
        }
        val formatString = pagesAmountView.context.getString(resId)
        pagesAmountView.text = java.lang.String.format(formatString, pageSet.pages.size)

        @DrawableRes val backgroundId: Int
        // Several pages get the stacked background plus 2dp of right and bottom padding so it
        // shows; at density 2.0 that is 4px. One page clears both, undoing any earlier bind.
        if (pageSet.pages.size > 1) {
            backgroundId = R.drawable.bookmarks_multiple_page_set_background
            val side = (2 * DeviceUtils.density).toInt()
            pageSetView.setPadding(0, 0, side, side)
        } else {
            backgroundId = android.R.color.transparent
            pageSetView.setPadding(0, 0, 0, 0)
        }
        pageSetView.setBackgroundResource(backgroundId)

        // Throws if the set has no pages or the first page is not a PageItem.
        val pageItem = pageSet.pages[0] as PageItem
        dateView.text = pageItem.date

        // Row clicks and context-menu clicks both go to the listener with this page set; the
        // context-menu handler also gets this holder.
        itemView.setOnClickListener(c_2(pageSet, listener, 14))
        contextMenuView.setOnClickListener(ActionClickListener(listener, pageSet, this, 2))
    }

    companion object {
    }
}
