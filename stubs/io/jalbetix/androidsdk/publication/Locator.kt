// Stands in for the EPUB reader SDK's (io.jalbetix.androidsdk, served by no registry here) position in a
// publication: the resource and the location in it.
package io.jalbetix.androidsdk.publication

data class Locator(val href: String, val locations: String? = null)
