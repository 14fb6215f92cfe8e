package events

/** Something the details screen is asked to do once; a repeated delivery is ignored. */
sealed class DetailsEvent {
    private var handled = false

    /** The event the first time it is asked for, null after. */
    fun getContentIfNotHandled(): DetailsEvent? {
        if (handled) return null
        handled = true
        return this
    }

    /** Close the screen and go to destination (a DESTINATION_SCREEN_ name); finish closes the whole flow. */
    class Navigate(val destination: String, val finish: Boolean) : DetailsEvent()
}
