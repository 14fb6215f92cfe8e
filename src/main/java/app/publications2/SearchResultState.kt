package app.publications2

/** What the publications search shows. */
sealed class SearchResultState {

    /** A list of found items. */
    class Listing(val items: List<Any?>) : SearchResultState()
}
