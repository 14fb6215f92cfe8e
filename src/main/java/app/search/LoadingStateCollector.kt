/*
 * Collects a flow of loading resources and, for each value, refreshes the sections list and the
 * loading status view of the given RefreshFragment. Because collectLatest is used, a new value
 * cancels any unfinished handling of the previous one. Each value's data is treated as the list of
 * sections.
 */
package app.search

import adapters.SectionsAdapter
import androidx.core.view.OneShotPreDrawListener
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.view.LoadingStatusView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.model.Resource
import ui.LoadingStatus

class LoadingStateCollector(
    private val flow: Flow<Resource<*>>,
    private val fragment: RefreshFragment
) {
    suspend fun collect() {
        flow.collectLatest(LoadingStateCollector.Action(fragment))
    }

    class Action(
        private val fragment: RefreshFragment
    ) : suspend (Resource<*>) -> Unit {
        override suspend fun invoke(value: Resource<*>) {
            // In the large layout, when the adapter holds 4 to 6 items, only the first four
            // positions are rebound. For example, with 5 items, positions 0 to 3 refresh and
            // position 4 does not.
            fragment.isLargeLayout.value.apply {
                if (this) {
                    fragment.sectionsAdapter?.also {
                        if (
                            it.itemCount in 4..6
                        ) {
                            it.notifyItemRangeChanged(
                                0,
                                4
                            )
                        }
                    }
                }
            }

            // Data must be a list or null. Null becomes an empty list, so both branches below
            // always receive a list.
            val list = value.data as List<*>? ?: emptyList<Any?>()

            fragment.sectionsRecycler?.also {
                // With no adapter yet, the sections go to SectionsPreDrawAction, which runs once
                // just before the recycler's next draw. Otherwise the existing adapter takes them
                // at once.
                if (fragment.sectionsAdapter === null) {
                    OneShotPreDrawListener.add(
                        it,
                        SectionsPreDrawAction(
                            it,
                            fragment,
                            it,
                            list
                        )
                    )
                } else {
                    fragment.sectionsAdapter?.apply {
                        this.setSections(
                            list,
                            it.context
                        )
                    }
                }
            }

            fragment.view?.also {

                val hintView = it.findViewById<LoadingStatusView>(
                    R.id.publications_loading_status_view
                )

                LoadingStatus.update(
                    value,
                    hintView,
                    fragment.activity?.getString(R.string.loading_publications)
                )
            }

            // Null or empty data also clears the items of the recycler's own adapter, but only
            // when it is a SectionsAdapter. This runs after setSections above.
            if (value.data === null || (value.data as List<*>).isEmpty()) {
                (fragment.sectionsRecycler?.adapter as? SectionsAdapter)
                    ?.apply {
                        this.items.clear()
                    }
            }
        }
    }
}
