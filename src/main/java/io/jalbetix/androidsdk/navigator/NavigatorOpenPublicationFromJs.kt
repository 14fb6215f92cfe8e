/*
 * Creates a JS-side navigator, configures it, subscribes native listeners to its events and then
 * asks it to open a publication from JSON. The new proxy is stored on this Navigator right after
 * creation, before any call on it. If creation fails, the error is reported, logged and passed to
 * the callback, and nothing further runs; a failed style sheet setup is only reported and setup
 * carries on. The callback gets null once the open request has been sent.
 */
package io.jalbetix.androidsdk.navigator

import android.util.Log

import bridge.JsMethod

import io.jalbetix.androidsdk.publication.Locator
import io.jalbetix.androidsdk.relay.Proxy

import reporting.ErrorReporter

internal suspend fun Navigator.openPublicationFromJs(
    js: Proxy,
    callback: (Exception?) -> Unit,
    locator: Locator?,
    viewSettings: ViewSettings?,
    json: String
) {
    val jsNavigator = try {
        js.method("navigator", "createNavigatorForNative").call(arrayOf("body")) as Proxy
    } catch(error: Exception) {
        ErrorReporter.report(JsMethod.createNavigatorForNative, error)
        Log.e("Navigator", NavigatorError.errorDescription(error).message.toString())
        callback(error)
        return
    }
    this.jsNavigator = jsNavigator

    try {
        jsNavigator.method("setCustomStyleSheetPaths").call(arrayOf(customStyleSheetPaths))
    } catch (error: Exception) {
        ErrorReporter.report(JsMethod.setCustomStyleSheetPaths, error)
    }

    // These two calls and the ones below are not guarded, so an exception from them leaves the
    // function without invoking the callback.
    jsNavigator.method("setContentModuleBase").call(arrayOf("https://loader.reader.example/Runtime/WebView/node_modules/@jalbetix/content/dist"))
    jsNavigator.method("setReadiumCssBase").call(arrayOf("https://loader.reader.example/Runtime/WebView/readium-css"))

    // Listeners
    jsNavigator.method("onLocationChanged").subscribe(LocationChangedListener(this))
    jsNavigator.method("onSelectionChanging").subscribe(SelectionChangingListener(this))
    jsNavigator.method("onViewportTapped").subscribe(ViewportTappedListener(this))
    jsNavigator.method("onHighlightSelected").subscribe(HighlightSelectedListener(this))
    jsNavigator.method("onSelectionChanged").subscribe(SelectionChangedListener(this))
    jsNavigator.method("onPinch").subscribe(PinchListener(this))
    jsNavigator.method("onExternalLinkClicked").subscribe(ExternalLinkClickedListener(this))
    jsNavigator.method("onContentIsLoading").subscribe(ContentIsLoadingListener(this))
    jsNavigator.method("onPageLabelInfoChanged").subscribe(PageLabelInfoChangedListener(this))
    jsNavigator.method("onViewportResizeStart").subscribe(ViewportResizeStartListener(this))
    jsNavigator.method("onViewportResized").subscribe(ViewportResizedListener(this))
    jsNavigator.method("onViewportResizeStartImmediate").subscribe(ViewportResizeStartImmediateListener(this))

    val openPublicationOptions = OpenPublicationOptions(locator, viewSettings)
    // Locator and view settings go to JS as Moshi-serialized JSON, the third argument after the
    // publication JSON and an empty string.
    val optionsJson = moshi.adapter(OpenPublicationOptions::class.java).toJson(openPublicationOptions)
    jsNavigator.method("openPublicationFromJSON").call(arrayOf(json, "", optionsJson))
    callback(null)
}
