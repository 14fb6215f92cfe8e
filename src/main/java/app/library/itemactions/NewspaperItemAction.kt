/*
 * Handles clicks on a newspaper entry: a downloaded issue opens at once, an online click may first
 * show a throttled prompt offering automatic downloads, and an offline click on an undownloaded
 * issue shows an error. The prompt's count, last-shown date and opt-out live in the reader
 * preferences under the autodownload_prompt keys, so the limit is shared by every item that reads
 * them. The dialog buttons get listener objects built with this action, the context and forceOpen.
 * openIssue routes to the library reader, a document reader or a fragment-based issue screen.
 */
package app.library.itemactions

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.activation.DontShowAgainListener
import app.catalog.Newspaper
import app.core.ServiceLocator
import account.DialogDismissListener
import app.dispatch2.BaseActivity
import app.dispatch2.MultiActionClickListener
import transitions.AccountAuthorizer
import app.model.NetworkUtils
import app.model.PublicationItem
import app.model.RadioPublication
import app.reader.ReaderLauncher
import app.reader.ReaderRequest
import mn.CompositeDisposable
import subscription.SubscriptionRepository
import themes.ThemedContext
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.publications.model.Document

/**
 * The filter mode comes from the caller. autoDownloadEnabled gates the prompt, openInLibrary
 * together with forceOpen selects the library reader, and showServiceName decides whether the
 * service name reaches the issue screen.
 */
class NewspaperItemAction(
    newspaper: RadioPublication,
    subscription: CompositeDisposable,
    baseUrl: String,
    index: Int,
    position: Int,
    val openInLibrary: Boolean,
    val autoDownloadEnabled: Boolean,
    val showServiceName: Boolean,
    mode: NewspaperFilter.FilterKind
) : BaseItemAction(newspaper, subscription, baseUrl, index, position, mode) {
    /**
     * Throws ClassCastException if the base item is not a PublicationItem.
     */
    override val item: PublicationItem get() = super.item as PublicationItem

    override fun onItemClick(context: Context, itemView: View, forceOpen: Boolean) {
        // Dialogs use this themed wrapper, while the click's own context is still passed to the
        // listeners and to openIssue.
        val staticContext = ThemedContext(context, R.style.Theme_Pressreader_Info_Dialog_Alert)

        val issueService = ServiceLocator.getInstance().getIssueService()
        val selectedIssue = issueService.findIssue(item.cid, item.issueDate)

        // A downloaded issue skips the network check and the prompt entirely.
        if (selectedIssue != null && selectedIssue.isDownloaded) {
            openIssue(context, forceOpen)
        } else if (NetworkUtils.isNetworkAvailable()) {
            val currentService = android.support.v4.media.b_2.c()
            // Without auto-download enabled or a current service, the click falls through to
            // openIssue below.
            if (autoDownloadEnabled && currentService != null) {
                // The prompt is considered only when no subscription exists for this cid on the
                // current service.
                var autoDownloading = SubscriptionRepository.findSubscription(item.cid, currentService) == null

                if (autoDownloading) {
                    // The prompt is shown at most maxShownTimes times within intervalDays, unless turned off
                    val reader = ServiceLocator.getInstance().getReaderConfig()
                    autoDownloading =
                        if (reader.preferences.getBoolean("autodownload_prompt_dont_show", false)) {
                            false
                        } else {
                            val config = reader.appConfig.autoDownload
                            val maxShownTimes = config.maxShownTimes
                            val intervalDays = config.intervalDays
                            val now = System.currentTimeMillis()
                            // The day count is converted to milliseconds as a Long, so large
                            // values do not overflow Int. A missing shown date reads as 0, so the
                            // first check always resets the count. Each showing stores now as the
                            // new date, so the window restarts from the last showing.
                            if (now >= intervalDays * 86400000L + reader.preferences.getLong(
                                    "autodownload_prompt_shown_date", 0L
                                )
                            ) {
                                reader.preferences.edit().putInt(
                                    "autodownload_prompt_shown_times",
                                    0
                                ).apply()
                            }
                            var shownTimes = reader.preferences.getInt("autodownload_prompt_shown_times", 0)
                            // Example with maxShownTimes 3 and intervalDays 7: showings on days 0,
                            // 1 and 2 raise the count to 3. A click on day 5 falls before day 2
                            // plus 7, so there is no reset and no prompt. A click on day 9 resets
                            // the count to 0, and the prompt shows again.
                            if (shownTimes < maxShownTimes) {
                                // Count and date are stored before the dialog is built, so a
                                // showing counts whichever button is pressed.
                                shownTimes++
                                reader.preferences.edit().putInt("autodownload_prompt_shown_times", shownTimes)
                                    .apply()
                                reader.preferences.edit().putLong("autodownload_prompt_shown_date", now).apply()
                                true
                            } else {
                                false
                            }
                        }
                }

                // The count is read again after the increment above, so shownTooManyTimes is true
                // on the last allowed showing, for example the third of three. In that case the
                // neutral button offers don't-show-again instead of maybe-later.
                if (autoDownloading) {
                    val hasSupplements = item.hasSupplements()
                    val reader = ServiceLocator.getInstance().getReaderConfig()
                    val maxShownTimes = reader.appConfig.autoDownload.maxShownTimes
                    val shownTimes = reader.preferences.getInt("autodownload_prompt_shown_times", 0)
                    val shownTooManyTimes = shownTimes >= maxShownTimes

                    val builder = AlertDialog.Builder(staticContext)
                    builder.setTitle(R.string.auto_download_new_issues_question)
                    builder.setMessage(R.string.new_issues_will_be_automatically_downloaded)
                    // With supplements, the negative and positive buttons carry two download
                    // choices; otherwise there is one positive auto-download button.
                    if (hasSupplements) {
                        builder.setNegativeButton(
                            R.string.main_title_and_supplements,
                            SupplementsDownloadListener(this, staticContext, currentService, context, forceOpen)
                        )
                        builder.setPositiveButton(
                            R.string.main_title_only,
                            ProgressDialogCallback(this, staticContext, currentService, context, forceOpen)
                        )
                    } else {
                        builder.setPositiveButton(
                            R.string.auto_download,
                            AutoDownloadListener(this, staticContext, currentService, context, forceOpen)
                        )
                    }

                    if (shownTooManyTimes) {
                        builder.setNeutralButton(
                            R.string.dont_show_this_again,
                            DontShowAgainListener(this, context, forceOpen, 1)
                        )
                    } else {
                        builder.setNeutralButton(R.string.maybe_later, AutoOpenListener(this, context, forceOpen))
                    }

                    builder.show()
                    // Returning here leaves any further action to the dialog's listeners.
                    return
                }
            }
            // Reached while online whenever no prompt is shown: auto-download is off, there is no
            // current service, a subscription exists, the prompt is turned off, or the limit is
            // reached.
            openIssue(context, forceOpen)
        } else {
            // Offline and not downloaded: only an error dialog is shown, and the issue is not
            // opened.
            val builder = AlertDialog.Builder(staticContext)
            builder.setTitle(R.string.error_no_internet_connection)
            builder.setMessage(R.string.offline_item_click_promt)
            builder.setPositiveButton(R.string.btn_ok, DialogDismissListener.instance)
            builder.show()
        }
    }


    // -------------------------------------------------------------------------
    //  Methods
    // -------------------------------------------------------------------------
    fun downloadIssue(
        context: Context,
        service: Service,
        forceOpen: Boolean,
        onComplete: () -> Unit
    ) {
        // On success, onComplete is invoked directly. On error, a dialog shows the message with a
        // retry button built from the same arguments and a cancel button that receives onComplete
        // through MultiActionClickListener. This error dialog uses the passed context as given,
        // not the themed wrapper.
        SubscriptionRepository.deleteAndSync(
            item.cid, false, true, forceOpen, service, object : SubscriptionRepository.Callback {
                override fun onError(errorMessage: String?) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.error_network_error)
                    builder.setMessage(errorMessage)
                    builder.setPositiveButton(R.string.btn_retry, RetryListener(this@NewspaperItemAction, context, service, forceOpen, onComplete))
                    builder.setNegativeButton(R.string.btn_cancel, MultiActionClickListener(onComplete, 9))
                    builder.show()
                }

                override fun onSuccess() {
                    onComplete.invoke()
                }
            }
        )
    }

    /**
     * With openInLibrary and forceOpen both set, the issue opens in the reader from the main
     * activity, marked as from the library and auto-opened; if no main activity is found, nothing
     * happens. Otherwise the item must be a Newspaper, or the cast throws.
     */
    fun openIssue(context: Context, forceOpen: Boolean) {
        if (openInLibrary && forceOpen) {
            val baseActivity = AccountAuthorizer.findMainActivity(context)
            if (baseActivity != null) {
                val callback = ReaderRequest.ReaderCallback(NewspaperInfo().apply {
                    cid = item.cid
                    issueDate = item.issueDate
                })
                callback.fromLibrary = true
                callback.autoOpen = true
                ReaderLauncher.open(baseActivity as BaseActivity, callback, null)
            }
        } else {
            val publication = item as Newspaper
            if (publication.publicationType == Newspaper.PublicationType.Document) {
                // A document publication without a stored Document gets one built from its cid,
                // its title or an empty string, and RTL or LTR from the rtl flag; the context must
                // be a BaseActivity.
                var doc: Document? = publication.document
                if (doc == null) {
                    doc = Document(
                        publication.cid,
                        publication.title ?: "",
                        null,
                        if (publication.rtl) "RTL" else "LTR",
                        null,
                        null,
                        null
                    )
                }
                ReaderLauncher.openDocument(context as BaseActivity, doc)
            } else {
                val currentFragment = AccountAuthorizer.findFragment(context)
                if (currentFragment != null) {
                    // The service name is passed only when showServiceName is set and is null
                    // otherwise; if no fragment is found for the context, nothing opens.
                    val serviceName = if (showServiceName) item.serviceName else null
                    ServiceLocator.getInstance().getAccounts()
                        .openIssueFromFragment(currentFragment, item.cid, serviceName, item.issueDate)
                }
            }
        }
    }

    companion object {
        // Constants
        // ---------------------------------------------------------------------
        const val NO_FLAGS = 0
    }
}
