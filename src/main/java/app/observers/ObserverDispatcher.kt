/*
 * Routes each value emitted to one Observer into one of several screen or view-model handlers,
 * chosen by the integer kind fixed when the dispatcher is built. Each branch casts target to one
 * concrete type and value to the payload that branch expects, then updates that object's views,
 * adapter or state. Kinds 0 to 12 each name one target type, and any other kind is treated as a
 * ProgressPresenter. Whoever builds a dispatcher must pair kind with a matching target and a
 * matching LiveData payload type, because a mismatch throws ClassCastException on the first
 * emission. Some branches return early on a null value, while others carry on and handle null
 * themselves.
 */
package app.observers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.catalog.Newspaper
import content.CollectionList
import app.core.ServiceLocator
import details.DetailsFragment
import app.dialogs.showDialog
import hub.HubState
import app.items.SectionHeader
import list.ListItem
import app.localstore.InterestsView
import app.localstore.SearchResultsInterestAdapter
import app.navigation.NavigationEvent
import app.payment.CancelHandler
import app.payment.ConfirmHandler
import app.payment.PaymentOptionsFragment
import app.publications2.SearchResultState
import app.publications2.SearchViewModel2
import app.radio.ProgressEvents
import app.radio.ProgressPresenter
import app.routing.NavigationUtils
import app.search.FilterFragment
import app.search.RefreshFragment
import app.search.SearchFragment
import app.state.SearchState
import app.status.isError
import app.status.isLoaded
import app.status.isLoading
import app.status.showStatus
import app.device.DeviceUtils
import app.util.observeEvent
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView
import app.model.Resource
import galvevex.home.HomeFragment
import galvevex.home.MultipleRssHomeFragment

/**
 * Both properties are read on every onChanged call and never change, so one dispatcher always
 * serves the same target with the same branch.
 */
class ObserverDispatcher(
        val target: Any,
        val kind: Int
) : Observer<Any?> {

    /**
     * The suppression covers generic casts such as List<Newspaper>, whose element type is not
     * checked at runtime; a wrong element type only fails later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as AccountSettingsFragment)
                    .apply {
                        // The bare cast smart-casts value for the rest of the block; a non-Boolean
                        // value throws here, while null passes and the next line's return leaves
                        // onChanged itself, because apply is inline.
                        value as Boolean?
                        value ?: return

                        binding.apply {
                            signInBlock.visibility = if (value) View.VISIBLE else View.GONE
                            // The click listener is set again on every emission, replacing the
                            // previous one, so repeated true values do not stack listeners.
                            signInButton.setOnClickListener {
                                signIn()
                            }
                        }
                    }
            1 -> (target as HomeFragment)
                    .apply {
                        value as HubState?
                        value ?: return

                        // Only the Loading and Connected data states cause any change; any other
                        // data value leaves the fragment as it is.
                        when (value.data) {
                            is HubState.Loading -> showLoading(true)
                            is HubState.Connected -> android.support.v4.media.b_2.c()
                                    ?.let {
                                        // Nothing here runs when c() returns null; otherwise the
                                        // connection is made first, so the adapter's refresh below
                                        // works with the new connection.
                                        accessProvider.connect(it)

                                        adapter?.accessProvider?.refresh()
                                        adapter?.setActive(false)
                                    }
                        }
                    }
            2 -> (target as MultipleRssHomeFragment)
                    .apply {
                        value as Resource<*>?
                        value ?: return

                        // Values that are not loaded are ignored, so the refresh indicator and the
                        // pager keep their state until a loaded value arrives.
                        if (value.isLoaded) {
                            swipeRefreshLayout?.isRefreshing = false
                            pagerAdapter.collections = value.data as CollectionList?
                            pagerAdapter.notifyDataSetChanged()

                            // Example: with collections whose keys are A, B and C and a view-model
                            // key of B, indexOfFirst gives 1 and the pager moves there with
                            // animation; with null collections the index falls back to 0.
                            view?.findViewById<ViewPager>(R.id.pager)?.let { viewPager ->
                                val index = pagerAdapter.collections?.indexOfFirst {
                                    it.key == viewModel.collection?.key
                                } ?: 0

                                viewPager.setCurrentItem(index, true)
                            }
                        }
                    }
            3 -> (target as DetailsFragment)
                    .apply {
                        // The cast only checks the type; what follows reads the fragment's own
                        // properties, and nothing runs until recycler exists.
                        value as SearchState?

                        recycler?.let { recycler ->
                            updateToolbar()

                            // A local copy keeps one isSearching value for focus, fraction and
                            // visibility, even if the property changes during these calls.
                            val isSearching = isSearching
                            if (isSearching) searchView?.requestSearchFocus()
                            else searchView?.hideKeyboard()

                            val offset = header?.height
                            val fraction = when {
                                // The fraction is forced to 1 while searching or while the header
                                // is missing; otherwise it is computed from the recycler and the
                                // header height.
                                isSearching || offset == null -> 1f
                                else -> DeviceUtils.computeFraction(recycler, offset)
                            }

                            setScrollFraction(fraction)

                            // Recycler and footer swap places: searching hides the recycler and
                            // shows the footer; INVISIBLE keeps each view's layout space.
                            recycler.visibility = if (isSearching) View.INVISIBLE else View.VISIBLE
                            footer?.visibility = if (isSearching) View.VISIBLE else View.INVISIBLE
                        }
                    }
            4 -> (target as PaymentOptionsFragment)
                    .apply {
                        value as NavigationEvent?
                        value ?: return

                        when (value) {
                            is NavigationEvent.Message -> showMessage(value.message, null)
                            is NavigationEvent.RouterRequest -> dialogRouter
                            is NavigationEvent.AccountAction -> dialogRouter.let { router ->
                                when (value.type) {
                                    NavigationEvent.AccountActionType.RegisterAccount -> ServiceLocator.getInstance().accounts.registerAccount(router, value.bundle, value.requestCode)
                                    NavigationEvent.AccountActionType.AuthorizeAccount -> ServiceLocator.getInstance().accounts.authorizeAccount(router, value.bundle, value.requestCode)
                                    NavigationEvent.AccountActionType.Confirmation -> {
                                        // A requestCode of -1 passes the bundle through unchanged;
                                        // any other code is written under requestForResult,
                                        // creating a bundle when none exists. Example: code 7 with
                                        // a null bundle gives a new Bundle that holds
                                        // requestForResult=7.
                                        val fragment = ServiceLocator.getInstance().accounts.fragmentFactory.createDialog(
                                                value.bundle.let {
                                                    if (value.requestCode != -1) {
                                                        val b = it ?: Bundle()
                                                        b.putInt("requestForResult", value.requestCode)
                                                        b
                                                    } else it
                                                })

                                        // On tablets the dialog goes through the router's child
                                        // fragment manager with a fixed tag, elsewhere through
                                        // showDialog; a null router shows nothing.
                                        if (DeviceUtils.isTablet()) router?.childFragmentManager?.let { manager ->
                                            fragment.show(manager, "AuthorizationFragment")
                                        }
                                        else router?.showDialog(fragment, null, null)
                                    }
                                    else -> {}
                                }
                            }
                            is NavigationEvent.OpenPage -> getActivityAsBase()?.let { activity ->
                                NavigationUtils.openPage(value, activity)
                            }
                            is NavigationEvent.Navigate -> getActivityAsBase()?.let { activity ->
                                NavigationUtils.openArticle(value, activity)
                            }
                            is NavigationEvent.Request -> getActivityAsBase()?.let { activity ->
                                if (readerRequest == null) readerRequest = ServiceLocator.getInstance().newPageNavigator(activity)

                                // readerRequest is created once and reused, but its listener is
                                // replaced on each Request, so only the latest request's value
                                // reaches onRequestResult.
                                readerRequest?.let {
                                    it.listener = { onRequestResult(value) }
                                    NavigationUtils.openWithRequest(value, it)
                                }
                            }
                            is NavigationEvent.Observe -> if (!isFinishing) {
                                // Each event from value.source is reposted into value.observable,
                                // but the subscription is only made while the activity is not
                                // finishing.
                                requireActivity().observeEvent(value.source) {
                                    value.observable.postValue(it)
                                }
                            }
                            is NavigationEvent.Confirm -> if (!isFinishing) {
                                // ConfirmHandler and CancelHandler are passed this fragment, so
                                // either choice is handled by the same fragment that received the
                                // event.
                                requireActivity().showDialog(ConfirmHandler(this, value), CancelHandler(this))
                            }
                        }

                    }
            5 -> (target as InterestsView)
                    .apply {
                        value as Resource<*>?
                        value ?: return

                        // Only Loaded resources are shown, and their data must be a
                        // PublicationsSearchResult; other states leave the view unchanged.
                        when (value) {
                            is Resource.Loaded<*> -> display(
                                    (value.data as PublicationsSearchResult).newspapers.data as List<Newspaper>,
                                    InterestsView.Destination.Publications
                            )
                        }
                    }
            6 -> (target as SearchResultsArticlesAdapter)
                    .apply {
                        value as Resource<*>?

                        when (value) {
                            is Resource.Loaded<*> -> {
                                // A null or empty newspaper collection shows the empty state
                                // instead of the section.
                                val newspapers = (value.data as PublicationsSearchResult).newspapers.data as Collection<Newspaper>?
                                when {
                                    newspapers.isNullOrEmpty() -> showEmptyState()
                                    else -> {
                                        // The header and the publications item are inserted at the
                                        // top only once; headerCount grows by 2 to keep the offset
                                        // of later rows, and the range notification covers exactly
                                        // those two positions.
                                        if (!hasSearchSection()) {
                                            items.add(0, ListItem(SectionHeader(SectionHeader.Type.SEARCH_PUBLICATIONS)))
                                            items.add(1, ListItem(SearchResultsArticlesView.PublicationsItem()))
                                            headerCount += 2
                                            notifyItemRangeInserted(0, 2)

                                            // notify the listener that the section was inserted
                                            onResultsLoaded?.invoke()
                                        }

                                        // refreshState runs on every non-empty load, including
                                        // loads after the section already exists.
                                        refreshState()
                                    }
                                }
                            }
                            is Resource.Error<*> -> showEmptyState()
                            is Resource.Cleared<*> -> showEmptyState()
                        }
                    }
            7 -> (target as FilterFragment)
                    .apply {
                        // The cast is to non-null Boolean, so a null value throws instead of being
                        // ignored.
                        filterView?.visibility = if (value as Boolean) View.VISIBLE else View.INVISIBLE
                    }
            8 -> (target as RefreshFragment)
                    .apply {
                        // The non-null cast means only a Listing may reach this observer; any
                        // other SearchResultState throws.
                        value as SearchResultState.Listing
                        loadListing(value.items, false)
                    }
            9 -> (target as SearchFragment)
                    .apply {
                        value as Boolean

                        // Tabs stay visible while the suggestion destination is anything but All.
                        // Example: value false with destination Publications keeps the tabs
                        // visible, hides the pager and shows suggestions.
                        val shouldOverrideTabs = viewModel
                                .suggestionsState.value?.let {
                                    it != InterestsView.Destination.All
                                } ?: false

                        tabLayout?.visibility = if (value || shouldOverrideTabs) View.VISIBLE else View.GONE
                        viewPager?.visibility = if (value) View.VISIBLE else View.GONE
                        suggestionsView?.visibility = if (value) View.GONE else View.VISIBLE
                    }
            10 -> (target as SearchResultsArticlesView)
                    .apply {
                        value as Resource<*>?
                        value ?: return

                        // The status view shows the resource's status, with the searching string
                        // as its loading text.
                        value.showStatus(loadingStatusView, context.resources.getString(R.string.searching))
                    }
            11 -> (target as SearchResultsInterestsView)
                    .apply {
                        value as Resource<*>?

                        adapter?.let {
                            // A null value or null data yields an empty list, which is passed to
                            // populateInterests like any other list.
                            SearchResultsInterestAdapter.populateInterests(it, value?.data as List<*>? ?: emptyList())
                        }
                    }
            12 -> (target as SearchViewModel2)
                    .apply {
                        value as Resource<*>?

                        val result = articlesResult.value
                        val query = articlesQuery.value

                        // Idle is chosen when both the result and the query are absent, cleared,
                        // or loading with no data yet. Example: a null result and a loading query
                        // with null data give Idle.
                        if ((result == null || result is Resource.Cleared || result.isLoading && result.data == null)
                                && (query == null || query is Resource.Cleared || query.isLoading && query.data == null)) {
                            articlesResultState.l(Resource.Idle(null))
                            return
                        }

                        if (result != null && result.isError) {
                            // An error result is passed on with its message, and the false flag is
                            // used for every Error built in this branch.
                            articlesResultState.l(Resource.Error((result as Resource.Error<*>).message, false))
                            return
                        }

                        if (result != null && result.isLoaded) {
                            val items = (result.data as ArticlesSearchResult?)?.items
                            // Only a loaded result with zero items becomes an error, whose message
                            // is formatted with the current query; null items fall through to
                            // Loaded.
                            if (items != null && items.isEmpty()) {
                                articlesResultState.l(Resource.Error(resourcesManager.getString(R.string.error_searching).format(searchRepository.query), false))
                                return
                            }
                        }

                        // Every other case, including a result still loading but holding data,
                        // ends here as Loaded.
                        articlesResultState.l(Resource.Loaded(true, false))
                    }
            else -> (target as ProgressPresenter)
                    .apply {
                        value as Int
                        // Integer division drops the remainder: a value of 2500 gives 2, and that
                        // same count is posted as the progress event.
                        seconds = value / 1000
                        post(ProgressEvents.Progress(seconds))
                    }
        }
    }
}
