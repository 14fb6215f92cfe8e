// Stands in for the EPUB reader SDK's (io.jalbetix.androidsdk, served by no registry here) handle on an object of
// its JavaScript runtime. No JavaScript runs here: a call answers null, and subscribed listeners are kept but
// never told anything.
package io.jalbetix.androidsdk.relay

class Proxy(val path: List<String> = emptyList()) {

    /** A function of the JavaScript object, reached through the given property names. */
    fun method(vararg names: String): Function = Function(path + names)

    class Function(val path: List<String>) {
        val listeners = mutableListOf<(Any?) -> Unit>()

        fun call(args: Array<out Any?>): Any? = null

        fun subscribe(listener: (Any?) -> Unit) {
            listeners.add(listener)
        }
    }
}
