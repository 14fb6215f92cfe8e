package io.jalbetix.androidsdk.navigator

import android.util.Log

internal suspend fun Navigator.fetchCurrentBackgroundColor(
    readingMode: ReadingMode?,
    callback: (String?, Exception?) -> Unit,
) {
    // Failures are logged and turned into null, so no exception escapes and the callback always
    // gets exactly one non-null argument.
    val color = try {
        // Without a reading mode the JS side is asked for the color of the current mode
        jsNavigator.method("getCurrentBackgroundColor").call(arrayOfNotNull(readingMode)) as? String
    } catch (exception: Exception) {
        Log.e("Navigator", NavigatorError.errorDescription(exception).message.toString())
        null
    }

    if (color != null) {
        callback(color, null)
    } else {
        callback(null, Exception("Could not get background color"))
    }
}
