/*
 * Shows a server-supplied HTML block in a web view, sizes it, and can place a banner ad above it.
 * loadPageContent throttles calls and builds the URL, then loadWebContentData downloads JSON off
 * the main thread. That JSON becomes a WebContent, is saved with a timestamp in a per-page cache
 * file, and reaches showWebContent on the main thread. On a timeout or refused connection,
 * readFromCache supplies the saved copy instead. Links tapped inside the page go through
 * handleUriParams, which runs command URIs, opens another viewer, or hands the link to an outside
 * activity. webContentType, set on every load, picks the banner placement for whatever content is
 * shown next.
 */
package com.evsanor.pressreader.android.oem.fragment.kym

import app.ads.AdsManager
import app.ads.AdPlacement
import app.ads.AdPosition
import app.ads.AdsRepository
import app.ads.PlacementUnit
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.catalog.Newspaper
import com.google.android.material.appbar.AppBarLayout
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.view.WebViewerLayout
import app.di2.AppBootstrap
import app.di2.AppComponent
import display.DeviceUtils
import dm.d0
import dm.r_2
import gm.b_2
import jn.u_2
import app.feed.cards.NavTarget
import app.core.ServiceLocator
import storage.toCacheDirectory
import streams.readContent
import streams.writeToFile
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import javax.inject.Inject

class KyMWebViewerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebViewerLayout(context, attrs, defStyleAttr) {

    init {
        // advertisementFramework is set only when a component is available, yet showWebContent
        // reads it whenever a banner is due.
        AppBootstrap.accessor.component()?.let {
            KyMWebViewerLayout_MembersInjector.injectAdvertisementFramework(this, (it as AppComponent).createSearchHelper())
        }
        // A GONE layout never loads anything, because loadPageContent returns early unless the
        // view is VISIBLE.
        visibility = if (ServiceLocator.getInstance().appConfiguration.webViewer.enabled) VISIBLE else GONE
    }

    companion object {
        const val RELOAD_MINIMUM_DELAY = 2000
        const val CACHE_DIRECTORY = "WebContent"
        /**
         * Two days in milliseconds: 1000 * 60 * 60 * 24 * 2 = 172,800,000, which still fits in an
         * Int.
         */
        const val CACHE_EXPIRATION_PERIOD = 1000 * 60 * 60 * 24 * 2
        const val REQUEST_TIMEOUT = 5000

        /** Reading the cached page failed: the web view collapses. */
        @JvmStatic
        fun onCacheReadError(view: KyMWebViewerLayout, error: Throwable) {
            // This only changes the height field of the existing params and does not reassign
            // them.
            view.webView.layoutParams.height = 0
        }
    }

    private val adapterCachedContent: r_2<CachedContent> 
    private val adapterWebContent: r_2<WebContent>

    /**
     * Time of the last load that was not skipped, in epoch milliseconds; 0 lets the first call
     * through.
     */
    private var lastLoadTime: Long = 0
    /**
     * Updated even on throttled calls, so the banner placement follows the most recent page type
     * asked for.
     */
    private var webContentType: NavTarget? = null
    /** The banner that showWebContent added last; the next content shown takes it out. */
    private var bannerView: View? = null

    private val compositeDisposable: mn.a_2 = mn.a_2()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.d()
    }

    private val dialogRouter: RouterFragment? by lazy {
        context.createDialogRouter()
    }
    private val pageController by lazy {
        ServiceLocator.getInstance().pageController
    }

    private val moshi: d0 = d0(d0.a_2()
        .apply { a(b_2()) })

    private val adsRepository: AdsRepository

    /**
     * Kotlin runs initializers in textual order, so this block has to stay below the moshi
     * property it reads.
     */
    init {
        adsRepository = ServiceLocator.getInstance().sessionStore
        adapterCachedContent = moshi.a(CachedContent::class.java)
        adapterWebContent = moshi.a(WebContent::class.java)
    }

    @Inject
    lateinit var advertisementFramework: AdsManager

    @Throws(IOException::class)
    private fun loadDataFromUrl(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = REQUEST_TIMEOUT
        connection.readTimeout = REQUEST_TIMEOUT
        val buff = StringBuilder()
        val reader = InputStreamReader(connection.inputStream)
        val reader2 = BufferedReader(reader)
        try {
            var str: String?
            do {
                str = reader2.readLine()
                if (str != null) {
                    if (buff.length > 0) {
                        buff.append('\n')
                    }
                    buff.append(str)
                }
            } while (str != null)
            return buff.toString()
        } finally {
            reader2.close()
            reader.close()
        }
    }

    private fun readFromCache(pageName: NavTarget, url: String) {
        compositeDisposable.b(u_2.r {
            var webContent = WebContent(0, "<HTML></HTML>", 0)
            // There is one cache file per page type, named by pageName.value, so each write
            // replaces the last entry for that page.
            val f = File(CACHE_DIRECTORY.toCacheDirectory(), pageName.value)
            if (f.exists()) {
                val stream = FileInputStream(f)
                val content = adapterCachedContent.fromJson(stream.readContent().toString())

                if (content != null && (Date().getTime() - content.modified) < CACHE_EXPIRATION_PERIOD.toLong()) {
                    // ORDER content is reused only for the same URL. Every other page type accepts
                    // the cached entry whatever URL produced it.
                    if (pageName != NavTarget.ORDER) {
                        webContent = content.data

                    } else if (url == content.url) {
                        webContent = content.data
                    }
                }
            }
            webContent
        }.E(go.a_2.c)
            .k{ r ->
                webView.layoutParams.height = 0
            }
            .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .t{ webContent ->
                showWebContent(webContent)
            }
            .A())
    }

    private fun loadWebContentData(url: String, pageName: NavTarget) {
        compositeDisposable.b(u_2.r {
            loadDataFromUrl(url)
        }.E(go.a_2.c)
            .k{ e ->
                when (e) {
                    is SocketTimeoutException, is ConnectException -> {
                        readFromCache(pageName, url)
                    }
                    else -> {
                        layoutParams.height = 0
                    }
                }
            }
            .t { raw ->
                ot.a_2.a.o("KYM WEB VIEW")
                ot.a_2.a.a("$url\n$raw")

                // Only content that parses is cached. A null result is passed on, and
                // showWebContent ignores it.
                val webContent = adapterWebContent.fromJson(raw)
                if (webContent != null) {
                    writeToCache(webContent, pageName, url)
                }
                webContent
            }
            .u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .t { webContent ->
                showWebContent(webContent)
            }
            .A())
    }

    /**
     * LIBRARY maps to the DOWNLOADED placement. NONE has no placement, so no banner is ever added
     * for it.
     */
    private fun pageTypeToBannerPlacement(pageType: NavTarget): AdPlacement? {
        return when (pageType) {
            NavTarget.PAGE_0 -> AdPlacement.PAGE_0
            NavTarget.PAGE_N1 -> AdPlacement.PAGE_N1
            NavTarget.HOME -> AdPlacement.HOME
            NavTarget.EXPLORE -> AdPlacement.EXPLORE
            NavTarget.LIBRARY -> AdPlacement.DOWNLOADED
            NavTarget.ORDER -> AdPlacement.ORDER
            NavTarget.NONE -> null
        }
    }

    private fun showWebContent(webContent: WebContent?) {
        // Null content leaves the current page, banner and height unchanged.
        if (webContent == null) {
            return
        }
        val placement = webContentType?.let { pageTypeToBannerPlacement(it) }
        // The banner of the content shown before goes. A banner is added only when the content
        // asks for one (admob == 1) and the page type has a placement. Index 0 puts it before the
        // web view.
        removeView(bannerView)
        if (webContent.admob == 1 && placement != null) {
            (adsRepository.getPlacementUnit(placement, AdPosition.TOP) as PlacementUnit.AdSlot?)?.let {
                val view = advertisementFramework.createBannerView(context, it)
                bannerView = view
                addView(view, 0)
            }
        }

        // Empty base and history URLs: the HTML is loaded as a string, not from the address it was
        // fetched from.
        webView.loadDataWithBaseURL("", webContent.html, "text/html", "UTF-8", "")
        // The height is in density-independent units and is converted to pixels in setHeight.
        setHeight(webContent.height)
    }

    private fun processCommand(uri: Uri, appearance: KymWebViewerFragment.ViewMode?) {
        val url = uri.getQueryParameter("cid")
        // The cid parameter wins; maincid is read only when cid is absent.
        val issueId = url ?: uri.getQueryParameter("maincid")
        // Only a literal order=1 turns the price on; a missing value counts as "0".
        val showPrice = ((uri.getQueryParameter("order") ?: "0") == "1")
        val date = uri.getQueryParameter("date") ?: ""

        when{
            // With no dialog router, purchase and buy do nothing. handleUriParams still reports
            // the URI as handled.
            uri.host == "purchase"  -> dialogRouter?.let { pageController.openOrder(it, issueId, null, date, showPrice, -1) }
            // buy always passes showPrice as true, whatever the order parameter says.
            uri.host == "buy"  -> dialogRouter?.let { pageController.openOrder(it, issueId, null, date, true, -1) }
            uri.host == "height"  -> {
                // A missing or non-numeric height becomes 0.
                val newHeight = (uri.getQueryParameter("height")?.toIntOrNull() ?: 0)

                when(appearance) {
                    KymWebViewerFragment.ViewMode.SMALL -> {
                        if (newHeight == 0) {
                            dialogRouter?.handleBack()
                        }
                    }
                    KymWebViewerFragment.ViewMode.FULLSCREEN -> {
                        if (newHeight == 0) {
                            dialogRouter?.handleBack()
                        }
                    }
                    else -> setHeight(newHeight)
                }
            }
        }

    }

    data class CachedContent(val data: WebContent, val modified: Long, val url: String)
    data class WebContent(val height: Int, val html: String, val admob: Int)

    private fun writeToCache(webContent: WebContent, pageName: NavTarget, url: String) {
        val newCachedContent = CachedContent(webContent, Date().getTime(), url)
        val json = adapterCachedContent.toJson(newCachedContent)

        val f = File(CACHE_DIRECTORY.toCacheDirectory(), pageName.value)
        json.toString().writeToFile(f)
    }

    /**
     * Returns true when the link was handled here, false to let the web view load it, and null
     * when nothing matched, such as an opaque URI like mailto:x. Query flags count only when their
     * value parses to 1. The first name in queryParameterNames with such a value and a known
     * meaning decides the result.
     */
    fun handleUriParams(viewMode: KymWebViewerFragment.ViewMode?, uri: Uri, calledFromController: Boolean = false): Boolean? {
        if (uri.isOpaque) {
            return null
        }
        if (uri.scheme == "kym" || uri.scheme == "cmd") {
            processCommand(uri, viewMode)
            return true
        } else {

            uri.queryParameterNames.forEach { q ->
                if ((uri.getQueryParameter(q)?.toIntOrNull() ?: 0) == 1) {

                    when (q) {
                        "keep" -> return false
                        "smallview" -> {
                            // A viewer already in the requested mode keeps the link itself, so the
                            // same viewer is not opened again.
                            if (viewMode == KymWebViewerFragment.ViewMode.SMALL) return false

                            dialogRouter?.let { router ->
                            if (calledFromController) router.clearBackStack()
                                val bundle = Bundle()
                                bundle.putString("WEB_URL", uri.toString())
                                pageController.openWebViewer(router, bundle)
                            }
                            return true
                        }
                        "fullscreen" -> {
                            if (viewMode == KymWebViewerFragment.ViewMode.FULLSCREEN) return false

                            dialogRouter?.let { router ->
                                if (calledFromController) router.clearBackStack()
                                val bundle = Bundle()
                                bundle.putString("WEB_URL", uri.toString())
                                pageController.openWebViewer(router, bundle)
                            }
                            return true
                        }
                    }
                }
            }
            return null
        }

    }

    /**
     * Example: calls at 10,000 ms and 11,500 ms are 1,500 ms apart, under the 2,000 ms minimum, so
     * the second one is skipped.
     */
    override fun loadPageContent(pageName: NavTarget,  newspaper: Newspaper?, pageNumber: Int) {
        webContentType = pageName

        val currentTime = Date().getTime()
        if (visibility != View.VISIBLE || ((currentTime - lastLoadTime) < RELOAD_MINIMUM_DELAY)) {
            return
        }
        lastLoadTime = currentTime

        setBackgroundColor(Color.TRANSPARENT)

        val extender = ServiceLocator.getInstance().webLinkExtender
        // Only PAGE_0 and PAGE_N1 URLs include the page number.
        val cid = when(pageName) {
            NavTarget.PAGE_0, NavTarget.PAGE_N1 -> extender.webContentUrl(pageName, newspaper, pageNumber)
            else -> extender.webContentUrl(pageName, newspaper)
        }
        loadWebContentData(cid, pageName)

        // A new client is set on every load that is not skipped, after the download has started.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                ot.a_2.a.o("DEBUGDEBUG")
                ot.a_2.a.a("shouldOverrideUrlLoading: $url")

                val uri = Uri.parse(url)
                // Because KEEP never equals SMALL or FULLSCREEN, smallview and fullscreen links
                // from this page always open a new viewer.
                val viewMode = KymWebViewerFragment.ViewMode.KEEP

                // true or false is returned unchanged. Only a null result falls through to the
                // external intent.
                handleUriParams(viewMode, uri)?.let {
                    return it
                }

                // Access the context through the getter
                val context = context
                // Failures here, such as a context that is not an Activity or no app able to
                // handle the link, are only logged.
                try {
                    (context as Activity).startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    ot.a_2.a.e(e, "KyMWebViewerLayout")
                }
                // The web view never loads these links itself.
                return true
            }
        }
    }

    private fun setHeight(height: Int) {
        webView.layoutParams.let { params ->
            params.height = (height * DeviceUtils.density).toInt()
            if (params is AppBarLayout.LayoutParams) {
                // Inside an AppBarLayout, a bottom margin equal to the device's bottom inset is
                // also applied.
                params.bottomMargin = DeviceUtils.getBottomInset(context)
            }
            // Setting the params again makes the view apply the new height and margin.
            webView.layoutParams = params
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This clears any earlier request that stopped the parent from intercepting touches, so
        // the parent can take over gestures again.
        parent.requestDisallowInterceptTouchEvent(false)
        return super.onTouchEvent(event)
    }

}
