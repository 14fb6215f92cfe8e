// Stands in for the EPUB reader SDK's (io.jalbetix.androidsdk, served by no registry here) navigator: the
// native side of the JavaScript navigator that shows a publication. Its events go to eventListener by name.
package io.jalbetix.androidsdk.navigator

import com.squareup.moshi.Moshi
import io.jalbetix.androidsdk.publication.Locator
import io.jalbetix.androidsdk.relay.Proxy

class Navigator(val customStyleSheetPaths: Array<String> = emptyArray()) {
    var jsNavigator: Proxy = Proxy()
    val moshi: Moshi = Moshi.Builder().build()
    var eventListener: ((String, Any?) -> Unit)? = null

    fun onEvent(name: String, value: Any?) {
        eventListener?.invoke(name, value)
    }
}

/** The reading modes of the navigator (its colour schemes). */
enum class ReadingMode {
    day,
    night,
    sepia
}

/** How the publication is laid out. */
data class ViewSettings(val fontSize: Int? = null, val scroll: Boolean = false)

/** What openPublicationFromJSON is asked to open at and with. */
data class OpenPublicationOptions(val locator: Locator?, val viewSettings: ViewSettings?)

/** Turns a failure of the JavaScript side into a described error. */
object NavigatorError {
    fun errorDescription(error: Exception): Exception = Exception("Navigator error: " + error.message, error)
}

/** Passes one event of the JavaScript navigator to the navigator's listener under its name. */
open class NavigatorEventListener(val navigator: Navigator, val name: String) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        navigator.onEvent(name, value)
    }
}

class LocationChangedListener(navigator: Navigator) : NavigatorEventListener(navigator, "locationChanged")
class SelectionChangingListener(navigator: Navigator) : NavigatorEventListener(navigator, "selectionChanging")
class ViewportTappedListener(navigator: Navigator) : NavigatorEventListener(navigator, "viewportTapped")
class HighlightSelectedListener(navigator: Navigator) : NavigatorEventListener(navigator, "highlightSelected")
class SelectionChangedListener(navigator: Navigator) : NavigatorEventListener(navigator, "selectionChanged")
class PinchListener(navigator: Navigator) : NavigatorEventListener(navigator, "pinch")
class ExternalLinkClickedListener(navigator: Navigator) : NavigatorEventListener(navigator, "externalLinkClicked")
class ContentIsLoadingListener(navigator: Navigator) : NavigatorEventListener(navigator, "contentIsLoading")
class PageLabelInfoChangedListener(navigator: Navigator) : NavigatorEventListener(navigator, "pageLabelInfoChanged")
class ViewportResizeStartListener(navigator: Navigator) : NavigatorEventListener(navigator, "viewportResizeStart")
class ViewportResizedListener(navigator: Navigator) : NavigatorEventListener(navigator, "viewportResized")
class ViewportResizeStartImmediateListener(navigator: Navigator) : NavigatorEventListener(navigator, "viewportResizeStartImmediate")

/** The arguments that are not null, as an argument array for a JavaScript call. */
fun arrayOfNotNull(vararg elements: Any?): Array<Any> = elements.filterNotNull().toTypedArray()
