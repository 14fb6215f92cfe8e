/*
 * Gathers many unrelated single-method callbacks into one class, and each callback casts the
 * captured target to the type its body needs. For apply, f and j, the kind number chooses which
 * branch runs. Every other interface method ignores kind and always uses the same body. The only
 * state is the immutable target and kind pair, so callers must build each instance with a target
 * whose type matches the branch that kind selects, or the casts throw ClassCastException.
 */
package com.appboy.ui.inappmessage

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog3.ArticleApi
import articles.ArticleToolbar
import auth.SignInFragment
import billing.BillingManager
import billing.PurchasesCallable
import books.BooksViewModel
import bus.EventBus
import callbacks.DispatchingCallback
import com.appboy.ui.inappmessage.listeners.IWebViewClientStateListener
import com.google.gson.JsonElement
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.Catalog
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage
import com.evsanor.pressreader.android.core.catalog.books.model.BooksLicenses
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.newspaperview.BaseRenderView
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel
import com.evsanor.pressreader.android.view.CreatePageSetContextView
import com.evsanor.pressreader.android.view.PagesView
import config.AppConfig
import config.ConfigRepository
import dialogs.ActionsDialog
import drm.RenewResult
import events.TagsChangedEvent
import app.issue.FeedTag
import flow.FlowRepository
import holders.ServiceHolder
import imaging.BitmapLoader
import issues.IssuesFragment
import items.FeedFooter
import feed.FeedItem
import java.io.IOException
import jn.u_2
import json.JsonParsers
import licensing.LicenseRenewer
import listing.ListingAdapter
import listing.ListingLoader
import app.core.ServiceLocator
import mapping.PurchaseMappers
import messages.IssueEvent
import app.serviceevents.ServiceEvent
import nn.i_2
import offers.TrialOffer
import p0.p0_2
import p0.t_2
import paging.PagedLoader
import parsing.ArticleParser
import profiles.Profile
import publications.PublicationsFragment
import request.Error
import request.RequestResponse
import request.Success
import screens.ContentFragment
import app.feed.SearchParams
import search.SearchRepository
import sheets.DetailsDialog
import state.AuthorizationFlow
import app.model.Resource
import state.UserSubscription
import store.ProductsResult
import tags.TagsAdapter
import tags.TagsRepository
import trial.TrialViewModel
import viewer.PageViewer

/**
 * Shared implementation of many single-method callbacks; [kind] selects which body runs
 * for the methods that are used by several call sites, [target] is the captured receiver.
 */
class SwitchingCallback(
        @JvmField val target: Any,
        @JvmField val kind: Int
            ) :
        IWebViewClientStateListener,
        t_2,
        s5.a_2.a_3<Any?>,
        r9.b_2<Any?>,
        h7.a_2<Any?, Any?>,
        ArticleToolbar.Listener,
        nn.c_2<Any?, Any?, Any?>,
        ListingAdapter.Listener,
        jn.e,
        AuthorizationFlow.Callback,
        SwipeRefreshLayout.OnRefreshListener,
        i_2<Any?>,
        TagsPanel.Listener,
        PageViewer.Listener,
        PagesView.Listener,
        io.reactivex.functions.Function<Any?, Any?> {

    /**
     * The owner's selectedTags set is cleared and refilled in place rather than replaced, so any
     * other reference to the same set instance sees the new selection before the handler is
     * notified and the TagsChangedEvent is posted.
     */
    override fun onTagsSelected(selection: Set<String>) {
        val handler = target as TagsAdapter.SelectionHandler
        handler.owner.selectedTags.clear()
        handler.owner.selectedTags.addAll(selection)
        handler.onSelectionChanged(selection)
        EventBus.instance.post(TagsChangedEvent())
    }

    /**
     * RxJava map function: each kind below expects its own target and value types. Any kind other
     * than 0 through 12 falls to the final branch.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            // Writes the config as JSON under the "config" key, updates the repository's in-memory
            // copy, passes it to AppConfig.fetch(), copies its options into the owner's settings,
            // and returns the same config so the stream continues with it.
            0 -> {
                val repository = target as ConfigRepository
                val config = value as AppConfig
                val storage = repository.storage
                val editor = storage.edit()
                editor.putString("config", repository.gson.toJson(config))
                editor.apply()
                repository.config = config
                AppConfig.fetch().c(config)
                repository.owner.settings.options = config.options
                config
            }
            1 -> {
                val fragment = target as ContentFragment
                val text = value as String
                // A null statusView skips the refresh, and the text always passes through
                // unchanged.
                fragment.statusView?.refresh()
                text
            }
            2 -> {
                val profile = target as Profile
                val collections = value as JsonElement
                // Tags the collections JSON with the profile id so later stages know which profile
                // it belongs to.
                Pair(profile.id, collections)
            }
            3 -> {
                val response = value as RequestResponse
                val result = response.result
                // Any result that is not Success is cast to Error and its exception rethrown, so
                // the stream terminates with that error instead of emitting.
                if (result !is Success) {
                    throw (result as Error).exception
                }
                val node = result.value
                // True only when the issue node's result attribute is exactly "0". Any other
                // value, including a missing attribute, gives false.
                val isIssueResult = node.getChild("issue").attributes["result"] == "0"
                val products = node.getChild("products").children.map { child ->
                    val attributes = child.attributes
                    // Each child of the products node becomes one IapProduct. Every boolean flag
                    // is true only for the exact string "1", so "0", "true" or a missing attribute
                    // all yield false.
                    IapProduct(
                            attributes["product-name"],
                            attributes["sku"],
                            attributes["is-subscription"] == "1",
                            attributes["non-consumable"] == "1",
                            attributes["is-renewable"] == "1",
                            attributes["back-issues"],
                            attributes["internal-bundle-id"]
                    )
                }
                ProductsResult(isIssueResult, products.toList())
            }
            4 -> {
                // The incoming value is ignored. The view model's status must already be
                // Resource.Loaded here, otherwise the cast throws.
                val viewModel = target as BooksViewModel
                @Suppress("UNCHECKED_CAST")
                (viewModel.status as Resource.Loaded<Boolean>).data
            }
            5 -> {
                val element = value as JsonElement
                // Serialises the element back to text and reparses it with the BooksLicenses
                // adapter. A null parse result emits null rather than an empty list.
                val licenses = JsonParsers.adapter(BooksLicenses::class.java)
                        .fromJson(element.toString()) as BooksLicenses?
                licenses?.items
            }
            6 -> {
                val licenseWithMessage = target as LicenseRenewer.LicenseWithMessage
                val renewResult = value as RenewResult
                // Keeps the license and message alongside the renew result so the next stage has
                // all three.
                Pair(renewResult, licenseWithMessage)
            }
            7 -> {
                val message = target as BookRenewLicenseMessage
                val license = value as License
                LicenseRenewer.LicenseWithMessage(license, message)
            }
            8 -> {
                val loader = target as PagedLoader
                val data = value as Pair<*, *>
                // The first element of the pair becomes the next page token and must be a non-null
                // String for the cast to succeed. Only the second element, the item list, is
                // emitted.
                loader.nextToken = data.first as String
                data.second as List<*>
            }
            9 -> {
                val repository = target as SearchRepository
                val response = value as JsonElement
                val jObject = response.asJsonObject
                // Counted for every response, including ones that end up returning an empty list.
                repository.requestCount++
                if (jObject.has("Items")) {
                    val items = jObject.get("Items")
                    // A missing Items key, a non-array value or an empty array all fall through to
                    // the empty list at the end.
                    if (items.isJsonArray && items.asJsonArray.size() > 0) {
                        val itemsArray = items.asJsonArray
                        val regionIds = HashSet<String>()
                        for (item in itemsArray) {
                            val itemObject = item.asJsonObject
                            // Items with an absent or JSON-null RegionId are left untouched. The
                            // others get Id set to the region id and Type set to 1. Because the
                            // ids go into a set, hits with RegionId "a", "a", "b" request articles
                            // for just {"a", "b"}.
                            if (itemObject.get("RegionId") != null && !itemObject.get("RegionId").isJsonNull) {
                                val regionId = itemObject.get("RegionId").asString
                                itemObject.addProperty("Id", regionId)
                                itemObject.addProperty("Type", 1)
                                regionIds.add(regionId)
                            }
                        }
                        val params = SearchParams()
                        params["language"] = null
                        params["language"] = null
                        // Load the articles of the regions found in the search result
                        val articlesResponse = ArticleApi.getItems(
                                ServiceLocator.getInstance().getServiceManager().getCurrentService(),
                                regionIds,
                                "search",
                                params
                        ).E(go.a_2.b).f() as JsonElement?
                        if (articlesResponse != null) {
                            val articlesObject = articlesResponse.asJsonObject
                            if (articlesObject.has("Articles") && !articlesObject.get("Articles").isJsonNull) {
                                val articles = articlesResponse.asJsonObject.get("Articles").asJsonArray
                                // The parsed list is pre-sized to the article count, although
                                // skipped articles can leave it shorter.
                                val elements = ArrayList<JsonElement>(articles.size())
                                for (element in articles) {
                                    elements.add(element)
                                }
                                val result = ArrayList<FeedItem>(articles.size())
                                val parser = ArticleParser()
                                for (element in elements) {
                                    val articleObject = element.asJsonObject
                                    // Each article is parsed on its own. A throwable is caught and
                                    // passed on with the "SearchRepository" string, and parsing
                                    // continues, so one bad article does not lose the page. Null
                                    // parse results are also dropped.
                                    try {
                                        val item = parser.parse(articleObject, false)
                                        if (item != null) {
                                            result.add(item)
                                        }
                                    } catch (e: Throwable) {
                                        val tree = ot.a_2.a
                                        tree.o("SearchRepository")
                                        tree.l(e)
                                    }
                                }
                                // Returns straight out of apply with the parsed list, bypassing
                                // the fallback below.
                                return result
                            }
                        }
                    }
                }
                // Reached when there are no usable items, the article request gives null, or
                // Articles is missing or JSON null.
                ArrayList<FeedItem>()
            }
            10 -> {
                val repository = target as FlowRepository
                val flowObjects = value as List<*>
                repository.mapFlowObjects(flowObjects)
            }
            11 -> {
                val loader = target as ListingLoader
                val element = value as JsonElement
                // A JSON null body marks the listing complete and emits an empty page.
                if (element.isJsonNull) {
                    loader.isComplete = true
                    u_2.s(ArrayList<FeedItem>())
                } else {
                    val jsonObject = element.asJsonObject
                    if (jsonObject.has("items") && jsonObject.get("items").isJsonArray) {
                        val items = jsonObject.get("items").asJsonArray
                        if (items.size() == 0) {
                            // An empty page ends the listing
                            loader.isComplete = true
                            val result = ArrayList<FeedItem>()
                            val current = loader.items
                            // A footer is appended only when the loader has no items yet or its
                            // last item is not already a FeedFooter, so repeated empty pages never
                            // stack footers.
                            if (current.size == 0 || current[current.size - 1] !is FeedFooter) {
                                result.add(FeedFooter())
                            }
                            u_2.s(result)
                        } else {
                            // The offset advances by the page size before parsing. For example,
                            // offset 20 with 10 items becomes 30.
                            loader.offset = items.size() + loader.offset
                            loader.parseItems(items)
                        }
                    } else {
                        // An object without an items array also marks the listing complete, but
                        // yields an IOException instead of items.
                        loader.isComplete = true
                        u_2.n<Any>(IOException("Something went wrong"))
                    }
                }
            }
            // Delegates the list to the tags repository, which produces the emitted value.
            12 -> (target as TagsRepository).process(value as List<*>)
            else -> {
                // Writes the items into the owner's state data and returns that same state object,
                // so observers holding it see the new items.
                val loader = target as SearchRepository.Loader
                val items = value as List<*>
                val state = loader.owner.state
                state.data.items = items
                state
            }
        }
    }

    override fun b(): Any? {
        val initializer = target as q5.m_2
        for (context in initializer.b.u()) {
            initializer.c.a(context, 1)
        }
        return null
    }

    /**
     * On success the view model authorizes with the "email" method, and service must then be
     * non-null or !! throws. The fragment finishes with result -1 whether or not authorization
     * succeeded.
     */
    override fun onAuthorizationResult(success: Boolean, service: Service?) {
        val fragment = target as SignInFragment
        if (success) {
            fragment.getViewModel().authorize("email", service!!)
        }
        fragment.finishWithResult(-1, false)
    }

    override fun d(handler: r9.a_2<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val provider = target as o9.a_2<Any?>
        // The check on provider.b and the addition to provider.c happen under the provider's lock,
        // so they stay consistent with other code synchronising on the same provider. The handler
        // is always passed to provider.b.d, whatever that check finds.
        synchronized(provider) {
            if (provider.b is r9.c_2<*>) {
                provider.c.add(handler)
            }
            provider.b.d(handler)
        }
    }

    override fun e(task: h7.g_2<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as h7.h_2<Any?>
        // Forwards the task's outcome to source. When task.p() is false, task.k() must be non-null
        // or !! throws.
        if (task.p()) {
            source.d(task.l())
        } else {
            source.c(task.k()!!)
        }
        return null
    }

    /**
     * The kind selects which two-input combiner runs: 6, 12 or any other value.
     */
    override fun f(first: Any?, second: Any?): Any? =
            when (kind) {
                6 -> {
                    val catalog = target as Catalog
                    val list = first as List<*>
                    // Updates the catalog sections from the second list and passes the first list
                    // on unchanged.
                    catalog.updateSections(second as List<*>)
                    list
                }
                12 -> {
                    val viewModel = target as TrialViewModel
                    val userSubscription = first as UserSubscription
                    val trial = second as TrialEligibilityResponse
                    val sku = userSubscription.sku
                    // Billing is only queried when the subscription has a sku. A null sku skips
                    // the query and leaves owned null.
                    val owned: Boolean? = if (sku != null) {
                        val purchases = viewModel.billing.hasPurchases(listOf(sku))
                        xn.q(purchases, PurchaseMappers.OWNED).f() as Boolean?
                    } else {
                        null
                    }
                    // Treats a null owned result as false. With sku "x" and owned true the result
                    // is TrialOffer("x", eligible); otherwise it is TrialOffer(null, eligible).
                    val ownedSku = if (owned ?: false) userSubscription.sku else null
                    TrialOffer(ownedSku, trial.eligible)
                }
                else -> {
                    val view = target as CreatePageSetContextView
                    val map = first as HashMap<*, *>
                    // Merges the page info from the JSON into the map and returns the same map
                    // instance.
                    CreatePageSetContextView.mergePageInfo(view, map, second as JsonElement)
                    map
                }
            }

    override fun h(emitter: jn.c_2) {
        val layer = target as BaseRenderView.PageLayer
        // The background file name is built from the page number, so page 5 reads "p5_bg.jpg" from
        // the issue's file path.
        val bitmap = BitmapLoader.load(
                layer.page.issue.getFile().path,
                "p" + layer.page.pageNumber + "_bg.jpg"
        )
        if (bitmap != null) {
            val createEmitter = emitter as sn.c_2.a_2
            if (!createEmitter.isDisposed) {
                // Cut the page background into a 3x3 grid of tiles
                val bitmaps = Array(3) { arrayOfNulls<Bitmap>(3) }
                // Tiles use integer division, so a 1000×700 bitmap gives 333×233 tiles, and the
                // last pixel column and row fall outside every tile.
                val tileHeight = bitmap.height / 3
                val tileWidth = bitmap.width / 3
                val rect = Rect(0, 0, tileWidth, tileHeight)
                for (row in 0 until 3) {
                    for (column in 0 until 3) {
                        // Disposal is checked before every tile so a cancelled subscriber stops
                        // the work early. Returning here leaves the layer's tiles unchanged.
                        if (createEmitter.isDisposed) {
                            return
                        }
                        // A failed tile is caught and its slot stays null. The loop continues, so
                        // the remaining tiles are still cut.
                        try {
                            bitmaps[row][column] = Bitmap.createBitmap(
                                    bitmap,
                                    rect.left,
                                    rect.top,
                                    rect.width(),
                                    rect.height()
                            )
                        } catch (e: OutOfMemoryError) {
                            ot.a_2.a(e)
                        } catch (e: Exception) {
                            ot.a_2.a(e)
                        }
                        // The rectangle shifts right one tile per column. After each row it resets
                        // to the left edge and moves down one tile height.
                        rect.left += tileWidth
                        rect.right += tileWidth
                    }
                    rect.left = 0
                    rect.right = tileWidth
                    rect.top += tileHeight
                    rect.bottom += tileHeight
                }
                // The source bitmap is recycled only after all nine copies are made, and then the
                // tiles and their size are stored on the layer.
                bitmap.recycle()
                layer.tiles = bitmaps
                layer.tileHeight = tileHeight
                layer.tileWidth = tileWidth
                createEmitter.a()
            }
        }
    }

    /**
     * Event filter: kind 13 checks issue events, and any other kind checks service events.
     */
    override fun j(value: Any?): Boolean =
            when (kind) {
                13 -> {
                    val fragment = target as IssuesFragment
                    val event = value as IssueEvent
                    // When the fragment has no response or service yet, every event passes.
                    // Otherwise only events whose service code matches pass.
                    if (fragment.issuesResponse?.service != null) {
                        val eventCode = event.service.getCode()
                        val currentCode = fragment.issuesResponse?.service?.getCode()
                        eventCode == currentCode
                    } else {
                        true
                    }
                }
                else -> {
                    val holder = target as ServiceHolder
                    val event = value as ServiceEvent
                    // Passes only events whose service equals the holder's current value, which
                    // must be a Service for the cast to succeed.
                    event.service == holder.value as Service
                }
            }

    override fun onClosed() {
        val activity = target as sg.SettingsActivity
        // Hides the progress dialog before finishing, so it is not left attached to the closing
        // activity.
        activity.hideProgressDialog()
        activity.finish()
    }

    fun onBillingResult(billingResult: m3.f_2) {
        val manager = target as BillingManager
        val responseCode = billingResult.a
        // Only response codes 0 and 7 start a purchases query, and every other code is ignored.
        // The query's result goes to a DispatchingCallback built with the same manager and kind
        // 22.
        if (responseCode == 0 || responseCode == 7) {
            val callable = PurchasesCallable(manager)
            wn.c_2(callable).q(go.a_2.c).n(DispatchingCallback(manager, 22))
        }
    }

    override fun onItemSelected(position: Int) {
        val dialog = target as ActionsDialog
        // Dismisses the actions dialog first, then opens a details dialog for the same article
        // using the same context.
        dialog.dismiss()
        DetailsDialog(dialog.context, dialog.article).show()
    }

    override fun onRefresh() {
        val fragment = target as PublicationsFragment
        val loader = fragment.getViewModel().sourcesLoader
        // Publishes a Loading state before reloading, so observers switch to loading before new
        // data arrives.
        loader.state.l(Resource.Loading<Any?>())
        loader.reload()
    }

    /**
     * Delegates inset handling to the wrapper, with target as the view.
     */
    override fun g(view: View?, insets: p0_2?): p0_2? =
            DefaultInAppMessageViewWrapper.e(target as View, view, insets)

    /**
     * Opens a home feed section built from the tapped tag through the view's feed navigator.
     */
    override fun onTagClick(tag: FeedTag) {
        (target as ArticleDetailsView).feedNavigator.open(HomeFeedSection(tag))
    }

    /**
     * Passes the manager captured as target to AppboyInAppMessageManager.b once the web view
     * finishes loading.
     */
    override fun onPageFinished() {
        AppboyInAppMessageManager.b(target as AppboyInAppMessageManager)
    }
}
