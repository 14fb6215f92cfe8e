package app.search

import androidx.viewpager2.widget.ViewPager2
import app.localstore.InterestsView

/** Keeps the search screen's chosen destination in step with the result page shown. */
class SearchPageChangeCallback(
    private val fragment: SearchFragment,
    private val adapter: InterestsView
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        adapter.destinations.getOrNull(position)?.let { fragment.viewModel.suggestionsState.l(it) }
        // The interests of the query are searched when their page comes up.
        if (adapter.destinations.getOrNull(position) == InterestsView.Destination.Interests) fragment.viewModel.loadRegions()
    }
}
