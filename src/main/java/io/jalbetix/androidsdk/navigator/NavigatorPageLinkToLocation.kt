/*
 * Asks the JS navigator to turn a page link into a locator for the reference; a non-Locator result
 * stores null, an exception leaves it unchanged.
 */
package io.jalbetix.androidsdk.navigator

import bridge.JsMethod

import io.jalbetix.androidsdk.publication.Locator

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import reporting.ErrorReporter

internal suspend fun Navigator.resolvePageLinkToLocation(newLocator: Ref.ObjectRef<Locator?>, linkObject: JSONObject) {
    try {
        newLocator.element = jsNavigator.method("pageLinkToLocation").call(arrayOf(linkObject)) as? Locator
    } catch (exception: Exception) {
        ErrorReporter.report(JsMethod.pageLinkToLocation, exception)
    }
}
