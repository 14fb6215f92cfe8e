package app.search

/** The search field's close button: empties the query. */
class CloseClickAction(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.searchView?.setText("")
    }
}
