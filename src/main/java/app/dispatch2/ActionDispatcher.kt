/*
 * Routes many unrelated UI callbacks through one class: it implements several listener interfaces,
 * and each callback casts `owner` and `payload` to the types it expects, then acts on them. `kind`
 * only matters in `onDialogAction`, where it picks which owner/payload pairing to assume. An
 * instance built with types that do not match the callback invoked on it fails with a
 * ClassCastException at the first cast. No state changes after construction.
 */
package app.dispatch2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.b_2
import app.article.ContextMenuPopup
import billing.BillingRepo
import cards.CardDialog
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.NewspaperView
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.view.OrderImageView
import app.core.ServiceLocator
import dialogs.ArticleMenuDialog
import dialogs.DialogHelper
import download.Downloader
import holder.SwipeHolder
import app.issue.Article
import issuelist.IssueList
import logo.LogoPage
import manage.ItemCard
import mylibrary.DownloadCallback
import mylibrary.LibraryFragment
import app.analytics.Navigator
import androidx.fragment.app.Fragment as PageFragment
import panels.SettingsPanel
import products.ProductResult
import app.radio.ProgressDialogCallback as PlaybackAction
import app.radio.RadioFragment
import reading.ViewMode
import sku.SkuQuery
import subscriptions.SubscriptionRecord
import tasks.ReloadTask
import views.LogoLayout

class ActionDispatcher(val owner: Any?, val payload: Any?, val kind: Int) : SkuQuery.Callback, SwipeHolder.DeleteListener, DialogHelper.Listener, jn.x_2<Map<String, Any>>, OrderImageView.Listener, holder.ConfirmationDialog.OnConfirmListener {

    /**
     * Takes the payload first and the owner second, then swaps them into the primary constructor's
     * order.
     */
    constructor(payload: CardDialog, owner: PageFragment, kind: Int) : this(owner, payload, kind)


    /**
     * The margin is the centred gap inside the header minus 40 scaled by xo.d0.s. For example,
     * with a header of 300, scale 1 and sender height 100, available is 260 and top is (260-100)/2
     * = 80. maxOf keeps a logo taller than the space from getting a negative margin.
     */
    override fun layoutSender(sender: OrderImageView) {
        val instance = owner as LogoPage
        val holder = payload as LogoLayout
        if (instance.alignLogo && holder.header != null) {
            val measuredHeight = sender.measuredHeight
            val available = holder.header!!.measuredHeight - (40 * xo.d0.s).toInt()
            val top = if (instance.centerLogo) maxOf(0f, (available - measuredHeight) / 2f).toInt() else 0
            (sender.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            (holder.logo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
            sender.requestLayout()
        }
        // The progress indicator shows until logoState reports ready, then the logo becomes
        // visible; INVISIBLE rather than GONE keeps its layout space meanwhile.
        holder.logoLoader?.run {
            setLogoProgressVisibility(if (holder.logoState.isReady()) View.GONE else View.VISIBLE)
            setLogoVisibility(if (holder.logoState.isReady()) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * Emits a map of product results for the SKU list in `owner`. The ProductResult callback fills
     * and emits the map when the billing query answers.
     */
    override fun a(emitter: jn.v_2<Map<String, Any>>) {
        val skuList = owner as List<String>
        val repo = payload as BillingRepo
        val map = LinkedHashMap<String, Any>()
        // With no SKUs, or when billingClient.d() is false, the empty map is emitted at once so
        // the subscriber is not left waiting.
        if (!skuList.isEmpty() && repo.billingClient.d()) {
            val products = repo.buildProductList(skuList, "inapp")
            val paramsBuilder = m3.k_2.a_2()
            paramsBuilder.a(products)
            val params = m3.k_2(paramsBuilder)
            repo.billingClient.e(params, ProductResult(emitter, map))
        } else {
            emitter.a(map)
        }
    }

    override fun onConfirm() {
        // Kind 2: a ServiceFragment owner removes the confirmed subscription.
        (owner as fragments.ServiceFragment).deleteSubscription(payload as model.SubscriptionRecord)
    }

    /**
     * The card's view model deletes the subscription record held in `payload`.
     */
    override fun onDeleteClicked() {
        with(owner as ItemCard) {
            viewModel.delete(payload as SubscriptionRecord)
        }
    }

    /**
     * `item` is the option the user chose, while `payload` is the item being read; both go to
     * needsDownload and the download request.
     */
    override fun confirmDownload(item: IssueList.Item) {
        val fragment = owner as LibraryFragment
        val currentItem = payload as IssueList.Item
        val libService = fragment.getLibService()
        // Choosing anything other than the current display option clears the default-language flag
        // before the download is queued.
        if (libService.displayLanguageOption != item) {
            libService.isDefaultDisplayLanguage = false
        }
        libService.forDownload(item.code)
        fragment.postAction(ReloadTask(fragment, 7))
        // The download only starts when the navigator reports that text view mode needs data for
        // this pairing.
        if (ServiceLocator.getInstance().navigator.downloads.needsDownload(currentItem, item, ViewMode.TEXT_VIEW)) {
            val context = fragment.requireContext()
            val callback = DownloadCallback(fragment)
            Downloader().download(context, Downloader.Request(currentItem, item), Navigator.EventSource.DOWNLOADED_ISSUE,
                callback
            )
        }
    }

    /**
     * `position` is used only by kind 7. Any kind not listed, including 2, 3 and 4, falls to the
     * context-menu branch.
     */
    override fun onDialogAction(position: Int) {
        when (kind) {
            0 -> with(owner as ErrorConsumer) {
                (payload as CardDialog).dismiss()
                // Shows a new dialog built from the reader config's sleep options and current
                // index, wired to a MultiActionClickListener on the same owner.
                b_2.a_2(this, R.style.Theme_Pressreader_Info_Dialog_Alert).apply {
                    j(R.string.postpone_sleep)
                    i(ServiceLocator.getInstance().getReaderConfig().getSleepOptions(), ServiceLocator.getInstance().getReaderConfig().getSleepOptionIndex(), MultiActionClickListener(this@with, 0))
                    d(R.string.btn_cancel, CancelClickListener.INSTANCE)
                }.a().show()
            }
            1 -> {
                val view = owner as NewspaperView
                val dialog = payload as CardDialog
                view.dismissPopup(dialog)
                val settings = view.userSettings
                // Flips the stored single-tap-zoom setting and persists it under
                // "single_tap_zoom".
                val singleTapZoom = !settings.singleTapZoom
                settings.singleTapZoom = singleTapZoom
                android.support.v4.media.a_2.f(settings.prefs, "single_tap_zoom", singleTapZoom)
                // Saves the current page to the catalog item before recreate() so the reopened
                // view resumes there. This requires the launching intent to carry extras with an
                // "issue_id".
                view.myLibraryCatalog.getItem(view.intent.extras!!.getString("issue_id")).setCurrentPage(view.item.currentPage)
                view.recreate()
            }
            5 -> {
                val dialog = payload as CardDialog
                val panel = owner as SettingsPanel
                dialog.dismiss()
                panel.getSettingsViewModel().refresh()
            }
            6 -> {
                val toolbar = owner as PublicationsListToolbar
                val filter = payload as NewspaperFilter
                // Title sorting is applied to the filter before the toolbar items are rebuilt and
                // the listener is told, so both see the new order.
                toolbar.toolbarHandler?.dismiss()
                filter.setSorting(NewspaperFilter.SortType.Title)
                toolbar.buildToolbarItems(filter)
                toolbar.detailsListener?.onSortChanged(filter)
            }
            7 -> {
                // The dialog may be null here, unlike in the other branches.
                val dialog = payload as CardDialog?
                val fragment = owner as RadioFragment
                dialog?.dismiss()
                fragment.dispatchPlaybackAction(PlaybackAction.Step(position))
            }
            else -> {
                val popup = owner as ContextMenuPopup
                val article = payload as Article
                popup.dismiss()
                popup.dismiss()
                // The menu dialog uses the popup's context, read after the popup is dismissed.
                ArticleMenuDialog(popup.context, article).show()
            }
        }
    }
}
