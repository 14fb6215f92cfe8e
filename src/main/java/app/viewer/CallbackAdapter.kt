/*
 * Implements both a consumer and an RxJava function whose behaviour is picked by the integer kind,
 * with each kind casting the captured target to a different type. As a consumer it either updates
 * a hotspot button icon or, on an order details screen, starts a status reload delivered on the
 * main thread. As a function it serves as a map or flatMap step in reactive chains: it opens HTTP
 * streams, turns JSON responses into items, articles, licenses and sorted lists, resolves
 * deep-link URIs into internal routes, and advances paging state on feed providers. The adapter
 * holds no state of its own, and every side effect lands on the target. The kind and the target's
 * type must agree, or the first cast throws ClassCastException.
 */
package app.viewer

import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import items.ArticleItem
import items.FooterItem as EndOfListItem
import schedulers.BackgroundSchedulers as AppSchedulers
import books.BookContentLoader
import app.dispatch.SwitchCallback
import app.dispatch.TaskDispatcher
import com.bumptech.glide.load.HttpException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License
import com.evsanor.pressreader.android.core.catalog.books.model.Book
import com.evsanor.pressreader.android.core.hotzone.ui.HotSpotFloatingButton
import com.evsanor.pressreader.android.core.net.RestRequest
import com.evsanor.pressreader.android.iap.IapProduct
import com.evsanor.pressreader.android.newspaperview.BaseRenderView
import deeplink.DeepLinkResolver
import drm.LicenseApi
import app.feed.BookmarkProvider
import app.feed.FeedProviderBase
import app.feed.SimilarArticlesProvider
import app.feed.SimilarItemsCallback
import app.feed.SocialProfileParams
import app.feed.SocialProfileProvider
import helpers.ArticleParser
import helpers.RxUtils
import datasource.HomeDataSource
import hotspot.HotSpotHelper
import interests.InterestsMatcher
import issues.IssuesViewModel as ErrorConsumer
import app.library.LibraryItem
import app.library.MyLibraryCatalog
import logging.Log2
import model.RemoteItem
import mylibrary.LibraryRefresher
import content.CollectionList
import orders.OrderDetailsFragment
import orders.StatusCallback
import premium.PremiumProductInfo
import app.catalog.Newspaper
import app.catalog.NewspaperFilters
import app.catalog.ResultMapper
import remote.ItemMapper
import remote.ItemsRepository
import render.RenderRequestSource
import app.model.ResultHolder
import account.ResultRouter
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import operators.CallableSource
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap as SingleTransform
import schedulers.MainScheduler
import app.catalog2.PublicationsSearchFragment
import app.core.ServiceLocator
import state.RequestState
import status.ServiceStatus
import streams.SizedInputStream
import json.JsonParsers
import utils.LibraryItemTask
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the captured object.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
) : HotSpotHelper.Consumer<Any?>,
    Function<Any?, Any?> {
    /**
     * Consumes one emitted value. Kind 0 expects a hotspot/flag pair, and every other kind expects
     * an order details fragment as target and a pair whose first element is a ServiceStatus.
     */
    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                (target as HotSpotFloatingButton).updateIcon(it as Pair<hotspots.HotSpot, Boolean>)
                return
            }

            else -> {
                (target as OrderDetailsFragment).apply {
                    val status = it as Pair<*, *>
                    // With no active service the status is ignored, and nothing is loaded.
                    val service = serviceLookup.activeService() ?: return
                    // Three guards must all pass before any request starts: the service is
                    // enabled, the status reports ready, and the status needs a sync.
                    if (!service.enabled || !(status.first as ServiceStatus).isReady()) {
                        return
                    }

                    val first = status.first as ServiceStatus
                    if (!first.needsSync) {
                        return
                    }
                    // Errors on this subscription go to Functions.ON_ERROR_MISSING, so they are
                    // not handled here.
                    val observer = ConsumerSingleObserver(StatusCallback(this, 1), Functions.ON_ERROR_MISSING)
                    // The load result is delivered on the main thread, so StatusCallback can touch
                    // the fragment's UI.
                    statusRepository.load(service, first.payload).observeOn(MainScheduler.mainThread())
                        .subscribe(observer)
                    // Registering the observer in the fragment's disposables ties the request's
                    // lifetime to that container, so disposing it cancels an in-flight load.
                    RxUtils.addTo(disposables, observer)
                }
                return
            }
        }
    }

    /**
     * Maps one upstream value according to kind. Several kinds return a Single or Flowable instead
     * of a plain value, so those kinds serve as flatMap functions.
     */
    override fun apply(data: Any): Any? {
        when (kind) {
            0 -> {
                // Opens a GET connection to the string URL and keeps the connection and stream on
                // the fetcher, so the fetcher can reach them later.
                return (target as HttpStreamFetcher).let { fetcher ->
                    val url = URL(data as String)
                    val conn = url.openConnection() as HttpURLConnection
                    // Storing the connection before connect() makes it reachable from the fetcher
                    // even while connect() is still blocking.
                    fetcher.httpConn = conn
                    conn.setConnectTimeout(30000)
                    conn.setReadTimeout(30000)
                    conn.setUseCaches(false)
                    conn.setDoInput(true)
                    conn.setInstanceFollowRedirects(true)
                    conn.connect()
                    fetcher.inputStream = conn.inputStream
                    // A cancel flag set during connect() makes this step return null instead of a
                    // stream. The check happens only after the connection is already open.
                    if (fetcher.canceled) {
                        return null
                    }
                    val statusCode: Int = conn.responseCode
                    // Only 200 counts as success. Any other code, including 204 or 206, throws
                    // Glide's HttpException carrying the status message and code.
                    if (statusCode != HttpURLConnection.HTTP_OK) {
                        throw HttpException(conn.responseMessage, statusCode, null)
                    }
                    // With no Content-Encoding header, the stream is wrapped with the reported
                    // length, which HttpURLConnection gives as -1 when unknown. With an encoding
                    // the raw stream is returned, since Content-Length would then count encoded
                    // bytes.
                    if (TextUtils.isEmpty(conn.contentEncoding)) {
                        val contentLength = conn.contentLength
                        SizedInputStream(conn.inputStream, contentLength)
                    } else {
                        conn.inputStream
                    }
                }
            }

            1 -> {
                // Returns the newspaper id paired with whether any collection has the slug
                // "latest-news". An empty collection list gives false.
                return (target as Newspaper).let { newspaper ->
                    val collections = data as CollectionList
                    kotlin.Pair(
                        newspaper.id,
                        collections.any { collection -> collection.slug == "latest-news" }
                    )
                }
            }

            2 -> {
                // Parses an "items" array into RemoteItems. A non-object response, a missing
                // "items" key or a non-array value all give an empty list.
                return (target as ItemsRepository).let { shared ->
                    val result = data as JsonElement
                    shared.run {
                        if (!result.isJsonObject) {
                            return emptyList<RemoteItem>()
                        }

                        // ItemMapper is invoked once per array element. Elements that are not JSON
                        // objects are skipped, and mapper results that are null are dropped. For
                        // example, [obj, 5, obj] with one failed mapping yields a single item.
                        val mapper = ItemMapper(this)
                        val list: MutableList<RemoteItem> = mutableListOf()

                        if (result.isJsonObject) {
                            val jObject = result.asJsonObject
                            if (jObject.has("items")) {
                                val listObject = jObject.get("items")
                                if (listObject.isJsonArray) {
                                    val jsonArray = listObject.asJsonArray
                                    for (i in jsonArray) {
                                        if (i.isJsonObject) {
                                            val mapped = mapper(i.asJsonObject)
                                            if (mapped != null) {
                                                list.add(mapped)
                                            }
                                        }
                                    }
                                    return list
                                }
                            }
                        }
                        return emptyList<RemoteItem>()
                    }
                }
            }

            3 -> {
                // Adds the number of matches between allItems and the found interests to
                // availableItems, then passes the found list through unchanged. The counter
                // accumulates across calls, so each emission adds to it again.
                return (target as InterestsMatcher).let { connector ->
                    val foundInterests = data as List<Any?>
                    connector.availableItems += connector.countMatches(connector.allItems, foundInterests)
                    foundInterests
                }
            }

            4 -> {
                return (target as LicenseApi).let {
                    val response = data as JsonElement

                    // The element is serialised back to a string and parsed by the License
                    // adapter. The result may be null.
                    JsonParsers.adapter(License::class.java).fromJson(response.toString()) as License?
                }
            }

            5 -> {
                // Nothing runs here. The returned source runs LibraryItemTask for the item inside
                // the cache directory only once it is subscribed, and then on the io scheduler.
                return (target as File).let { cacheDir ->
                    val item = data as LibraryItem
                    CallableSource(LibraryItemTask(cacheDir, item)).subscribeOn(AppSchedulers.io)
                }
            }

            6 -> {
                // Rewrites an external link into an internal route. Every branch returns a Single,
                // and two branches first need a network lookup.
                return (target as DeepLinkResolver).let {
                    val url = data as Uri
                    val uriBuilder = Uri.Builder()
                    // Each query parameter is copied once with its first value, so repeated
                    // parameters such as a=1&a=2 keep only a=1.
                    for (queryParamName in url.queryParameterNames) {
                        uriBuilder.appendQueryParameter(
                            queryParamName,
                            url.getQueryParameter(queryParamName)
                        )
                    }

                    // The patterns are tried in order, and the order decides the route. For
                    // example, "/@abc/x" and "/catalog/x" would also fit the generic two-segment
                    // news pattern, so they must be tested before it.
                    url.path.let { p ->
                        when {
                            "/hotspot/map".equals(p, ignoreCase = true) -> {
                                // "/hotspot/map" in any letter case maps straight to the
                                // hotspot_map route.
                                uriBuilder.path("hotspot_map")
                                return@let Single.just(uriBuilder.build())
                            }
                            p != null -> {
                                // The first segment after "@" becomes profileId and the rest
                                // becomes bookmarkId. For example, "/@abc/42" gives profileId=abc
                                // and bookmarkId=42, and "/@abc" gives an empty bookmarkId.
                                val pattern = Pattern.compile("/@([^/]+)/?(.*)")
                                val matcher = pattern.matcher(p)
                                if (matcher.matches()) {
                                    uriBuilder.path("channel")
                                        .appendQueryParameter("profileId", matcher.group(1))
                                        .appendQueryParameter("bookmarkId", matcher.group(2))

                                    return@let Single.just(uriBuilder.build())
                                }

                                // The text after "/catalog" is the category path. For example,
                                // "/catalog/news/world" gives "news/world", while "/catalog" or
                                // "/catalog/" leave it empty and return the bare publications
                                // route without a request.
                                val catalogPattern = Pattern.compile("/catalog/?(.*)", Pattern.CASE_INSENSITIVE)
                                val catalogMatcher = catalogPattern.matcher(p)
                                if (catalogMatcher.matches()) {
                                    uriBuilder.path("publications")
                                    val urlPath = catalogMatcher.group(1)
                                    if (urlPath.isNullOrEmpty()) {
                                        return@let Single.just(uriBuilder.build())
                                    }

                                    // The remaining path is resolved through the
                                    // catalog/navigationpath endpoint, and the response is mapped
                                    // onto the builder by ResultRouter.
                                    val restRequest = RestRequest(
                                        ServiceLocator.getInstance().serviceManager.activeService(),
                                        "catalog/navigationpath"
                                    )
                                    restRequest.addParameter("prefer", "Category")
                                    restRequest.addParameter("pathUri", urlPath)
                                    val dataSingle = restRequest.execute()
                                    val mapper = ResultRouter(uriBuilder, 3)
                                    // If the lookup or the mapping fails, TaskDispatcher supplies
                                    // the fallback value, so this Single does not emit the error.
                                    return@let SingleOnErrorReturn(
                                        SingleMap(dataSingle, mapper),
                                        TaskDispatcher(uriBuilder, 4),
                                        null
                                    )
                                }

                                // Matches a country segment, a publication segment, an optional
                                // third segment and an optional "textview" suffix. For example,
                                // "/ca/paper/x/textview" gives country=ca and publication=paper.
                                val newsPattern = Pattern.compile(
                                        "/([^/]+)/([^/]+)/?([^/]*)/?(textview)?",
                                        Pattern.CASE_INSENSITIVE
                                    )
                                val newsMatcher = newsPattern.matcher(p)
                                if (newsMatcher.matches()) {
                                    val service = android.support.v4.media.b_2.c()
                                    val country = newsMatcher.group(1)
                                    val publicationName = newsMatcher.group(2)
                                    val restRequest = RestRequest(service, "client/route/publication/ResolveByCountryAndPublicationName")
                                    restRequest.addParameter("country", country)
                                    restRequest.addParameter("publication", publicationName)
                                    // The publication is resolved by country and name, and
                                    // ResultMapper builds the route from the response together
                                    // with the matcher's groups.
                                    val dataSingle = restRequest.execute()
                                    val mapper = ResultMapper(
                                        uriBuilder,
                                        newsMatcher,
                                        1
                                    )
                                    // Failures are replaced through SwitchCallback instead of
                                    // being emitted as errors.
                                    return@let SingleOnErrorReturn(
                                        SingleMap(dataSingle, mapper),
                                        SwitchCallback(uriBuilder, 3),
                                        null
                                    )
                                }

                                // Reached only when the earlier patterns fail. For example,
                                // "/a/b/1/2" misses the previous pattern because its last part is
                                // neither empty nor "textview", and it yields the news_feed route
                                // with articleId=2.
                                val newsPattern2 = Pattern.compile(
                                        "/([^/]+)/([^/]+)/(\\d+)/(\\d+)",
                                        Pattern.CASE_INSENSITIVE
                                    )
                                val newsMatcher2 = newsPattern2.matcher(p)
                                if (newsMatcher2.matches()) {
                                    uriBuilder.path("news_feed")
                                    uriBuilder.appendQueryParameter("articleId", newsMatcher2.group(4))
                                    return@let Single.just(uriBuilder.build())
                                }
                            }
                        }
                        // Unmatched or null paths fall through to the builder holding only the
                        // copied query parameters, with no path set.
                        Single.just(uriBuilder.build())
                    }
                }
            }

            7 -> {
                // Pairs the book with its loaded content result.
                return (target as Book).let { bookWithContent ->
                    val result = data as BookContentLoader.Result
                    kotlin.Pair(bookWithContent, result)
                }
            }

            8 -> {
                // The incoming result is discarded and replaced by a new one built from the
                // captured license and a null second argument.
                return (target as License).let { license ->
                    data as BookContentLoader.Result
                    BookContentLoader.Result(license, null)
                }
            }

            9 -> {
                // The library change only triggers a refresh, and its content is not inspected.
                return (target as LibraryRefresher).let { connector ->
                    data as MyLibraryCatalog.Change
                    connector.refresh()
                }
            }

            10 -> {
                return (target as BaseRenderView.RenderController).let { connector ->
                    val request = data as BaseRenderView.RenderRequest
                    // Each render request becomes a Flowable built around the controller. LATEST
                    // backpressure keeps only the newest undelivered value when downstream falls
                    // behind.
                    FlowableCreate(RenderRequestSource(connector, request), BackpressureStrategy.LATEST)
                }
            }

            11 -> {
                // Makes sure the issues response lists an IAP product for this premium product id,
                // then passes the product info through.
                return (target as ErrorConsumer).let { errorConsumer ->
                    val result = data as PremiumProductInfo

                    val productExists = errorConsumer.getIssuesResponse.iapProducts.any {
                        it.productId == result.productId
                    }
                    // A placeholder product is added only when the id is non-empty and not already
                    // present, so repeated emissions of the same id add it once.
                    if (!productExists && !result.productId.isNullOrEmpty()) {
                        errorConsumer.getIssuesResponse.iapProducts.add(
                            IapProduct("", result.productId, false, false, false, "", "")
                        )
                    }

                    result
                }
            }

            12 -> {
                // Parses a search response into article items and updates the fragment's paging
                // token and query tokens as a side effect.
                return (target as PublicationsSearchFragment).let { search ->
                    val response = data as JsonElement
                    val articles = response.asJsonObject
                    val wrappers = ArrayList<ArticleItem>()
                    // Without a continuationToken key, the fragment keeps its previous token.
                    if (articles.has("continuationToken")) {
                        search.continuationToken = articles.get("continuationToken").asInt
                    }

                    val searchPublicationsParams = search.searchArticleParams
                    // The section's own query is always the first tag. For example, the query
                    // "rain" with tokens ["storm"] gives ["rain", "storm"].
                    val tags = mutableListOf(searchPublicationsParams.section.query)
                    if (articles.has("queryTokens")) {
                        tags.addAll(
                            articles["queryTokens"].asJsonArray.map {
                                it.asString
                            }
                        )
                    }

                    search.queryTokens = tags as ArrayList<String>
                    if (articles.has("items")) {
                        val items = articles.get("items")
                        if (items.isJsonArray && items.asJsonArray.size() > 0) {
                            val parser = ArticleParser()
                            items.asJsonArray.forEach {
                                // Each article is parsed on its own, so one malformed entry is
                                // logged and skipped instead of failing the whole page.
                                try {
                                    val wrapper = parser.parse(it.asJsonObject, true)
                                    if (wrapper != null) {
                                        wrappers.add(wrapper)
                                    }
                                } catch (t: Throwable) {
                                    Log2.logger.tag("SearchRepository")
                                    Log2.logger.error(t)
                                }
                            }
                        }
                    }
                    // A missing or empty "items" array gives an empty list, but the token fields
                    // are still updated.
                    wrappers
                }
            }

            13 -> {
                return (target as NewspaperFilter).let { filter ->
                    val list = data as List<Newspaper>
                    // Sorts the newspapers with the filter's sort setting and an empty extra list.
                    NewspaperFilters.sortServices(list, filter.sort, emptyList())
                }
            }

            14 -> {
                return (target as FeedProviderBase).let { provider ->
                    val list = data as List<ArticleItem>
                    // When filterItems is false every item is kept. When it is true, items of type
                    // 8 are dropped.
                    list.filterNot { provider.filterItems && it.type == 8 }
                }
            }

            15 -> {
                return (target as ArticleParser).let { parser ->
                    val results = data as JsonArray
                    // The asJsonObject conversion runs before the try, so only parse failures are
                    // logged and turned into dropped entries.
                    results.map {
                        it.asJsonObject
                    }.mapNotNull {
                        try {
                            parser.parse(it, false)
                        } catch (error: Throwable) {
                            Log2.logger.tag("DataProvider")
                            Log2.logger.error(error)
                            null
                        }
                    }
                }
            }

            16 -> {
                // Flattens the "Articles" arrays of every input response, in input order, into one
                // article list.
                return (target as BookmarkProvider).let { streamsMapperProvider ->
                    val inputs = data as Array<*>
                    inputs.flatMap { input ->
                        (input as JsonElement).asJsonObject.get("Articles").asJsonArray.map {
                            // If parsing throws a RuntimeException, the article is looked up by
                            // its ArticleId instead, so the entry is replaced rather than dropped.
                            // Other Throwables propagate.
                            try {
                                app.parser.ArticleParser.parse(it.asJsonObject)
                            } catch (e: RuntimeException) {
                                Log2.logError(e)
                                streamsMapperProvider.articleForId(
                                    it.asJsonObject.get("ArticleId").asString
                                )
                            }
                        }
                    }
                }
            }

            17 -> {
                // Pages a social profile feed. The value returned is a Single, which the caller
                // flattens.
                return (target as SocialProfileProvider).let { socialProfileProvider ->
                    val response = data as JsonElement
                    val result = response.asJsonObject
                    if (result.has("FeedItems")) {
                        result.get("FeedItems").let { itemsObject ->
                            if (itemsObject.isJsonArray) {
                                val items = itemsObject.asJsonArray
                                when (items.size()) {
                                    // An empty page marks the end: hasMore becomes false and a
                                    // single end-of-list item is emitted.
                                    0 -> {
                                        socialProfileProvider.hasMore = false
                                        return Single.just(arrayListOf(EndOfListItem()))
                                    }
                                    else -> {
                                        // The next-page token is read before parsing. A missing
                                        // "Token" key throws here rather than producing an error
                                        // Single.
                                        socialProfileProvider.token = result.get("Token").asString
                                        socialProfileProvider.parseItems(items, SocialProfileParams(socialProfileProvider))
                                    }
                                }
                            }
                            else {
                                // A "FeedItems" value that is not an array, or a missing key,
                                // gives an IOException error Single.
                                Single.error<List<ArticleItem>>(IOException("Something went wrong"))
                            }
                        }
                    } else {
                        Single.error<List<ArticleItem>>(IOException("Something went wrong"))
                    }
                }
            }

            18 -> {
                // Pages similar articles with the same end-of-list and error handling as the
                // social feed, and also advances the offset.
                return (target as SimilarArticlesProvider).let { similarArticlesProvider ->
                    val response = data as JsonElement
                    val result = response.asJsonObject
                    if (result.has("Items")) {
                        result.get("Items").let { itemsObject ->
                            if (itemsObject.isJsonArray) {
                                val items = itemsObject.asJsonArray
                                when (items.size()) {
                                    0 -> {
                                        similarArticlesProvider.hasMore = false
                                        return Single.just(arrayListOf(EndOfListItem()))
                                    }
                                    else -> {
                                        // The first request is detected by an offset of zero, read
                                        // before the offset is advanced.
                                        var isFirstRequest = false
                                        if (similarArticlesProvider.offset == 0) {
                                            isFirstRequest = true
                                        }
                                        // The offset grows by the page size plus one. For example,
                                        // starting at 0, a page of 10 gives 11, and the next page
                                        // of 10 gives 22.
                                        similarArticlesProvider.offset += 1 + items.size()
                                        // The parsed items are mapped through
                                        // SimilarItemsCallback, which receives the first-request
                                        // flag.
                                        return SingleTransform(
                                            similarArticlesProvider.parseItems(items, similarArticlesProvider.createParams()),
                                            SimilarItemsCallback(
                                                similarArticlesProvider,
                                                isFirstRequest,
                                                2
                                            )
                                        )
                                    }
                                }
                            } else {
                                Single.error<List<ArticleItem>>(IOException("Something went wrong"))
                            }
                        }
                    } else {
                        Single.error<List<ArticleItem>>(IOException("Something went wrong"))
                    }
                }
            }

            19 -> {
                return (target as HomeDataSource).let { homeDataSource ->
                    val inputs = data as List<Any?>
                    // Delegates loading of the combined inputs to the home data source.
                    homeDataSource.load(inputs, "", null)
                }
            }

            else -> {
                // Default kind: clears the pending request on the state and unwraps the held
                // value.
                return (target as RequestState).let { cache ->
                    val response = data as ResultHolder<*>
                    cache.pending = null
                    response.value
                }
            }
        }
    }
}
