package app.offers

import com.evsanor.pressreader.android.core.GetIssuesResponse

/**
 * The payment in progress: the order it pays for and the option chosen. A new payment screen
 * starts from a reset session.
 */
object PaymentSession {
    var issuesResponse: GetIssuesResponse? = null
    var selectedOption: Any? = null

    @JvmStatic
    fun reset() {
        issuesResponse = null
        selectedOption = null
    }
}
