package content

import app.catalog.Newspaper

/** What the hub page shows: its newspapers, interests and sections. */
data class HubContent(
    var newspapers: List<Newspaper>? = null,
    var interests: List<Any> = emptyList(),
    var sections: List<Any> = emptyList()
) {
    /** Takes over the other content's lists. */
    fun copyFrom(other: HubContent) {
        newspapers = other.newspapers
        interests = other.interests
        sections = other.sections
    }

    companion object {
        @JvmField
        val EMPTY = HubContent()
    }
}
