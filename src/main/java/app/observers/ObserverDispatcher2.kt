/*
 * Routes each LiveData emission to one of fourteen handlers, chosen by the integer kind fixed at
 * construction, and casts the untyped target and value to the types that handler expects. Each
 * handler reads current state from its target, such as a fragment, view, adapter, presenter or
 * view model, and updates views, adapters, status views or LiveData on it. Several handlers ignore
 * the emitted value and re-read the target's own LiveData, so they can be attached to more than
 * one source. The only state the observer keeps is the page-change listener it last put on the
 * filter pager, which lets each issues update replace that listener instead of adding another.
 */
package app.observers

import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.catalog.Newspaper
import ui.collections.CollectionsFragment
import data.HubData as HubContent
import app.model.Resource
import details.DetailsFragment
import app.download.ArticlePreviewBinder
import events.DetailsEvent
import hub.HubFragment
import items.LoadingItem
import app.dispatch2.ButtonClickListener
import localstore.FilterPagerAdapter
import app.localstore.InterestsView
import app.publications2.SearchViewModel2
import com.evsanor.pressreader.android.oem.Main
import playback.PlaybackGuard
import progress.ProgressFragment
import app.radio.ProgressEvents
import app.radio.ProgressPresenter
import resource.ResourceUtils
import app.search.FilterFragment
import search.FilterPageListener
import app.search.SearchFragment
import app.core.ServiceLocator
import app.publications.SuggestionsAdapterBinder
import utils.NavigationUtils
import viewmodels.SubscriptionViewModel
import viewutils.DateUtils
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.accounts.payment.view.SettingsActionView
import com.evsanor.pressreader.android.accounts.payment.view.SettingsBlockView
import com.evsanor.pressreader.android.accounts.payment.view.SettingsPropertyView
import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView
import com.evsanor.pressreader.android.publications.view.SearchResultsInterestsView
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import com.evsanor.pressreader.android.view.LoadingStatusView

/**
 * target is the object a handler acts on and kind selects the handler; both are fixed, so one
 * instance serves one pairing of LiveData and target, and a kind that does not match the target's
 * real type fails at the handler's first cast.
 */
class ObserverDispatcher2(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Listener that kind 7 last attached to the filter fragment's pager; it stays null until the
     * first non-empty issues list arrives and is removed before its replacement is added.
     */
    private var pageListener: FilterPageListener? = null

    /**
     * Called on every emission; any kind outside 0 through 12, negatives included, falls through
     * to the access-state handler.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onSubscriptionsChanged(value)
            1 -> onProgressChanged(value)
            2 -> onCollectionsPublicationChanged(value)
            3 -> onHubContentChanged(value)
            4 -> onDetailsEvent(value)
            5 -> onInterestsArticlesChanged(value)
            6 -> onArticlesResultChanged(value)
            7 -> onFilterIssuesChanged(value)
            8 -> onTrendingChanged(value)
            9 -> onHomeFeedSectionChanged(value)
            10 -> onInterestsStateChanged(value)
            11 -> onSearchResultsChanged(value)
            12 -> onPlaybackStateChanged(value)
            else -> onAccessStateChanged(value)
        }
    }

    /**
     * Maps media session states to presenter events and the player: PAUSED sends Loading(false)
     * and Completed(false), clears isPlaying and pauses; PLAYING sends Loading(true) and
     * Completed(false), sets isPlaying and starts; BUFFERING sends only Completed(true); NONE
     * sends nothing. Other states, such as STOPPED or ERROR, fall into the empty branch and change
     * nothing.
     */
    private fun onPlaybackStateChanged(value: Any?) {
        val receiver = target as ProgressPresenter
        val state = value as PlaybackStateCompat
        // an active playback guard is treated as an error in these states
        when (state.state) {
            PlaybackStateCompat.STATE_NONE -> if (PlaybackGuard.current() != null) {
                throw NullPointerException()
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                if (PlaybackGuard.current() != null) {
                    throw NullPointerException()
                }
                receiver.emit(ProgressEvents.Completed(true))
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                receiver.emit(ProgressEvents.Loading(false))
                receiver.emit(ProgressEvents.Completed(false))
                receiver.isPlaying = false
                receiver.player.pause()
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                receiver.emit(ProgressEvents.Loading(true))
                receiver.emit(ProgressEvents.Completed(false))
                receiver.isPlaying = true
                if (PlaybackGuard.current() != null) {
                    throw NullPointerException()
                }
                // start() is reached only when no guard is current; the events and the isPlaying
                // flag above are set before that check.
                receiver.player.start()
            }
            else -> {}
        }
    }

    /**
     * Ignores the emitted value and derives publicationsResult from the view model's
     * articlesResult and articlesQuery.
     */
    private fun onSearchResultsChanged(value: Any?) {
        val viewModel = target as SearchViewModel2
        val realResult = viewModel.articlesResult.value as Resource<*>?
        val realQuery = viewModel.articlesQuery.value as Resource<*>?
        val itemsDisplayed =
            (realResult != null && realResult !is Resource.Cleared && (!ResourceUtils.isFinished(realResult) || realResult.data != null)
                    || realQuery != null && realQuery !is Resource.Cleared && (!ResourceUtils.isFinished(realQuery) || realQuery.data != null))
        // A source counts as showing something when it is non-null, not Cleared, and either
        // unfinished or holding data; for example, a finished resource with null data does not
        // count, while an unfinished one counts even without data. If neither counts, publications
        // go back to Idle.
        if (!itemsDisplayed) {
            viewModel.publicationsResult.value = Resource.Idle(null)
            return
        }
        // A query error is checked before the empty-result case and wins over it; a message that
        // is blank after trimming is replaced by the generic error_contacting_server string. An
        // error on articlesResult alone is not reported here.
        if (realQuery != null && ResourceUtils.isError(realQuery)) {
            val errorMessage =
                (realQuery as Resource.Error<*>).message
            val message =
                if (errorMessage.trim().length == 0) {
                    val instance =
                        viewModel.resourcesManager
                    instance.getString(R.string.error_contacting_server)
                } else errorMessage
            viewModel.publicationsResult.value = Resource.Error(message, false)
            return
        }
        if (realQuery != null && ResourceUtils.isLoaded(realQuery)) {
            val result = realQuery.data as PublicationsSearchResult?
            val items = result?.newspapers?.data
            // A loaded query whose result, newspaper list or list contents are null or empty
            // becomes an error, using the error_searching format filled with the repository's
            // current query.
            if (items == null || items.isEmpty()) {
                val instance2 =
                    viewModel.resourcesManager
                val errorMessage2 = String.format(instance2.getString(R.string.error_searching), viewModel.searchRepository.query)
                viewModel.publicationsResult.value = Resource.Error(errorMessage2, false)
                return
            }
        }
        // Any other combination ends as Loaded, for instance a query still in progress, a query
        // loaded with at least one newspaper, or a cleared query while articles are showing.
        viewModel.publicationsResult.value = Resource.Loaded(true, false)
    }

    /**
     * Runs only while the fragment has a view and the issues resource is not Cleared; it ignores
     * the emitted value and re-reads issues from the view model.
     */
    private fun onFilterIssuesChanged(value: Any?) {
        val fragment = target as FilterFragment
        if (fragment.view != null) {
            if (fragment.viewModel.issues.value !is Resource.Cleared) {
                val issuesResource = fragment.viewModel.issues.value
                val issuesList = issuesResource?.data
                // A null list maps to an empty list, but the mapped items are only used inside the
                // non-empty branch below.
                val issues =
                    if (issuesList != null) issuesList.map { HubItem.Newspaper(it, false) } else emptyList()
                if (issuesList != null && !issuesList.isEmpty()) {
                    val activity = fragment.activity as Main
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val viewModel = fragment.viewModel
                    val hasSupplements = !viewModel.supplements.value.isNullOrEmpty()
                    val noAdditionalEditions = fragment.viewModel.regionalEditions.value.isNullOrEmpty()
                    // A new adapter is built on every non-empty update, with the supplements and
                    // regional-editions flags read at that moment.
                    val pagerAdapter =
                        FilterPagerAdapter(
                            activity,
                            viewLifecycleOwner,
                            viewModel,
                            hasSupplements,
                            !noAdditionalEditions
                        )

                    // The adapter is set on the pager before setupWithViewPager, so the tabs are
                    // built from this adapter's pages.
                    fragment.viewPager?.setAdapter(pagerAdapter)
                    val tabs = fragment.tabLayout
                    if (tabs != null) {
                        // Tabs appear only with more than one page. Hidden tabs that become needed
                        // fade in from alpha 0 over 300 ms; in every other case, visibility simply
                        // follows the page count, so a single page hides them.
                        val multiplePages = pagerAdapter.getPageCount() > 1
                        if (tabs.visibility == View.GONE && multiplePages) {
                            tabs.setAlpha(0f)
                            tabs.animate().alpha(1f).setDuration(300L)
                                .setListener(null)
                            tabs.setVisibility(View.VISIBLE)
                        }
                        else {
                            tabs.setVisibility(if (multiplePages) View.VISIBLE else View.GONE)
                        }
                        tabs.setupWithViewPager(fragment.viewPager)
                    }
                    pagerAdapter.setItems(issues)
                    val currentViewModel = fragment.viewModel
                    val date = currentViewModel.issueDate
                    // Preselects the remembered issue date only when it is strictly earlier than
                    // the publication's latest date; an equal date leaves the pager on its default
                    // page.
                    if (date != null) {
                        val publication = currentViewModel.currentPublication.value
                        if (date.before(publication?.latestDate)) {
                            fragment.selectIssueDate(date)
                        }
                    }
                    // The previous listener is removed before a fresh one bound to this fragment
                    // is added, so repeated updates leave only one listener from this observer on
                    // the pager.
                    pageListener?.let { fragment.viewPager?.removeOnPageChangeListener(it) }
                    val listener = FilterPageListener(fragment)
                    pageListener = listener
                    fragment.viewPager?.addOnPageChangeListener(listener)
                }
                val issuesStateList =
                    fragment.viewModel.issues.value
                // A Loaded resource with an empty list shows the nothing-found message and skips
                // the buttons; the cast assumes that Loaded data is a List.
                if (issuesStateList is Resource.Loaded && (issuesStateList.data as List<*>).isEmpty()) {
                    val message = fragment.getString(R.string.local_store_nothing_found)
                    fragment.statusView?.showMessage(message, false)
                } else {
                    val currentIssues = fragment.viewModel.issues.value
                    if (currentIssues != null) {
                        // Otherwise the status view follows the resource state, and exactly one
                        // button is made visible: the clear button while filtering, the done
                        // button otherwise. Neither button is hidden here.
                        ResourceUtils.applyState(currentIssues, fragment.statusView, null)
                    }
                    if (fragment.isFiltering) {
                        val clearButton = fragment.clearButton
                        if (clearButton != null) {
                            clearButton.setOnClickListener(com.appboy.ui.widget.d_2(fragment, clearButton, 7))
                            clearButton.setVisibility(View.VISIBLE)
                        }
                    } else {
                        val doneButton = fragment.doneButton
                        if (doneButton != null) {
                            doneButton.setOnClickListener(ButtonClickListener(fragment, 10))
                            doneButton.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands a selected section to the view, then resets homeFeedSection to null, so a later
     * re-delivery carries null and is skipped by the check above.
     */
    private fun onHomeFeedSectionChanged(value: Any?) {
        val view = target as SearchResultsArticlesView
        val section = value as HomeFeedSection?
        if (section != null) {
            view.onSectionSelected(section)
            view.viewModelRef.get()?.homeFeedSection?.value = null
        }
    }

    /**
     * Shows the resource state in the view's loading status view. The localized searching string
     * is passed to applyState, where the other callers in this class pass null; a null resource
     * leaves the view untouched.
     */
    private fun onInterestsStateChanged(value: Any?) {
        val view = target as SearchResultsInterestsView
        val result = value as Resource<*>?
        if (result != null) {
            val statusView = view.loadingStatusView
            val receiver = view.context.resources
            ResourceUtils.applyState(
                result,
                statusView,
                receiver.getString(R.string.searching)
            )
        }
    }

    /**
     * Ignores the emitted value, re-reads trendingResult, and does nothing until the fragment has
     * a view and a trending resource exists.
     */
    private fun onTrendingChanged(value: Any?) {
        val fragment = target as SearchFragment
        val root = fragment.view
        val trending = fragment.viewModel.trendingResult.value
        if (root != null && trending != null) {
            val trendingState = fragment.viewModel.trendingResult.value
            // A Loaded resource with an empty list shows the no-trending message and binds no
            // suggestions; the status view is looked up by id in each branch and may be null.
            if (trendingState is Resource.Loaded && (trendingState.data as List<*>).isEmpty()) {
                val empty = fragment.getString(R.string.search_no_trending)
                val statusView = root.findViewById<LoadingStatusView>(R.id.search_loading_status_view)
                if (statusView != null) {
                    statusView.showMessage(empty, false)
                }
            } else {
                ResourceUtils.applyState(
                    trending,
                    root.findViewById<LoadingStatusView>(R.id.search_loading_status_view),
                    null
                )
                // Suggestions are bound whenever the resource carries data, whatever its state,
                // for example data kept while a reload is in progress.
                val data = trending.data
                if (data != null) {
                    val view = fragment.suggestionsView
                    if (view != null) {
                        DateUtils.bindAdapter(view, SuggestionsAdapterBinder(view, data))
                    }
                }
            }
        }
    }

    /**
     * Stores the resource on the view with its type argument reinterpreted by uncheckedCast.
     * Content is rebound only when the resource is loaded, while buttons refresh on every update,
     * a null resource included.
     */
    private fun onAccessStateChanged(value: Any?) {
        val view = target as ArticleDetailsView
        val state = value as Resource<*>?
        view.accessState = uncheckedCast(state)
        if (ResourceUtils.isLoaded(state)) {
            view.bindContent()
        }
        view.updateButtons()
    }

    /**
     * Drives the paged article-results adapter by resource kind: Loaded appends a follow-up page
     * or a first batch, Idle inserts placeholder or pending rows, Error resets and shows a toast,
     * and Cleared only refreshes the header and footer. A null value matches no branch and does
     * nothing.
     */
    private fun onArticlesResultChanged(value: Any?) {
        val adapter = target as SearchResultsArticlesAdapter
        val streams = value as Resource<*>?
        if (streams is Resource.Loaded) {
            val result = streams.data as ArticlesSearchResult?
            if (adapter.acceptsResult(result)) {
                if (adapter.showAll) {
                    adapter.resetAdapter()
                }
                // suppressNotify is raised only around refreshHeader and lowered before any
                // notifyItemRangeInserted call below.
                adapter.suppressNotify = true
                adapter.refreshHeader()
                adapter.suppressNotify = false
                // A non-zero startOffset marks a follow-up page. The items list is treated as
                // cumulative, so only entries from startOffset onward are new; for example, offset
                // 20 with 35 items appends items 20 to 34, which is 15 rows inserted at the old
                // row count.
                val offset = result!!.startOffset
                val articles = result.items
                // Follow-up pages are applied only while the end has not been reached. An offset
                // at or past the list size, such as offset 20 with 20 items, or null items, marks
                // the adapter exhausted.
                if (offset != 0 && !adapter.isEndReached()) {
                    val count = adapter.items.size
                    if (articles != null && articles.size > offset) {
                        val newArticles = articles.subList(offset, articles.size)
                        adapter.items.addAll(adapter.toItems(newArticles))
                        adapter.notifyItemRangeInserted(count, newArticles.size)
                        val source =
                            if (adapter.showAll) InterestsView.Destination.All else InterestsView.Destination.Articles
                        var track: InterestsView.Destination? = null
                        val currentViewModel = adapter.viewModelRef.get()
                        if (currentViewModel != null) {
                            val stateLiveData = currentViewModel.suggestionsState
                            if (stateLiveData != null) track = stateLiveData.value
                        }
                        // Search tracking fires only when the suggestions state equals the
                        // destination this adapter shows, All in showAll mode and Articles
                        // otherwise, and it reports the cumulative item count rather than the new
                        // rows.
                        if (track == source) {
                            ServiceLocator.getInstance().notificationManager.trackSearch(
                                articles.size,
                                adapter.showAll
                            )
                        }
                    }
                    else {
                        adapter.exhausted = true
                    }
                }
                else if (articles != null && !articles.isEmpty()) {
                    // A first page, or any page arriving after the end was reached, turns the
                    // loading footer on, appends every item and clears exhausted.
                    adapter.setLoadingFooter(true)
                    val startPosition = adapter.items.size
                    val position = adapter.headerCount()

                    adapter.items.addAll(adapter.toItems(articles))

                    // The inserted range adds headerCount to the article count; for example, 10
                    // articles with 1 header row notify 11 rows starting at the old size.
                    adapter.notifyItemRangeInserted(startPosition, articles.size + position)
                    adapter.exhausted = false
                }
                else {
                    // A null or empty first page turns the footer off and marks the list
                    // exhausted.
                    adapter.setLoadingFooter(false)
                    adapter.exhausted = true
                }
            }
        }
        else if (streams is Resource.Idle) {
            // In showAll mode, an Idle resource resets the adapter and then announces its header
            // rows, if any, as inserted at the end of the reset list.
            if (adapter.showAll) {
                adapter.resetAdapter()
                val startPosition = adapter.items.size
                val position = adapter.headerCount()
                if (position > 0) {
                    adapter.notifyItemRangeInserted(startPosition, position)
                }
            }
            if (adapter.pendingItems().isEmpty()) {
                // three placeholder rows while loading
                adapter.items.add(LoadingItem())
                adapter.items.add(LoadingItem())
                adapter.items.add(LoadingItem())
                // The range starts at size minus 3, the index of the first placeholder just added.
                adapter.notifyItemRangeInserted(adapter.items.size - 3, 3)
            }
            else {
                // Pending items are appended only when the end was reached, counting header rows
                // into the range as above; finishPending runs in both cases.
                if (adapter.isEndReached()) {
                    val newArticles = adapter.pendingItems()
                    val startPosition = adapter.items.size
                    val position = adapter.headerCount()

                    adapter.items.addAll(adapter.toItems(newArticles))

                    adapter.notifyItemRangeInserted(startPosition, newArticles.size + position)
                }
                adapter.finishPending()
            }
        }
        else if (streams is Resource.Error) {
            // Resets in showAll mode, refreshes the header quietly, hides the footer and shows a
            // long toast built from the application context. exhausted keeps its previous value.
            if (adapter.showAll) {
                adapter.resetAdapter()
            }
            adapter.suppressNotify = true
            adapter.refreshHeader()
            adapter.suppressNotify = false
            adapter.setLoadingFooter(false)
            Toast.makeText(
                ServiceLocator.getInstance().appContext,
                ServiceLocator.getInstance().appContext
                    .getString(R.string.error_network_error),
                Toast.LENGTH_LONG
            ).show()
        }
        else if (streams is Resource.Cleared) {
            // Cleared keeps the existing rows and shows no toast; it only refreshes the header and
            // hides the footer.
            adapter.suppressNotify = true
            adapter.refreshHeader()
            adapter.suppressNotify = false
            adapter.setLoadingFooter(false)
        }
    }

    /**
     * Passes only the first page, where startOffset is 0, of a loaded article search to the
     * interests view under the Articles destination; later pages and other resource states are
     * ignored here.
     */
    private fun onInterestsArticlesChanged(value: Any?) {
        val view = target as InterestsView
        val articlesResource = value as Resource<*>?
        if (articlesResource is Resource.Loaded) {
            val result = articlesResource.data as ArticlesSearchResult?
            if (result != null && result.startOffset == 0) {
                // Items are read again from the same data object, and null items reach showResults
                // unchanged.
                val articles = (articlesResource.data as ArticlesSearchResult?)?.items
                view.showResults(
                    articles,
                    InterestsView.Destination.Articles
                )
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner on every update, a null one included, before touching the
     * status view or adapter.
     */
    private fun onHubContentChanged(value: Any?) {
        val fragment = target as HubFragment
        val resource = value as Resource<*>?
        fragment.swipeRefreshLayout?.setRefreshing(false)
        if (resource != null) {
            val statusView = fragment.loadingStatusView
            if (statusView != null) {
                val content = resource.data as HubContent?
                val isEmpty = content != null && content.newspapers?.isEmpty() == true &&
                        content.interests.isEmpty() && content.sections.isEmpty()
                // Content counts as empty only when it exists, its newspapers list is non-null and
                // empty, and interests and sections are empty. An Idle resource with such content
                // shows a spinner; every other case goes through applyState, and null newspapers
                // never count as empty.
                if (resource is Resource.Idle && isEmpty) {
                    statusView.showLoading(null)
                } else {
                    ResourceUtils.applyState(resource, statusView, null)
                }
            }
            val adapter = fragment.adapter
            if (adapter != null) {
                // Null data falls back to HubContent.EMPTY, so a resource without data clears the
                // adapter instead of leaving old rows.
                val content = resource.data as HubContent? ?: HubContent.EMPTY
                // The new content is compared by equality with the adapter's content, and copyFrom
                // writes into that same content object instead of replacing it.
                if (content != adapter.content) {
                    // In single-item mode only the row at itemPosition is refreshed; otherwise the
                    // items are rebuilt from the new content and the whole list is invalidated.
                    if (adapter.singleItemMode) {
                        adapter.content.copyFrom(content)
                        adapter.notifyItemChanged(adapter.itemPosition)
                    } else {
                        adapter.content.copyFrom(content)
                        adapter.items.clear()
                        adapter.buildItems()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun onDetailsEvent(value: Any?) {
        val fragment = target as DetailsFragment
        val data = value as DetailsEvent
        // getContentIfNotHandled is evaluated before the type check, so it runs for every event;
        // only a Navigate event with non-null content goes further.
        if (data.getContentIfNotHandled() != null && data is DetailsEvent.Navigate) {
            val destination =
                data.destination
            val finish =
                data.finish
            val navigator = fragment.getMainRouter()
            val navigationController = ServiceLocator.getInstance().getNavigationController()
            // Routing to the local store or home happens only when a main router exists, but the
            // fragment finishes with a result either way.
            if (navigator != null) {
                if (destination == "DESTINATION_SCREEN_LOCAL_STORE") {
                    navigationController.openLocalStore(navigator)
                }
                else if (destination == "DESTINATION_SCREEN_HOME") {
                    navigationController.openHome(navigator, null)
                }
            }
            // 0 = canceled, -1 = ok, 2 = back
            var result = 0
            // Trace: BACK gives 0; any other destination gives 2 when finish is set and -1
            // otherwise. For example, HOME with finish false gives -1.
            if (destination != "DESTINATION_SCREEN_BACK") {
                result = if (finish) 2 else -1
            }
            val intent = Intent()
            // The destination string goes back in the result intent under DESTINATION_SCREEN_KEY,
            // whichever result code is chosen.
            intent.putExtra("DESTINATION_SCREEN_KEY", destination)
            fragment.finishWithTargetController(result, intent)
            if (result == -1) {
                fragment.getActivityAsBase()
            }
        }
    }

    /**
     * Binds the newspaper's preview into the collections header title. The resource state is not
     * checked, so any non-null data is bound, and nothing happens when the resource, its data, the
     * header or its title view is missing.
     */
    private fun onCollectionsPublicationChanged(value: Any?) {
        val fragment = target as CollectionsFragment
        val issueModel = value as Resource<*>?
        if (issueModel != null) {
            val newspaper = issueModel.data as Newspaper?
            if (newspaper != null) {
                var header: TextView? = null
                val view = fragment.headerView
                if (view != null) {
                    header = view.findViewById<TextView>(R.id.oem_collections_title)
                }
                if (header != null) {
                    ArticlePreviewBinder.instance.bindPreview(
                        fragment.previewContext,
                        newspaper,
                        header
                    )
                }
            }
        }
    }

    /**
     * Only an explicit true shows the dialog; false and null both hide it.
     */
    private fun onProgressChanged(value: Any?) {
        val activity = target as ProgressFragment
        val show = value as Boolean?
        if (show == true) {
            activity.showProgressDialog(null)
        }
        else {
            activity.hideProgressDialog()
        }
    }

    /**
     * On each loaded update, rebuilds the subscription list of the account settings screen from
     * scratch: a block for the active subscription, one block per uncovered bundle, and at most
     * one block for an unpurchased trial.
     */
    private fun onSubscriptionsChanged(value: Any?) {
        val view = target as AccountSettingsFragment
        val resource = value as Resource<*>?
        if (resource != null) {
            ResourceUtils.applyState(
                resource,
                view.binding.progressView,
                null
            )
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the data container shows only for a loaded
        // resource and hides for every other state, null included.
        view.binding.dataContainer.setVisibility(
            if (ResourceUtils.isLoaded(resource)) 0 else 8
        )
        if (resource is Resource.Loaded) {
            val data = resource.data as SubscriptionViewModel.Data
            val service = view.viewModel.service
            // Without a service nothing is rebuilt, and the rows from the previous update stay on
            // screen.
            if (service != null) {
                val subscription = data.subscription
                val bundles = data.bundles ?: emptyList()
                // switchViews and the layout are cleared first, so repeated loaded updates do not
                // duplicate rows or switch entries.
                view.switchViews.clear()
                view.binding.subscriptionListLayout.removeAllViews()
                val hasSubscription = subscription != null
                val products = if (subscription != null) subscription.products() else emptyList()
                // bundles not covered by the subscription are listed on their own
                val subscriptionBundles = bundles.filter { pair ->
                    products.none { it.bundleId == pair.second.bundleId }
                }
                // For example, products with bundle ids A and B and bundles A and C give
                // subscriptionBundles [C] and trialBundles [A].
                val trialBundles = bundles.filter { !subscriptionBundles.contains(it) }
                // The trial block needs at least one covered bundle and a subscription that
                // reports hasTrial.
                val hasUnpurchasedTrial =
                    (!trialBundles.isEmpty()) && (subscription != null) && subscription.hasTrial()
                // hasContent shows either the list or the no-subscriptions text, since the two use
                // opposite visibilities.
                val hasContent =
                    hasSubscription || !subscriptionBundles.isEmpty() || hasUnpurchasedTrial
                view.binding.subscriptionListLayout.setVisibility(
                    if (hasContent) 0 else 8
                )
                view.binding.noSubscriptionsText.setVisibility(
                    if (hasContent) 8 else 0
                )
                if (hasSubscription) {
                    val parent = view.binding.subscriptionListLayout
                    if (subscription != null) {
                        val blockView = SettingsBlockView(parent.context)
                        // Annual and free subscriptions pass true both to the trial label and to
                        // the renewal date row.
                        val showRenewalDate =
                            subscription.isAnnual() || subscription.isFree
                        val title = subscription.title
                        val rowView =
                            view.createProductRow(
                                if (title == null) "" else title,
                                view.trialLabel(subscription.isTrial, showRenewalDate),
                                blockView.context
                            )
                        blockView.addView(rowView)
                        // A lifetime subscription never gets a date row, whatever its renewalDate
                        // holds.
                        val renewalDate = if (!subscription.isLifetime) subscription.renewalDate else null
                        if (renewalDate != null) {
                            blockView.addView(
                                view.createDateRow(
                                    renewalDate,
                                    showRenewalDate,
                                    blockView.context
                                )
                            )
                        }
                        val currentService = view.viewModel.service
                        // The manage action needs the re-read service to report Pro and the
                        // account configuration to allow managing subscriptions.
                        if (currentService != null && currentService.hasPro() &&
                            view.viewModel.configuration.account.canManageSubscription
                        ) {
                            val actionView =
                                SettingsActionView(blockView.context)
                            actionView.name.setText(R.string.subscription_manage)
                            actionView.setOnClickListener(com.appboy.ui.inappmessage.views.a_2(view, 4))
                            blockView.addView(actionView)
                        }
                        view.decorateBlock(blockView)

                        parent.addView(blockView)
                    }
                }
                for (pair in subscriptionBundles) {
                    val parent = view.binding.subscriptionListLayout
                    val blockView = SettingsBlockView(parent.context)
                    val subscriptionBundle = pair.first
                    val bundle = pair.second
                    // A titles list is shown for a plan that is not a bundle, not free, not a
                    // trial and has more than one item. isPeriod marks a non-free bundle with
                    // exactly one item, and the two flags cannot both be true.
                    val showTitlesList =
                        !bundle.isBundle &&
                    !bundle.isFree() &&
                    !bundle.isTrial &&
                    subscriptionBundle.items.size > 1
                    val isPeriod =
                        bundle.isBundle &&
                     !bundle.isFree() &&
                       subscriptionBundle.items.size == 1
                    // Period rows are named after their single item and other rows after the plan;
                    // a null name becomes an empty string below.
                    val rowName =
                        if (isPeriod) subscriptionBundle.items.first().title else subscriptionBundle.plan.name
                    // For a period bundle, the value is the localized issue period of the
                    // newspaper whose cid matches the item, followed by the issues string, or null
                    // when no newspaper matches. It falls back to trialLabel(isTrial, false) when
                    // the first newspaper has no issue period, and for every non-period bundle.
                    val rowValue =
                        if (isPeriod) {
                            if (bundle.newspapers.firstOrNull()?.issuePeriod() != null) {
                                val newspaper = bundle.newspapers
                                    .firstOrNull { s -> s.cid == subscriptionBundle.items.first().cid }
                                if (newspaper != null) {
                                    view.localize(
                                        newspaper.issuePeriod().toString(view.requireContext())
                                    ) +
                                        " " +
                                        view.getString(R.string.issues)
                                } else null
                            } else view.trialLabel(
                                bundle.isTrial,
                                false
                            )
                        } else view.trialLabel(bundle.isTrial, false)

                    val productLayout =
                        view.createProductRow(
                            if (rowName == null) "" else rowName,
                            rowValue,
                            blockView.context
                        )
                    blockView.addView(productLayout)

                    if (showTitlesList) {
                        // Null titles are dropped and the rest are joined with joinToString's
                        // default comma-and-space separator.
                        val titles =
                            bundle.newspapers
                                .mapNotNull { newspaper -> newspaper.title }
                        val titlesView =
                            SettingsPropertyView(blockView.context)
                        titlesView.name.setText(R.string.subscription_titles_header)
                        titlesView.value.setText(titles.joinToString())
                        blockView.addView(titlesView)
                    }
                    val period = bundle.period()
                    val periodView =
                        SettingsPropertyView(blockView.context)
                    periodView.name.setText(R.string.subscription_plan_header)
                    periodView.value.setText(
                        view.localize(period.toString(blockView.context))
                    )
                    blockView.addView(periodView)

                    // Price by case: a period bundle formats the bundleInfos price whose cid
                    // matches the item, in the bundle's currency; any other bundle with a non-zero
                    // price and a priceInfo uses priceLabel, or a formatted price when that label
                    // is null; every remaining case adds no price row.
                    val price: String?
                    if (isPeriod)
                    {
                        val priceInfo = bundle.bundleInfos
                            .firstOrNull { info -> info.cid == subscriptionBundle.items.first().cid }
                        price =
                            if (priceInfo != null) NavigationUtils.priceFormatter.formatPrice(
                                priceInfo.price,
                                bundle.currencyCode()
                            ) else null
                    } else if (bundle.price() != 0f && bundle.priceInfo != null) {
                        price = bundle.priceLabel ?: NavigationUtils.priceFormatter.formatPrice(
                            bundle.price(),
                            bundle.currencyCode()
                        )
                    }
                    else {
                        price = null
                    }
                    if (price != null) {
                        val priceView =
                            SettingsPropertyView(blockView.context)
                        priceView.name.setText(R.string.price)
                        priceView.value.setText(price)
                        blockView.addView(priceView)
                    }
                    // A bundle date, when present, gets a date row with the renewal flag false.
                    val date = subscriptionBundle.date
                    if (date != null) {
                        blockView.addView(
                            view.createDateRow(
                                date,
                                false,
                                blockView.context
                            )
                        )
                    }
                    // Period bundles also get an auto-download switch, stored in switchViews under
                    // the item's cid, and an open-title action.
                    if (isPeriod) {
                        val item = subscriptionBundle.items.first()
                        val autoDownloadSwitch =
                            SettingsSwitchView(
                                blockView.context
                            )
                        view.switchViews.put(item.cid, autoDownloadSwitch)
                        autoDownloadSwitch.name
                            .setText(R.string.subscription_auto_download_header)
                        // The switch starts from isAutoDownloadEnabled for the item's cid in the
                        // service's region.
                        view.bindSwitch(
                            autoDownloadSwitch.switch,
                            view.viewModel.isAutoDownloadEnabled(item.cid, service.region)
                        )
                        autoDownloadSwitch.setOnClickListener(
                            SwitchClickListener(
                                view,
                                item,
                                service,
                                autoDownloadSwitch
                            )
                        )
                        blockView.addView(autoDownloadSwitch)
                        val openTitleView =
                            SettingsActionView(blockView.context)
                        openTitleView.name.setText(R.string.subscription_open_title)
                        openTitleView.setOnClickListener(
                            com.appboy.ui.widget.b_2(
                                view,
                                item,
                                1
                            )
                        )
                        blockView.addView(openTitleView)
                    }
                    // Every uncovered bundle's block ends with a cancel action, tinted with the
                    // red settings color.
                    val cancelView = SettingsActionView(blockView.context)
                    cancelView.name.setText(R.string.subscription_cancel)
                    cancelView.name
                        .setTextColor(
                            ContextCompat.getColor(
                                cancelView.context,
                                R.color.settings_action_red
                            )
                        )
                    cancelView.setOnClickListener(
                        com.appboy.ui.contentcards.view.a_2(
                            view,
                            blockView,
                            subscriptionBundle,
                            1
                        )
                    )
                    blockView.addView(cancelView)
                    view.decorateBlock(blockView)
                    parent.addView(blockView)
                }
                // Only the first covered bundle gets a trial block, labelled with
                // trialLabel(false, true) and followed by the subscription's renewal date unless
                // the subscription is lifetime.
                if (hasUnpurchasedTrial && subscription != null) {
                    val trialBundle = trialBundles.first()
                    val parent = view.binding.subscriptionListLayout
                    val blockView = SettingsBlockView(parent.context)
                    val planName = trialBundle.first.plan.name
                    val label = view.trialLabel(false, true)
                    val productLayout =
                        view.createProductRow(
                            if (planName == null) "" else planName,
                            label,
                            blockView.context
                        )
                    blockView.addView(productLayout)
                    val renewalDate = if (!subscription.isLifetime) subscription.renewalDate else null
                    if (renewalDate != null) {
                        blockView.addView(
                            view.createDateRow(
                                renewalDate,
                                true,
                                parent.context
                            )
                        )
                    }
                    view.decorateBlock(blockView)

                    parent.addView(blockView)
                }
            }
        }
    }
}

/**
 * Reinterprets a star-projected Resource under the caller's type argument. Generics are erased at
 * runtime, so this cast cannot fail by itself, and a type mismatch would only surface where the
 * data is read.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(resource: Resource<*>?) = resource as Resource<T>?
