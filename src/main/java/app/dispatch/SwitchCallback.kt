/*
 * SwitchCallback adapts one target object and an integer kind to many callback interfaces:
 * reactive consumers and mapping functions, predicates, task callbacks, and listeners for dialogs,
 * links, tags, menus, activation and screen close. Each overridden method casts target, and its
 * own arguments, to the types that its branch expects. accept, apply, j and m choose the branch
 * with a when on kind; the other overrides ignore kind and use target directly. The pair given at
 * construction must therefore match the interface through which the instance is called, or the
 * first cast throws ClassCastException. The instance keeps no state beyond its two fields, and
 * every effect lands on the target or on shared services such as the event bus and the service
 * locator.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import bl.ErrorReporter
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.exception.RenewBookFailedException
import com.evsanor.pressreader.android.newspaperview.BaseRenderView
import com.evsanor.pressreader.android.oem.Main
import com.evsanor.pressreader.android.pageslider.PageSliderPresenter
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel
import com.evsanor.pressreader.android.view.ArticleText
import app.issue.Article
import app.issue.FeedTag
import app.issue.IssuePage
import app.issue.SourceType
import dg.CheckoutEvent
import dg.CheckoutFailure
import dg.CheckoutSuccess
import dh.AccountPresenter
import app.search.ToolbarFragment
import dk.LinksAdapter
import app.feed.FeedProvider
import app.dispatch.ArticleOpenAction as LibraryItemAction
import app.feed.LibraryProvider
import app.feed.ProfileFeed
import el.IssueAccessViewModel
import app.catalog.FalseOnError
import ff.DialogClickDispatcher
import app.tracking.DialogTransition
import app.tracking.SplashEvent
import app.tracking.SplashViewModel
import gc.PublicationsFragment
import gc.PublicationsPresenter
import app.library.LibraryEvent
import app.library.LibraryItem
import app.library.selection.ItemSelectionToggle
import app.library2.LibraryViewModel
import app.books.MyLibraryBookItem
import app.core.ServiceLocator
import hj.ArticleFeedItem
import hj.ArticleItem
import hj.EmptyFeedItem
import hj.SectionItem
import subscriptions.BundleController
import ie.MyLibraryDocumentItem
import app.bundles.StoreFragment
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import ui.dismiss.SyncController
import library.db.MyLibraryStore
import jl.IoUtils
import kj.CollectionsRepository
import kl.CollectionJson
import ld.ServiceDataLoader
import lf.CollectionsFragment
import m8.OnboardingService
import n8.CurrentIssue
import ui.ThumbnailHolder
import nj.CollectionChangedEvent
import nj.RequestResultEvent
import nl.DialogRequests
import app.feed2.CallbackDispatcher
import app.account.SectionListener
import app.model.ErrorResult
import app.model.ScreenCallbacks
import app.model.SubscriptionDetails
import app.holder.SuccessResult as SubscriptionInfo
import pd.LibraryItemChangedEvent
import pd.LibraryItemRemovedEvent
import pd.ServiceAuthorizedEvent
import pd.ServiceReloadedEvent
import pd.ServiceUpdatedEvent
import pe.IssueAccessStatus
import ph.FlowStatus
import ph.StatusMerger
import pj.BaseUrlEvent
import pj.CollectionInfo
import bus.EventBus
import app.account2.AccountState
import app.account2.AccountViewModel
import search.SearchRepository
import rh.PageThumbnailSource
import sf.ArticleDialog
import sf.SimpleActivity
import sg.SettingsActivity
import sh.CheckoutViewModel
import sh.OrderState
import app.library.itemactions.LibraryItemObserver
import app.library.itemactions.LibraryItemView
import app.observers.DismissClickListener
import uk.OnboardingResult
import vb.ServicePresenter
import ve.BookDetailsLoader
import ve.BooksPresenter
import ve.BooksViewModel
import galvevex.home.PagerFragment
import payment.ProgressAction
import payment.PurchaseViewModel
import payment.ViewState
import vl.OptionsMenu
import wd.DownloadController
import wf.BillingService
import wf.PurchaseQuery
import app.registration.SignInFragment
import app.activation.ActivationSession
import app.account3.MergeStrategy
import yf.LicenseLoader

/**
 * The same kind number means different things in different methods: kind 7 is a custom profile
 * tracker case in accept, a page slider presenter in apply and a service data loader in m.
 */
class SwitchCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, s5.a_2.a_3<Any?>, q9.a_2<Any?>, h7.a_2<Any?, Any?>, h7.c_2<Any?>, ActivationSession.Listener,
    nn.b_2<Any?, Any?>, OptionsMenu.OnItemClickListener, ScreenCallbacks.OnOpen, ScreenCallbacks.OnClose,
    nn.c_2<Any?, Any?, Any?>, ArticleText.LinkListener, TagsPanel.Listener, DialogRequests.Listener, nn.i_2<Any?>,
    nn.e<Any?> {

    /**
     * When the active dialog is showing, the request does nothing; a hidden dialog, or no dialog
     * at all, leads to showDialog.
     */
    override fun onDialogRequested() {
        val main = target as Main
        // The let block returns Unit, which is not null, so the elvis branch runs only when
        // activeDialog itself is null.
        main.activeDialog?.let {
            if (!it.isShowing) {
                main.showDialog()
            }
        } ?: main.showDialog()
    }

    /**
     * The type of o depends on kind. Any kind other than 0..30 falls to the CurrentIssue branch.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as AccountViewModel
                // Kind 0 turns any error from the account flow into the recovery error state,
                // carrying the Throwable unchanged.
                viewModel.state.value = AccountState.RecoveryStateError(o as Throwable)
            }
            1 -> {
                val presenter = target as ServicePresenter
                val event = o as ServiceReloadedEvent
                // Reload events for other services are ignored, so each presenter reloads only for
                // the service it was built with.
                if (event.service == presenter.service) {
                    presenter.reload()
                }
            }
            2 -> {
                val callback = target as ErrorReporter.Callback
                val throwable = o as Throwable
                ot.a_2.a.d(throwable)
                // A Throwable with a null message still gives the callback a non-null string, the
                // literal "Error is null".
                callback.onError(throwable.message ?: "Error is null")
            }
            3 -> {
                val fragment = target as PublicationsFragment
                fragment.updateService((o as ServiceUpdatedEvent).service)
            }
            4 -> {
                (target as PublicationsPresenter).refresh()
            }
            5 -> {
                val controller = target as SyncController
                val service = (o as ServiceAuthorizedEvent).service
                // Sync starts only when the event carries a service that is authorized and ready;
                // a null service or either false check skips it.
                if (service != null && service.isAuthorized && service.isReady()) {
                    controller.sync(true)
                }
            }
            6 -> {
                val holder = target as ThumbnailHolder
                val event = o as BaseUrlEvent
                // Relative paths get the event's base URL prepended with no separator added, so
                // base "B" and "img/a.jpg" become "Bimg/a.jpg"; anything starting with "http",
                // including https, is kept as is. The result is written back to the item.
                if (!holder.item.imageUrl.startsWith("http")) {
                    holder.item.imageUrl = event.baseUrl + holder.item.imageUrl
                }
                com.bumptech.glide.c_2.f(holder.imageView).s(holder.item.imageUrl).R(holder.imageView)
            }
            7 -> {
                val issue = target as SourceType
                val tracker = o as CustomProfileTracker
                // Kind 7 records an "issue.open" event for the target SourceType, using the
                // tracker that arrives as the value, with no extra data.
                tracker.track("issue.open", issue, null)
            }
            8 -> {
                (target as ot.a_2.a_3).d(o as Throwable)
            }
            9 -> {
                ActivationSession.handleError(target as ActivationSession, o as Throwable)
            }
            10 -> {
                (target as BundleController).refresh()
            }
            11 -> {
                val loader = target as ServiceDataLoader
                loader.load((o as ServiceUpdatedEvent).service)
            }
            12 -> {
                (target as DownloadController).update()
            }
            13 -> {
                // Kind 13 pairs the target string with the int array it receives and posts both on
                // the shared bus as one RequestResultEvent.
                EventBus.shared.post(RequestResultEvent(target as String, o as IntArray))
            }
            14 -> {
                val viewModel = target as BooksViewModel
                val message = (o as Throwable).message
                // A null message becomes an empty string in the copied books state, and false is
                // passed along with it.
                viewModel.books = viewModel.books.copy(message ?: "", false)
            }
            15 -> {
                (target as BooksPresenter).reload()
            }
            16 -> {
                val activity = target as Activity
                var message = (o as Throwable).message
                // Messages are resolved in order: an empty or null message becomes the network
                // error text, and two server codes are then swapped for localized texts. For
                // example, "BookmarkLimitExceeded" shows error_bookmark_limit_exceeded, and any
                // other message is shown as received.
                if (TextUtils.isEmpty(message)) {
                    message = ServiceLocator.instance.context.resources
                        .getString(R.string.error_network_error)
                }
                if (message == "BookmarkLimitPerIssueExceeded") {
                    message = ServiceLocator.instance.context.resources
                        .getString(R.string.error_bookmark_limit_per_issue_exceeded)
                } else if (message == "BookmarkLimitExceeded") {
                    message = ServiceLocator.instance.context.resources
                        .getString(R.string.error_bookmark_limit_exceeded)
                }
                ServiceLocator.instance.dialogs()
                    .createDialog(activity, activity.getString(R.string.error_dialog_title), message)
                    .show()
            }
            17 -> {
                val fragment = target as CollectionsFragment
                val event = o as CollectionChangedEvent
                // The adapter receives the changed collection's entries before refreshState runs.
                fragment.adapter().update(event.collection.entries)
                fragment.refreshState()
            }
            18 -> {
                val renderer = target as BaseRenderView.TileRenderer
                val tile = o as BaseRenderView.Tile?
                if (tile != null && renderer.isTileVisible(tile, renderer.viewport)) {
                    val provider = renderer.renderView.documentProvider
                    if (provider != null && provider.getDocument(tile.page, true) != null
                        && tile != renderer.lastRenderedTile && tile != renderer.renderingTile
                        && tile == renderer.requestedTile
                    ) {
                        // Priority 1 is Thread.MIN_PRIORITY, and it is set on whichever thread
                        // delivers the tile.
                        Thread.currentThread().priority = 1
                        // Marking the tile as in progress makes repeat requests for it fail the
                        // check above until renderingTile is cleared at the end.
                        renderer.renderingTile = tile
                        val document = renderer.renderView.documentProvider.getDocument(tile.page, true)
                        // Page size at tile scale: a page 800 units wide at scale 1.5 gives 1200.
                        // Both values go to renderOverlay below.
                        val pageWidth = (document.getWidth(tile.page) * tile.scale).toInt()
                        val pageHeight = (document.getHeight(tile.page) * tile.scale).toInt()
                        val width = renderer.renderView.width
                        val height = renderer.renderView.height
                        // A view that has not been laid out, with width or height zero, yields no
                        // buffer, and nothing is drawn.
                        val bitmap: Bitmap? = if (width > 0 && height > 0) {
                            // the shared buffer is rounded up to whole 256px blocks plus one spare block
                            val bufferHeight = (Math.ceil((height / 256.0f).toDouble()) + 1.0).toInt() * 256
                            // For a 1080 by 1920 view: 1080 / 256 = 4.22, ceil 5, plus 1 gives 6
                            // blocks, so 1536 wide; 1920 / 256 = 7.5, ceil 8, plus 1 gives 9, so
                            // 2304 high.
                            val bufferWidth = (Math.ceil((width / 256.0f).toDouble()) + 1.0).toInt() * 256
                            val buffer = renderer.buffer
                            var allocated = true
                            // The existing buffer is reused only when it is unrecycled and exactly
                            // the computed size; otherwise a new ARGB_8888 buffer is created and
                            // filled with -1, which is opaque white.
                            if (buffer == null || buffer.isRecycled
                                || buffer.width != bufferWidth || buffer.height != bufferHeight
                            ) {
                                try {
                                    renderer.buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888)
                                    Canvas(renderer.buffer).drawColor(-1)
                                } catch (e: OutOfMemoryError) {
                                    ot.a_2.a(e)
                                    allocated = false
                                } catch (e: Exception) {
                                    ot.a_2.a(e)
                                    allocated = false
                                }
                            }
                            if (allocated) renderer.buffer else null
                        } else {
                            null
                        }
                        if (bitmap != null) {
                            // The requested tile is checked again after buffer preparation; if
                            // another tile is now requested, the buffer is recycled undrawn.
                            if (tile == renderer.requestedTile) {
                                var rendered = false
                                // Rendering is serialized on the renderer. The document is fetched
                                // again inside the lock and skipped if it has been released.
                                synchronized(renderer) {
                                    val pageDocument = renderer.renderView.documentProvider.getDocument(tile.page, true)
                                    if (pageDocument != null && !pageDocument.isReleased) {
                                        // A transparent layer of the buffer's size is taken before
                                        // the buffer is cleared to white. Text is drawn on the layer
                                        // and composited onto the tile with overlayPaint.
                                        val watermarkLayer = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                                        val watermarkCanvas = Canvas(watermarkLayer)
                                        val tileCanvas = Canvas(bitmap)
                                        tileCanvas.drawColor(-1)
                                        val rect = tile.rect
                                        // Cache files live under tile cache dir / page number. At
                                        // scale 1.5, "%.0f" of 150.0 names the file "tile-150-"
                                        // followed by the rect's string form; Locale.US keeps the
                                        // number free of locale digits.
                                        val pageDir = File(
                                            BaseRenderView.getTileCacheDir(renderer.renderView),
                                            tile.page.toString()
                                        )
                                        val cacheFile = File(
                                            pageDir,
                                            String.format(Locale.US, "tile-%.0f-%s", tile.scale * 100.0f, tile.rect)
                                        )
                                        var fromCache = false
                                        // Empty files are ignored. Decoding uses RGB_565, and a
                                        // decode that returns null or throws falls through to a
                                        // full render.
                                        if (cacheFile.exists() && cacheFile.length() > 0L) {
                                            try {
                                                val options = BitmapFactory.Options()
                                                options.inPreferredConfig = Bitmap.Config.RGB_565
                                                val cached = BitmapFactory.decodeFile(cacheFile.absolutePath, options)
                                                if (cached != null) {
                                                    tileCanvas.drawBitmap(cached, 0.0f, 0.0f, null)
                                                    fromCache = true
                                                }
                                            } catch (e: Throwable) {
                                                ot.a_2.a(e)
                                            }
                                        }
                                        // A cached tile counts as rendered without a new
                                        // watermark, because tiles are saved only after the
                                        // watermark layer has been composited onto them.
                                        if (fromCache) {
                                            rendered = true
                                        } else {
                                            var slow = false
                                            try {
                                                val startTime = System.currentTimeMillis()
                                                rendered = pageDocument.renderPageSliceToBitmapWithBackground(
                                                    bitmap, tile.page, rect.left, rect.top, rect.width(), rect.height(),
                                                    tile.scale, tile.scale, renderer.renderView.pageBackgroundColor
                                                )
                                                // Only the render call is timed; a render over 1000
                                                // ms marks the tile as slow.
                                                slow = System.currentTimeMillis() - startTime > 1000L
                                                // The watermark is added only after a successful
                                                // render and only when the app configuration enables
                                                // it. Its text comes from the service found by the
                                                // library item's service name.
                                                if (rendered && ServiceLocator.instance.appConfiguration.watermark.enabled) {
                                                    val service = ServiceLocator.instance.serviceManager.find(
                                                        renderer.renderView.issueController.issueLayout.myLibraryItem.serviceName
                                                    )
                                                    val text = renderer.renderView.watermarkProvider.getText(service)
                                                    // the watermark text is repeated on a 512px grid with a random offset per cell
                                                    for (column in 0 until bitmap.width / 512 + 1) {
                                                        for (row in 0 until bitmap.height / 512 + 1) {
                                                            // For column 0, x falls in [0, 50); for column 2,
                                                            // nextInt(100) - 50 + 1024 gives [974, 1074). A
                                                            // buffer 1536 wide yields 1536 / 512 + 1 = 4
                                                            // columns, and rows work the same way from a
                                                            // baseline of textSize + row * 512.
                                                            val xJitter = if (column == 0) 0 else 50
                                                            val x = (Random().nextInt(xJitter + 50) - xJitter + column * 512).toFloat()
                                                            val y = renderer.renderView.watermarkPaint.textSize + row * 512
                                                            val yJitter = if (row == 0) 0 else 50
                                                            val yOffset = Random().nextInt(yJitter + 50) - yJitter
                                                            watermarkCanvas.drawText(
                                                                text, x, y + yOffset,
                                                                renderer.renderView.watermarkPaint
                                                            )
                                                        }
                                                    }
                                                    // The whole layer is drawn onto the tile in one pass
                                                    // with overlayPaint, so the text's look depends on
                                                    // both paints.
                                                    tileCanvas.drawBitmap(
                                                        watermarkLayer, 0.0f, 0.0f,
                                                        renderer.renderView.overlayPaint
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                ot.a_2.a(e)
                                                rendered = false
                                            }
                                            // slow pages are cached on disk for the next request
                                            if (rendered && slow) {
                                                try {
                                                    BaseRenderView.saveTile(renderer.renderView, bitmap, cacheFile)
                                                } catch (e: Throwable) {
                                                    ot.a_2.a(e)
                                                }
                                            }
                                        }
                                        // The temporary layer is recycled on every path through
                                        // the lock, whether the tile came from cache, rendered or
                                        // failed.
                                        watermarkLayer.recycle()
                                    }
                                }
                                if (rendered) {
                                    var hasOverlay = false
                                    // Each overlay whose bounds intersect the tile gets its image
                                    // replaced by renderOverlay's result, which can be null;
                                    // overlays without bounds are left untouched.
                                    if (tile.overlays.size > 0) {
                                        for (overlay in tile.overlays) {
                                            val bounds = overlay.bounds
                                            if (bounds != null && Rect.intersects(tile.rect, bounds)) {
                                                val image = renderer.renderOverlay(overlay, bitmap, tile.rect, pageWidth, pageHeight)
                                                overlay.image = image
                                                if (image != null) {
                                                    hasOverlay = true
                                                }
                                            }
                                        }
                                    }
                                    bitmap.recycle()
                                    // lastRenderedTile is set only when an overlay image was
                                    // produced, a callback exists, and the tile is still visible
                                    // and not invalidated.
                                    if (hasOverlay && renderer.callback != null
                                        && renderer.isTileVisible(tile, renderer.viewport) && !tile.isInvalidated()
                                    ) {
                                        renderer.lastRenderedTile = tile
                                    }
                                }
                            } else {
                                bitmap.recycle()
                            }
                        }
                        // Every tile that passed the first checks ends here, even after a failed
                        // allocation or render, so the in-progress mark is always cleared.
                        // postInvalidate is the View call usable off the UI thread.
                        renderer.renderingTile = null
                        renderer.renderView.postInvalidate()
                    }
                }
            }
            19 -> {
                val main = target as Main
                val article = o as Article
                // Kind 19 first opens the article through the article action on Main, then shows
                // it in an ArticleDialog through the dialog router with DialogTransition.
                LibraryItemAction(main).open(article)
                val router = main.dialogRouterFragment
                val dialog = ArticleDialog()
                dialog.article = article
                router.showDialog(dialog, null, DialogTransition)
            }
            20 -> {
                val viewModel = target as SplashViewModel
                val status = FlowStatus.fromValue((o as OnboardingResult).status)
                val settings = viewModel.userSettings
                android.support.v4.media.a_2.f(settings.preferences, "show_onboarding_experiment_state", false)
                // Kind 20 resets the splash and onboarding flags before reporting the onboarding
                // status, using the Android main-thread scheduler. The observer is added to the
                // view model's disposables.
                settings.preferences.edit().putBoolean("is_splash_passed", false).apply()
                settings.setOnboardingPending(true)
                val disposables = viewModel.disposables
                val single = OnboardingService.sendStatus(OnboardingService(), status).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                val observer = rn.g_2<Any?>(CallbackDispatcher(viewModel, 26), pn.a_2.e)
                single.d(observer)
                disposables.b(observer)
            }
            21 -> {
                (target as View).visibility = if (!(o as Boolean)) View.GONE else View.VISIBLE
            }
            22 -> {
                val activity = target as SettingsActivity
                if (o as Boolean) {
                    activity.showProgressDialog(null)
                } else {
                    activity.hideProgressDialog()
                }
            }
            23 -> {
                (target as PagerFragment).pagerAdapter.g()
            }
            24 -> {
                val presenter = target as AccountPresenter
                // A null event, a null service or an unauthorized service leaves the account
                // presenter alone.
                val event = o as ServiceUpdatedEvent?
                if (event != null) {
                    val service = event.service
                    if (service != null && service.isAuthorized) {
                        presenter.reload()
                    }
                }
            }
            25 -> {
                (target as StoreFragment).update()
            }
            26 -> {
                val viewModel = target as LibraryViewModel
                val event = o as ItemSelectionToggle
                // The toggle adds or removes the single item, and the whole selection is then
                // pushed to itemsSetLiveData as a Set.
                if (event.selected) {
                    viewModel.selectedItems.add(event.item)
                } else {
                    viewModel.selectedItems.remove(event.item)
                }
                viewModel.itemsSetLiveData.c(viewModel.selectedItems as Set<LibraryItem>)
            }
            27 -> {
                val viewModel = target as CheckoutViewModel
                val result = (o as CheckoutEvent).result
                // Kind 27 maps a failure to ErrorResult. On success it looks for the first receipt
                // with is-new-order "1": none gives OrderState.None, and one gives Download or
                // Open depending on the stored issue response's autoDownload. A result that is
                // neither type finds no receipts and so gives None.
                val state = if (result is CheckoutFailure) {
                    ErrorResult(result.error)
                } else {
                    val receipts = (result as? CheckoutSuccess)?.response?.child("receipts")?.children
                    val newOrder = receipts?.firstOrNull { it.attributes["is-new-order"] == "1" }
                    val orderState = if (newOrder == null) {
                        OrderState.None
                    } else {
                        val response = viewModel._getIssueResponse
                        if (response.autoDownload) OrderState.Download(response) else OrderState.Open(response)
                    }
                    SubscriptionInfo(orderState)
                }
                viewModel._state.l(state)
            }
            28 -> {
                val viewModel = target as PurchaseViewModel
                val throwable = o as Throwable
                // Progress is switched off first; the error state is then built from the current
                // state value plus an ErrorResult wrapping the throwable.
                viewModel.dispatch(ProgressAction(false))
                val state = ViewState.withResult(viewModel.state.value as ViewState?, ErrorResult<Any?>(throwable))
                viewModel.mutableState.setValue(state)
            }
            29 -> {
                val itemAction = target as app.library.itemactions.LibraryItemAction
                // Edit mode is stored and sent on to the item's views, which frame it while on.
                itemAction.isInEditMode = o as Boolean
                itemAction.editModeSubject.c(itemAction.isInEditMode)
            }
            30 -> {
                val fragment = target as ui.GiftedIssueCampaignFragment
                val userData = o as campaign.CampaignUserData
                // The campaign's logo, its relative path resolved against the service's base
                // address like the background image's.
                var url: String? = fragment.session.logoImageUrl
                // Prefixing happens only when the base URL is non-empty. A null logo URL is passed
                // to Glide unchanged.
                if (url != null && !url.startsWith("http") && !TextUtils.isEmpty(userData.baseUrl)) {
                    url = userData.baseUrl + url
                }
                com.bumptech.glide.Glide.with(fragment.logoImage).load(url).into(fragment.logoImage)
            }
            else -> {
                val currentIssue = target as CurrentIssue
                val event = o as ServiceUpdatedEvent
                (currentIssue.disposables as mn.a_2).d()
                // The service is replaced before reload so that reload works against the new
                // service from the event.
                currentIssue.service = event.service
                currentIssue.reload()
            }
        }
    }

    override fun apply(o: Any): Any? {
        return when (kind) {
            0 -> {
                target as DefaultResult
            }
            1 -> {
                val manager = target as ProfileManager
                val profile = o as CustomProfile
                // Kind 1 loads the profile by its id and version from the manager's own profile
                // store.
                manager.loadProfile(profile.id, profile.version, manager.profileStore).F()
            }
            2 -> {
                val keys = target as Set<String>
                val results = o as Array<*>
                // Keys and results are paired by position: the nth key in the set's iteration
                // order gets the "collections" array of the nth result. Keys {a, b} with results
                // [r0, r1] map a to r0's entries and b to r1's.
                val map = HashMap<String, HashSet<CollectionInfo>>(keys.size)
                var index = 0
                for (key in keys) {
                    val collections = (results[index] as JsonElement).asJsonObject.get("collections").asJsonArray
                    index++
                    val set = HashSet<CollectionInfo>(collections.size())
                    for (i in 0 until collections.size()) {
                        set.add(CollectionInfo(collections.get(i).asJsonObject))
                    }
                    map[key] = set
                }
                map
            }
            3 -> {
                val builder = target as Uri.Builder
                // The throwable is passed on, and the builder is built anyway, giving whatever URI
                // it held at the failure.
                ot.a_2.a.d(o as Throwable)
                builder.build()
            }
            4 -> {
                val billing = target as BillingService
                val inAppList = o as List<*>
                val paramsBuilder = m3.l_2.a_2()
                // "subs" is the Play Billing product type for subscriptions; the in-app list and
                // these params go together into one PurchaseQuery.
                paramsBuilder.a = "subs"
                val params = m3.l_2(paramsBuilder)
                xn.b_2<Any?>(PurchaseQuery(billing, params, inAppList))
            }
            5 -> {
                LicenseLoader.Result(target as License, null)
            }
            6 -> {
                val item = target as MyLibraryBookItem
                // The renew failure is stored and a library refresh is posted before the error
                // result is built, so the list shows the failed state.
                item.renewFailed = true
                MyLibraryStore.update(item)
                EventBus.shared.post(LibraryEvent.Refresh())
                jn.u_2.n<Any?>(RenewBookFailedException())
            }
            7 -> {
                val presenter = target as PageSliderPresenter
                val page = o as IssuePage
                // Kind 7 wraps the presenter, the page and the presenter's document provider in
                // one PageThumbnailSource.
                xn.b_2<Any?>(PageThumbnailSource(presenter, page, presenter.documentProvider))
            }
            8 -> {
                val provider = target as FeedProvider
                val items = o as List<ArticleItem>
                // The provider's filter is applied only to items of type 2, which are cast to
                // ArticleFeedItem; with no filter the list passes through untouched.
                if (provider.filter != null) {
                    for (item in items) {
                        if (item.getType() == 2) {
                            (item as ArticleFeedItem).article.setFilter(provider.filter)
                        }
                    }
                }
                jn.u_2.s(items)
            }
            9 -> {
                val feed = target as ProfileFeed
                val root = (o as JsonElement).asJsonObject
                // Kind 9 handles three cases: a missing or non-array "Articles" gives an
                // IOException result; an empty array sets hasMore to false and yields a single
                // EmptyFeedItem; otherwise "Token" is stored before the articles are loaded.
                if (root.has("Articles")) {
                    val element = root.get("Articles")
                    if (element.isJsonArray) {
                        val articles = element.asJsonArray
                        if (articles.size() == 0) {
                            feed.hasMore = false
                            val list = ArrayList<Any?>()
                            list.add(EmptyFeedItem())
                            return jn.u_2.s(list)
                        }
                        feed.token = root.get("Token").asString
                        return feed.loadArticles(articles)
                    }
                }
                jn.u_2.n<Any?>(IOException("Something went wrong"))
            }
            10 -> {
                val provider = target as LibraryProvider
                val articles = o as List<Article>
                // The translation is written only when the provider is not yet flagged as saved
                // and a display language is set. This branch does not set the flag itself.
                if (!provider.translationSaved && provider.displayLanguage != null) {
                    val database = ServiceLocator.instance.database
                    database.saveTranslation(
                        provider.libraryItem.cid,
                        provider.libraryItem.issueDateString,
                        provider.displayLanguage,
                        provider.libraryItem.language
                    )
                }
                provider.loaded = true
                val items = LinkedList<Any>()
                val keys = HashSet<String>()
                var sectionName: String? = null
                for (article in articles) {
                    // Page and source come from the layout entry with the same id; an article
                    // missing from the layout gets an empty IssuePage and SourceType.
                    val match = provider.layout.articles.values.firstOrNull { it.id == article.id }
                    var page = match?.page
                    if (page == null) {
                        page = IssuePage()
                    }
                    article.page = page
                    article.source = match?.source ?: SourceType()
                    // a header item starts every new section; duplicates are only skipped within a section
                    if (!TextUtils.equals(sectionName, page.sectionName)) {
                        sectionName = page.sectionName
                        items.add(SectionItem(sectionName, page.pageNumber))
                        keys.clear()
                    }
                    // With sections A, A, B where article u appears twice in A and once in B, the
                    // second u in A is skipped. The u in B is kept because the keys were cleared
                    // when B started.
                    val key = article.uniqueId
                    if (!keys.contains(key)) {
                        // A layout is created only for articles that have none, so existing
                        // layouts are kept.
                        if (article.layout == null) {
                            article.layout = provider.layoutManager.createLayout(article)
                        }
                        items.add(ArticleFeedItem(article, ArticleFeedItem.Options(true, true, true, true)))
                        keys.add(key)
                    }
                }
                jn.o_2.k(items)
            }
            11 -> {
                val repository = target as CollectionsRepository
                val collection = o as Collection
                val element = JsonParser().parse(
                    IoUtils.readStream(ServiceLocator.instance.context.openFileInput("collections_cache")).toString()
                )
                val collections = element.asJsonArray
                val builder = CollectionJson.Builder()
                builder.json.addProperty("type", collection.type)
                builder.json.addProperty("name", collection.name)
                builder.json.addProperty("isPublic", collection.isPublic)
                // A non-empty server id wins; otherwise the local id is used, and with neither,
                // the entry has no id field.
                if (!TextUtils.isEmpty(collection.collectionId)) {
                    builder.setCollectionId(collection.collectionId)
                } else {
                    val localId = collection.localId
                    if (localId != null) {
                        builder.setLocalId(localId)
                    }
                }
                collections.add(builder.json)
                repository.saveCache(element)
                element
            }
            12 -> {
                val loader = target as SearchRepository.Loader
                val state = loader.owner.state
                // The items are written into the owner's existing state object, and that same
                // object is returned rather than a copy.
                state.data.items = o as List<Any?>
                state
            }
            else -> {
                val viewModel = target as IssueAccessViewModel
                val issueAccessStatus = o as IssueAccessStatus
                val productId = viewModel.model.purchase.subscription.pendingProductId
                // The pending product id is cleared only for in-app billing, when an id is pending
                // and the purchase check gives false. The access status is passed on unchanged in
                // every case.
                if (!viewModel.config.billing.isExternal && productId != null) {
                    val purchased = viewModel.billingService.isPurchased(ms.a_2.T(productId))
                    if (!(xn.s_2<Any?>(purchased, FalseOnError.INSTANCE, null).f() as Boolean)) {
                        viewModel.model.purchase.subscription.pendingProductId = null
                    }
                }
                jn.u_2.s(issueAccessStatus)
            }
        }
    }

    /**
     * The login is tracked as "email" whether or not activation succeeded; the service argument is
     * not used.
     */
    override fun onActivated(success: Boolean, service: Service?) {
        val fragment = target as SignInFragment
        fragment.viewModel().analytics.trackLogin("email")
        fragment.completeSignIn(success, true)
    }

    /**
     * Shows a themed confirmation titled with the app name, whose message contains the URL. btn_no
     * only dismisses, and btn_yes hands the holder and URL to DialogClickDispatcher with kind 1.
     */
    override fun onLinkClick(url: String) {
        val holder = target as LinksAdapter.LinkViewHolder
        val builder = androidx.appcompat.app.b_2.a_2(
            holder.itemView.context,
            R.style.Theme_Pressreader_Info_Dialog_Alert
        )
        builder.j(R.string.app_name)
        val message = holder.itemView.context.getString(R.string.navigate_external_link, url)
        builder.a.f = message
        builder.d(R.string.btn_no, DismissClickListener.firstDismiss)
        builder.g(R.string.btn_yes, DialogClickDispatcher(holder, url, 1))
        builder.l()
    }

    /**
     * Always returns null. The !! throws NullPointerException if k() yields null on the second
     * path.
     */
    override fun e(task: h7.g_2<Any?>): Any? {
        val source = target as h7.h_2<Any?>
        if (task.p()) {
            source.d(task.l())
        } else {
            source.c(task.k()!!)
        }
        return null
    }

    /**
     * Skip returns the second status and Overwrite returns the first. Under Merge, COMPLETED with
     * CANCELLED_OR_ABORTED gives COMPLETED, while CANCELLED_OR_ABORTED with any other status gives
     * CANCELLED_OR_ABORTED.
     */
    override fun f(o: Any?, o1: Any?): Any? {
        val merger = target as StatusMerger
        val fromStatus = o as FlowStatus
        val toStatus = o1 as FlowStatus
        return when (merger.strategy) {
            MergeStrategy.Skip -> toStatus
            MergeStrategy.Overwrite -> fromStatus
            // a completed status wins over a cancelled one, which wins over anything else
            MergeStrategy.Merge -> when {
                fromStatus == FlowStatus.COMPLETED || toStatus == FlowStatus.COMPLETED -> FlowStatus.COMPLETED
                fromStatus == FlowStatus.CANCELLED_OR_ABORTED || toStatus == FlowStatus.CANCELLED_OR_ABORTED ->
                    FlowStatus.CANCELLED_OR_ABORTED
                else -> toStatus
            }
        }
    }

    override fun onTagClick(tag: FeedTag) {
        val listener = target as SectionListener
        // The tapped tag is wrapped in a HomeFeedSection and opened through the target listener.
        listener.openSection(HomeFeedSection(tag))
    }

    /**
     * Kind 19 matches change events for the observed item: documents and books by cid alone, other
     * items by cid and issue date. Every other kind matches removal events by cid and issue date.
     */
    override fun j(o: Any?): Boolean {
        return when (kind) {
            19 -> {
                val observer = target as LibraryItemObserver
                val event = o as LibraryItemChangedEvent
                val item = event.item
                if (item !is MyLibraryDocumentItem && item !is MyLibraryBookItem) {
                    item.cid == observer.libraryItem.cid && event.item.issueDate == observer.libraryItem.issueDate
                } else {
                    item.cid == observer.libraryItem.cid
                }
            }
            else -> {
                val view = target as LibraryItemView
                val item = (o as LibraryItemRemovedEvent).item
                view.libraryItem.cid == item.cid && view.libraryItem.issueDate == item.issueDate
            }
        }
    }

    override fun onClose() {
        (target as SimpleActivity).finish()
    }

    /**
     * Kinds 7 and 8 ignore null values and push non-null ones to the loader's relay. Any kind
     * other than 7, 8 or 12 stores a non-null subscription and refreshes the view; a null
     * subscription leaves the model unchanged.
     */
    override fun m(o: Any?, o1: Any?) {
        when (kind) {
            7 -> {
                val loader = target as ServiceDataLoader
                val map = o as Map<*, *>?
                if (map != null) {
                    loader.dataRelay.c(map)
                }
            }
            8 -> {
                val loader = target as BookDetailsLoader
                val element = o as JsonElement?
                if (element != null) {
                    loader.dataRelay.c(element)
                }
            }
            12 -> {
                val viewModel = target as SplashViewModel
                val subscription = o as SubscriptionDetails
                // For a trial, the remaining time is measured to the end time of the period chosen
                // from getPeriods; otherwise it is measured to the expiration date.
                val remaining: Long = if (subscription.isTrial()) {
                    val period = lo.q.E1(subscription.getPeriods())
                    subscription.remainingTime(Date(period.endTime))
                } else {
                    subscription.remainingTime(subscription.expirationDate)
                }
                val active = subscription.isActive()
                // The notice is suppressed only for a trial that auto-renews.
                val showNotice = !subscription.isTrial() || !subscription.autoRenew
                viewModel.events.l(SplashEvent.Subscription(active, remaining, showNotice))
            }
            else -> {
                val viewModel = target as IssueAccessViewModel
                val subscription = o as SubscriptionDetails?
                ot.a_2.a.d(o1 as Throwable?)
                if (subscription != null) {
                    viewModel.model.purchase.subscription = subscription
                    viewModel.updateSubscription()
                    viewModel.updateView()
                }
            }
        }
    }

    /**
     * The position is ignored. Any open popup is dismissed and the menu button refreshed, each
     * only when present.
     */
    override fun onItemClick(position: Int) {
        val fragment = target as ToolbarFragment
        val popup = fragment.popup
        if (popup != null) {
            popup.dismiss()
        }
        val button = fragment.menuButton
        if (button != null) {
            fragment.updateMenuButton(button)
        }
    }

    override fun b(): Any? {
        (target as q5.k_2).i.b()
        // Always returns null after the call on the target.
        return null
    }

    override fun h(bundle: Bundle?) {
        (target as o9.a_2<*>).a.h(bundle)
    }

    override fun l(task: h7.g_2<Any?>) {
        // The task is not used; only the target Intent is passed on.
        ra.f0_2.b(target as Intent)
    }
}
