/*
 * Passes a notification's string value to the given function; a null value is dropped.
 */
package io.jalbetix.androidsdk.navigator

import events.ProgressDialogCallback

internal class ExternalLinkInternalHandler(val url: (String) -> Unit) : (ProgressDialogCallback<String>) -> Unit {
    override fun invoke(notification: ProgressDialogCallback<String>) {
        notification.value?.let(url)
    }
}
