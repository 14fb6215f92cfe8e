package app.dispatch

import access.IssueAccessStatus
import account.HomeFragment
import android.app.AlertDialog
import android.net.Uri
import android.view.View
import app.article.ContextMenuPopup
import articlelist.ArticleListLoader
import articles.ArticleBatch
import articles.ArticleBundle
import articlescreen.ArticleListFragment
import auth.AuthFragment
import bookmarks.BookmarksView
import app.books.BookPublication
import bookservice.BookCatalogService
import callbacks.CallableDispatcher
import callbacks.CallbackDispatcher
import catalogmodel.Category
import catalogmodel.CustomCategoryMapper
import app.catalog.ResultMapper
import collections.CollectionsView
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater
import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.publications.model.FeaturedContent
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView
import app.core.ServiceLocator
import events.OrdersUpdatedEvent
import events.ResourceEvent
import app.serviceevents.ServiceEvent
import app.catalog2.FeaturedContentStore
import app.catalog2.NewspaperCatalog
import app.catalog2.PublicationsSearchFragment
import featured.SearchErrorConsumer
import featured.SearchResultConsumer
import app.feed.AccessProvider
import app.feed.LibraryProvider
import app.feed.SearchProvider
import app.feed.SearchParams
import app.search.FilterFragment
import home.HomeController
import home.HomeFeedFragment
import app.hub.HubViewModel
import app.issue.Article
import app.issue.IssuePage
import issues.IssuesViewModel
import java.io.IOException
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import json.JsonAdapters
import app.library.LibraryItem
import app.library2.LibraryViewModel
import lookup.PublicationLookup
import app.model.ErrorResult
import app.model.Resource
import orders.OrdersFragment
import parsing.ArticleJsonParser
import profile.ProfileAction
import app.profile.ProfileViewModel
import app.publications2.PublicationsViewModel
import app.publications2.SearchViewModel2
import publist.PublicationsPresenter
import app.radio.ProgressPresenter
import radio.ProgressState
import search.SearchController
import searchitems.NoMoreResultsItem
import searchitems.NoResultsItem
import services.ServiceListView
import settings.ServiceSettingsView
import startup.StartupController
import tracking.ResourceTracker
import ui.GiftedIssueCampaignFragment

/**
 * Both interfaces are served by one object: kind picks the branch, and the same kind number means
 * unrelated work in accept and apply. target and param must have the types that branch casts to,
 * or a ClassCastException is thrown.
 */
class TaskDispatcher(val target: Any, val kind: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(param: Any?) {
        // Any kind outside 0..28 falls to the last branch, which casts target to BookmarksView.
        when (kind) {
            0 -> {
                val service = (param as ServiceEvent).service
                // Inactive services are ignored.
                if (service.isActive) {
                    (target as ServiceListView).addService(service)
                }
            }
            1 -> {
                val fragment = target as HomeFragment
                fragment.items = param as List<FeaturedContent>
                fragment.reload()
            }
            2 -> (target as HomeFeedFragment).refresh()
            3 -> (target as HomeController).reload()
            4 -> (target as StartupController).loadService(false)
            5 -> {
                val fragment = target as GiftedIssueCampaignFragment
                // The campaign loads only on a true flag and when no session exists yet, so a
                // repeat signal does not reload it.
                if (param as Boolean && fragment.session == null) {
                    fragment.loadCampaign()
                }
            }
            6 -> (target as ot.a_2.a_3).d(param as Throwable)
            7 -> {
                val view = target as ServiceSettingsView
                val service = param as Service
                view.service = service
                view.updateView()
                // showAccount is only called for a signed-in service. Otherwise the account view
                // is left as it was.
                if (service.isSignedIn()) {
                    view.showAccount(true, service)
                }
            }
            8 -> {
                // param needs at least three ints, and indices 0..2 are read.
                val range = param as IntArray
                (target as Article).setPosition(range[0], range[1], range[2])
            }
            9 -> {
                val event = param as ResourceEvent
                (target as ResourceTracker).subjectFor(event.key)?.c(Resource.Loaded(event.value, false))
            }
            10 -> (target as ProfileViewModel).sendAction(ProfileAction.Refresh)
            11 -> {
                val presenter = target as PublicationsPresenter
                val single = presenter.loadItems().u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).E(go.a_2.c)
                single.d(rn.g_2(CallbackDispatcher(presenter, 19), pn.a_2.e))
            }
            12 -> {
                // The error is logged before the dialog is dismissed.
                ot.a_2.a.d(param as Throwable)
                (target as AlertDialog).dismiss()
            }
            13 -> (target as OrdersFragment).onOrdersUpdated((param as OrdersUpdatedEvent).orders)
            14 -> (target as HubViewModel).reload()
            15 -> (target as IssuesViewModel).errorState.l(ErrorResult(param as Throwable))
            16 -> {
                val fragment = target as FilterFragment
                val enabled = param as Boolean
                fragment.setFilterEnabled(enabled)
                // Filters are applied only when enabling. Disabling just updates the flag.
                if (enabled) {
                    fragment.viewModel.applyFilters()
                }
            }
            17 -> {
                val store = target as FeaturedContentStore
                val errorMessage = (param as Throwable).message
                // A null message becomes an empty string.
                store.featuredContent = store.featuredContent.toError(errorMessage ?: "", false)
            }
            18 -> (target as NewspaperCatalog).removeUnavailable()
            19 -> {
                val fragment = target as PublicationsSearchFragment
                val query = param as String?
                if (query == null || query.isEmpty()) {
                    // A null or empty query cancels any pending lookup and clears the results.
                    fragment.disposables.d()
                    androidx.recyclerview.widget.g_2.h(fragment.itemsLiveData)
                } else {
                    // Pending lookups are disposed first, so a slower earlier query cannot deliver
                    // after a newer one.
                    fragment.disposables.d()
                    val disposables = fragment.disposables
                    val single = PublicationLookup.find(query, 8).y().u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val observer = rn.g_2(SearchResultConsumer(fragment, 1), SearchErrorConsumer(fragment, 1))
                    single.d(observer)
                    // The observer is registered so that the next query's dispose cancels it.
                    disposables.b(observer)
                }
            }
            20 -> (target as PublicationsViewModel).loadCatalog(android.support.v4.media.b_2.c())
            21 -> {
                val viewModel = target as SearchViewModel2
                ot.a_2.a.d(param as Throwable)
                val results = viewModel.sections
                val currentState = results.d()
                // With no current value the results become null. Otherwise the error state keeps
                // the data already shown.
                val updated = if (currentState != null) {
                    val errorMsg = viewModel.resourcesManager.getString(R.string.error_contacting_server)
                    val currentData = viewModel.sections.d()?.data
                    currentState.toError(errorMsg, true, currentData, false)
                } else {
                    null
                }
                results.l(updated)
            }
            22 -> {
                val loader = target as ArticleListLoader
                // The batch is reset before the handler runs, so the handler sees an empty batch.
                loader.batch = ArticleBatch()
                loader.errorHandler.handle(param as Throwable)
            }
            23 -> (target as ArticleListFragment).controller?.refresh()
            24 -> {
                val presenter = target as ProgressPresenter
                val data = param as ArticleBundle
                // Progress is hidden before the content state is set.
                presenter.hideProgress()
                presenter.setState(ProgressState.Content(data, presenter.newspaper, presenter.userSettings, presenter.config))
            }
            25 -> {
                val popup = target as ContextMenuPopup
                popup.settingsJson = param as JsonElement?
                popup.fillCollectionItems(JsonArray(), popup.settingsJson)
            }
            26 -> {
                ot.a_2.a(param as Throwable)
                (target as AddCommentView).messageHandler.sendEmptyMessage(200005)
            }
            27 -> {
                ot.a_2.a(param as Throwable)
                (target as CommentsThreadView).dismissProgressDialog()
            }
            28 -> (target as CollectionsView).onCollectionsLoaded(param as JsonElement?)
            else -> {
                val view = target as BookmarksView
                view.dismissProgress()
                view.showBookmarkView()
                // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                view.findViewById<View>(R.id.progressMessage).setVisibility(0)
                view.bookmarksContainer.setVisibility(8)
                view.refreshCollections()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun apply(param: Any): Any? {
        // Any kind outside 0..13 falls to the last branch, which casts target to
        // IssueAccessStatus.
        return when (kind) {
            0 -> {
                val params = target as String
                val endpoint = param as RegistrationEvent
                // Only a check for '?' in the URL picks the separator. params is appended
                // verbatim, so it must already be encoded and carry no leading separator.
                val sep = if (lr.t_2.E1(endpoint.url, '?')) "&" else "?"
                URL(endpoint.url + sep + params)
            }
            1 -> {
                val updater = target as CatalogUpdater
                val catalogs = param as List<Any?>
                val source: jn.u_2<List<Category>> = if (ServiceLocator.getInstance().getAppConfiguration().catalog.customCatalogEnabled) {
                    val loader = CustomCatalogXmlLoader(updater)
                    val categories = LinkedList<Category>()
                    val categoriesById = HashMap<String, Category>()
                    val parentsById = HashMap<String, Category>()
                    val childrenById = HashMap<String, Category>()
                    val parent = Category("custom_category_parent", "custom_category_parent")
                    val xmlSource = xn.n_2(CallableDispatcher(loader, 1)).E(go.a_2.c).u(go.a_2.b)
                    xn.q(xmlSource, CustomCategoryMapper(categoriesById, parentsById, loader, categories, parent, childrenById))
                } else {
                    jn.u_2.s(Collections.emptyList<Category>())
                }
                xn.q(source, ResultMapper(updater, catalogs, 0))
            }
            2 -> (target as BookCatalogService).parseResult(param as JsonElement)
            3 -> JsonAdapters.adapter(BookRenewLicense::class.java).fromJson((param as JsonElement).toString()) as BookRenewLicense
            4 -> {
                ot.a_2.a.d(param as Throwable)
                (target as Uri.Builder).build()
            }
            5 -> {
                val presenter = target as PublicationsPresenter
                val items = param as List<LibraryItem>
                for (item in items) {
                    if (item.width == 0 || item.height == 0) {
                        // Missing preview dimensions are filled from the page size. Items still at
                        // 0 are skipped for sizing.
                        val size = IssuePage.loadPageSize(item)
                        if (size != null) {
                            item.width = size.width
                            item.height = size.height
                        }
                    }
                    val width = item.width
                    if (width != 0) {
                        val height = item.height
                        if (height != 0) {
                            val itemWidth = presenter.itemWidth
                            if (itemWidth == 0 || presenter.itemHeight == 0) {
                                // The item height follows the preview aspect ratio. For example, a
                                // 800x1200 preview with itemWidth 200 gives 1200 / 800 * 200 =
                                // 300.
                                presenter.itemHeight = (height.toFloat() / width * itemWidth).toInt()
                                val maxHeight = android.content.res.Resources.getSystem().displayMetrics.heightPixels * 0.5
                                val itemHeight = presenter.itemHeight.toDouble()
                                if (itemHeight > maxHeight) {
                                    // Over the cap, the width shrinks by cap / height, so the
                                    // aspect ratio is kept while the height is clamped to the cap.
                                    presenter.itemWidth = (maxHeight / itemHeight * itemWidth).toInt()
                                    presenter.itemHeight = maxHeight.toInt()
                                }
                                // The computed height is persisted after clamping, so the stored
                                // value is the final one.
                                ServiceLocator.getInstance().getUserSettings().prefs.edit().putInt("publications_last_calculated_height", presenter.itemHeight).apply()
                            }
                        }
                    }
                }
                // Items are added to the presenter before the merge below, so presenter.items
                // never holds the prepended latest issue.
                presenter.items.addAll(items)
                // The latest-issue merge runs only when every item shares one cid. An empty list
                // gives 0 distinct cids and is returned as is.
                if (items.distinctBy { it.cid }.size == 1) {
                    // Book publications are skipped when picking the cid. If every item is a book,
                    // no lookup happens and the list is returned unchanged.
                    val first = items.firstOrNull { it !is BookPublication }
                    val cid = first?.cid
                    val latestIssue = if (first != null && cid != null) {
                        ServiceLocator.getInstance().getNewspaperProvider().findLatestIssue(null, cid)
                    } else {
                        null
                    }
                    if (latestIssue != null) {
                        // The latest issue is only prepended when no loaded item is at least as recent
                        val newerItem = items.firstOrNull { it.getIssueDate().time >= latestIssue.issueDate.time }
                        if (newerItem != null) {
                            items
                        } else {
                            // The latest issue goes first, then the loaded items in their original
                            // order.
                            val merged = ArrayList<LibraryItem>()
                            merged.add(latestIssue)
                            merged.addAll(items)
                            lo.q.c2(merged)
                        }
                    } else {
                        items
                    }
                } else {
                    items
                }
            }
            6 -> {
                val fragment = target as AuthFragment
                val json = (param as JsonElement).asJsonObject
                val authentication = ServiceLocator.getInstance().getAuthentication()
                authentication.forActivity(fragment.requireActivity()).signIn(json.get("authKey").asString, fragment.authRequest.source)
            }
            7 -> {
                val viewModel = target as LibraryViewModel
                val items = param as List<LibraryItem>
                for (item in items) {
                    if (item.width == 0 || item.height == 0) {
                        val size = IssuePage.loadPageSize(item)
                        if (size != null) {
                            item.width = size.width
                            item.height = size.height
                        }
                    }
                    val width = item.width
                    if (width != 0) {
                        val height = item.height
                        if (height != 0) {
                            val pageSize = viewModel.pageSize
                            if (pageSize == 0 || viewModel.prefetchCount == 0) {
                                val pageLimit = viewModel.pageLimit
                                val pageStart = viewModel.pageStart
                                viewModel.prefetchCount = (height.toFloat() / width * pageSize).toInt()
                                // For example, pageStart 1000 gives a threshold of 500, or 330
                                // when the check passes and pageStart exceeds pageLimit. A
                                // prefetchCount of 600 is then cut to 500, and pageSize scales by
                                // 500 / 600.
                                val threshold = pageStart * (if (xo.d0.D() && pageStart > pageLimit) 0.33 else 0.5)
                                val prefetchCount = viewModel.prefetchCount.toDouble()
                                if (prefetchCount > threshold) {
                                    viewModel.pageSize = (threshold / prefetchCount * viewModel.pageSize).toInt()
                                    viewModel.prefetchCount = threshold.toInt()
                                }
                                // This writes the same preference key as the presenter branch, so
                                // whichever runs last wins.
                                ServiceLocator.getInstance().getUserSettings().prefs.edit().putInt("publications_last_calculated_height", viewModel.prefetchCount).apply()
                            }
                        }
                    }
                }
                viewModel.items.addAll(items)
                // The same list instance that was appended to viewModel.items is returned.
                items
            }
            8 -> {
                val viewModel = target as IssuesViewModel
                val purchaseHistory = param as List<PurchaseHistoryRecord>
                val verifier = viewModel.purchaseVerifier
                val service = viewModel.getIssuesResponse.service
                // Records whose skus list is empty are dropped. skus must return an ArrayList for
                // the cast to hold.
                val withProducts = purchaseHistory.filter { !(it.skus as ArrayList<*>).isEmpty() }
                // Tokens are joined with no separator, in purchase-history order.
                verifier.verify(service, withProducts.joinToString("") { it.purchaseToken })
            }
            // param comes first in the pair and target second.
            9 -> Pair(param as List<*>, target as List<*>)
            10 -> (target as AccessProvider).filterAccessible(param as List<Any?>)
            11 -> {
                val provider = target as SearchProvider
                val json = (param as JsonElement).asJsonObject
                if (json.has("Items")) {
                    val arr = json.get("Items")
                    if (arr.isJsonArray && arr.asJsonArray.size() > 0) {
                        // page advances only on a non-empty batch. An empty batch at page 0
                        // therefore means the very first request found nothing.
                        provider.offset++
                        provider.parseItems(arr.asJsonArray, SearchParams()).F()
                    } else {
                        provider.dirty = false
                        val list = ArrayList<Any>()
                        if (provider.offset == 0) {
                            list.add(NoResultsItem())
                        } else {
                            list.add(NoMoreResultsItem())
                        }
                        jn.o_2.k(list)
                    }
                } else {
                    // A response without "Items" becomes an error, and endReached is left
                    // untouched.
                    jn.o_2.h(IOException("Something went wrong"))
                }
            }
            12 -> {
                val provider = target as LibraryProvider
                val tabs = param as Array<*>
                val items = ArrayList<Article>()
                for (tab in tabs) {
                    for (elem in tab as JsonArray) {
                        try {
                            val article = ArticleJsonParser.parse(elem.asJsonObject)
                            val layoutItem = provider.layout.findArticle(article.articleId)
                            article.section = layoutItem.resolveSection()
                            article.issue = layoutItem.issue
                            article.page = layoutItem.page
                            items.add(article)
                        } catch (e1: RuntimeException) {
                            ot.a_2.a.d(e1)
                            val source = provider.layout.findArticle(elem.asJsonObject.get("ArticleId").asString)
                            items.add(source)
                        }
                    }
                }
                items
            }
            13 -> {
                val state = (target as SearchController.ResultsLoader).controller.state
                // Controller state is changed in place, and the same object is returned.
                state.results.items = param as List<Any?>
                state
            }
            else -> {
                val status = target as IssueAccessStatus
                val ids = param as List<*>
                // The filter builds a new list before clear(), so the filtering must stay ahead of
                // clearing. Order is kept, and every product must be an IapProduct.
                val filtered = status.products.filter { ids.contains((it as IapProduct).productId) }
                status.products.clear()
                // The list is refilled in place, so other holders of status.products see the
                // narrowed set.
                status.products.addAll(filtered)
                status
            }
        }
    }
}
