/*
 * Creates unconnected HttpURLConnection objects set up for JSON POST calls: no caching, a writable
 * body, compressed JSON responses accepted, the default locale's language tag, the app's stored
 * user agent, and 30-second connect and read timeouts.
 */
package app.catalog3

import com.evsanor.pressreader.android.core.net.RestRequest
import app.core.ServiceLocator
import app.model.Reachability
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class ApiConnectionFactory(val reachability: Reachability) {
    @Throws(IOException::class)
    fun openPostConnection(url: String): HttpURLConnection {
        return (URL(url).openConnection() as HttpURLConnection).apply {
            useCaches = false
            requestMethod = "POST"
            // Without doOutput the caller could not write the JSON request body to outputStream.
            doOutput = true
            setRequestProperty("Accept-Encoding", "gzip, deflate")
            setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01")
            setRequestProperty("Accept-Language", RestRequest.languageTag(Locale.getDefault()))
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("User-Agent", ServiceLocator.getInstance().preferences.userAgent)
            connectTimeout = 30000
            readTimeout = 30000
        }
    }
}
