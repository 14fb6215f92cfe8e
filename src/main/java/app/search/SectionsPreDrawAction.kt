package app.search

import adapters.SectionsAdapter
import androidx.recyclerview.widget.RecyclerView

/** On the recycler's first pre-draw, gives it a sections adapter holding the sections. */
class SectionsPreDrawAction(
    private val view: RecyclerView,
    private val fragment: RefreshFragment,
    private val recycler: RecyclerView,
    private val sections: List<*>
) : Runnable {
    override fun run() {
        val adapter = SectionsAdapter()
        fragment.sectionsAdapter = adapter
        recycler.adapter = adapter
        adapter.setSections(sections, view.context)
    }
}
