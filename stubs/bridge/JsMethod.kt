// Stands in for the EPUB reader SDK's (io.jalbetix.androidsdk, served by no registry here) names of the
// JavaScript navigator methods whose failures are reported.
package bridge

enum class JsMethod {
    createNavigatorForNative,
    setCustomStyleSheetPaths,
    pageLinkToLocation
}
