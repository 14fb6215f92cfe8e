/*
 * Runs the home screen. It inflates the layout, builds or reuses a HomeFlowAdapter on a grid, and
 * sets up the toolbar, sticky header, pull-to-refresh, KyM web view or ad banners from
 * AppConfiguration. User actions are routed to pageController and dialogRouter. onAttach injects
 * ads and provider objects before the base attach runs, then registers connectivity, sticky-header
 * and order-update subscriptions in disposables, which onDestroy disposes. observeViewModel feeds
 * hub, error and integer LiveData into dispatcher observers bound to this fragment, and article
 * changes come back through refreshArticle.
 */
package galvevex.home

import app.feed.AccessProvider
import app.feed.AccessProviderImpl
import app.feed.FeedFactory
import actions.ArticleCompleteAction
import actions.ArticleErrorConsumer
import app.ads.AdPlacement
import app.ads.AdPosition
import app.ads.PlacementUnit
import actions.ArticleAction
import app.pageset.ArticleSource2
import app.issue.Article
import app.finder.ViewFinder
import bus.EventBus
import calendar.CalendarPopup
import app.feed2.CallbackDispatcher
import config.AppConfiguration
import connectivity.ConnectionConsumer
import app.di2.AppBootstrap
import app.di2.AppComponent as AppComponentImpl
import dialogs.setResultListener
import home.HomeErrorListener
import reading.dispatch.DispatchingObserver
import grid.SpanSizeLookups
import header.StickyHeaderController
import app.download.ArticleHolderBase
import home.flow.HomeFlowAdapter
import app.hub.ConnectionErrorMapper
import app.hub.EmptyStateMapper
import banner.ArticleBannerView as ArticleLayoutProvider
import layouts.FeedLayoutProvider
import app.account.ArticleActionListener
import navigation.NavigationController
import app.model.NetworkUtils
import app.observers.ObserverDispatcher
import app.observers.ObserverDispatcher2
import app.observers.SwitchObserver
import app.observers.ViewClickListener
import events.OrdersUpdatedEvent
import scroll.StickyScrollListener
import home.HomeSection
import app.core.ServiceLocator
import subscriptions.CallbackDispatcher as StickySwitchConsumer
import app.feed.cards.NavTarget
import xo.d0
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.w0
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout
import com.evsanor.pressreader.android.publications.model.HubItem
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import java.util.ArrayList
import java.util.Date

class HomeFragment : BaseFragment(), ArticleActionListener {

	/**
	 * Read by onNavigateUp and refreshArticle through null checks, since onDestroy sets it to
	 * null.
	 */
	@JvmField var recyclerView: RecyclerView? = null
	private var swipeRefresh: SwipeRefreshLayout? = null
	/**
	 * Kept across view re-creation: onViewCreated builds a new adapter only when this is null, so
	 * an existing adapter with its items and refresh listener is reattached to the new
	 * RecyclerView.
	 */
	@JvmField var adapter: HomeFlowAdapter? = null
	/**
	 * Chosen once, when the fragment object is constructed, so isRssMode must already hold its
	 * final value then. The same instance goes to the adapter and to openArticle, so lists and
	 * opened articles share one provider.
	 */
	val accessProvider: AccessProvider =
		if (isRssMode)
			AccessProviderImpl(android.support.v4.media.b_2.c())
		else
			FeedFactory.factory.create()

	/**
	 * Only NEWSPAPER headers do anything. A non-null sectionId opens that issue directly.
	 * Otherwise the first newspaper in the hub data drives the choice, and an empty or
	 * not-yet-loaded hub list returns without opening anything.
	 */
	override fun onSectionHeaderClick(type: HomeSection.SectionType, view: View, sectionId: String?, issueDate: Date?) {
		when (type) {
			HomeSection.SectionType.NEWSPAPER -> {
				if (sectionId != null) {
					pageController.openIssue(dialogRouter, sectionId, issueDate)
				} else if (android.support.v4.media.b_2.c() != null) {
					val items = viewModel.hubLiveData.value?.data?.newspapers ?: emptyList()
					if (items.isEmpty()) {
						return
					}
					// In feed mode a null noFeeds value, meaning not loaded yet, opens nothing.
					// True pushes a page built with the no_feed flag, and false opens the issue
					// list titled other_issues. Outside feed mode the list is titled newspapers
					// instead.
					if (viewModel.isFeedMode()) {
						val noFeeds = viewModel.noFeeds.value
						if (noFeeds != null) {
							if (noFeeds) {
								val args = Bundle().apply {
									putBoolean("no_feed", true)
								}
								val page = pageController.pageFactory.createPage(args)
								dialogRouter?.push(page)
							} else {
								val item = items.first() as HubItem.Newspaper
								pageController.openIssues(dialogRouter, item.newspaper.cid,  item.newspaper.issueDate, resources.getString(R.string.other_issues))
							}
						}
					} else {
						val item = items.first() as HubItem.Newspaper
						pageController.openIssues(dialogRouter, item.newspaper.cid, item.newspaper.issueDate, resources.getString(R.string.newspapers))
					}
					// Reached whenever the hub list is non-empty, whichever branch ran above, but
					// not on the direct sectionId path.
					activity?.let { ServiceLocator.getInstance().appController.onNewspaperOpened(it) }
				}
			}
			else -> {
			}
		}
	}

	/**
	 * A NEWSPAPER overflow shows the calendar popup anchored at the clicked view, and an RSS
	 * overflow opens the channel or collection picker. A null type or any other type is ignored.
	 */
	override fun onOverflowClick(type: HomeSection.SectionType?, view: View) {
		when (type) {
			HomeSection.SectionType.NEWSPAPER -> showNewspaperMenu(view)
			HomeSection.SectionType.RSS -> showCollectionPicker()
			else -> {
			}
		}
	}

	/**
	 * ArticleActionListener callbacks with empty bodies, like the ones further down, have no
	 * effect on the home screen.
	 */
	override fun onSectionSelected(section: HomeFeedSection) {
	}

	override fun setRefreshing(value: Boolean) {
		//NOOP
	}

	/**
	 * Both hub streams are derived from hubLiveData through a mapper that holds the view model,
	 * one paired with SwitchObserver and one with ObserverDispatcher2. Every observer here is tied
	 * to viewLifecycleOwner, so it is removed when the view is destroyed and does not pile up when
	 * the view is recreated.
	 */
	override fun observeViewModel() {
		val itemsViewModel = viewModel
		w0.a(itemsViewModel.hubLiveData as androidx.lifecycle.LiveData<Any?>, EmptyStateMapper<Any?, Any?>(itemsViewModel)).observe(viewLifecycleOwner, SwitchObserver(this, 3))
		val stateViewModel = viewModel
		w0.a(stateViewModel.hubLiveData as androidx.lifecycle.LiveData<Any?>, ConnectionErrorMapper<Any?, Any?>(stateViewModel)).observe(viewLifecycleOwner, ObserverDispatcher2(this, 3))

		viewModel.errorMessage.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
		viewModel.integerLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
	}

	/**
	 * Uses routerFragment rather than dialogRouter, and the same accessProvider the adapter was
	 * built with.
	 */
	override fun onArticleOpened(article: Article) {
		pageController.openArticle(routerFragment, article, accessProvider)
	}

	override fun onActionClick() {
		pageController.openActionPage(dialogRouter)
	}

	override fun onMoreClicked() {
	}

	override fun onNewspaperClick(newspaperInfo: NewspaperInfo) {
	}

	override fun onArticleSaved(article: Article) {
	}

	override fun onArticleDeleted(article: Article) {
	}

	override fun onArticleShared(article: Article?) {
	}

	override fun onArticleTagged(article: Article?, newState: String?) {
	}

    override fun onLabelClick(source: ArticleSource2?, anchor: View) {
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_home, container, false)
	}

	/**
	 * Order matters here. isTablet is set before the adapter and span lookup are built, because
	 * both take it. initViewModel runs before the viewModel reads further down, such as isFeedMode
	 * and integerLiveData.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		titleSmallFont = requireActivity().resources.getDimension(R.dimen.publications_title_small_font)
		titleLargeFont = requireActivity().resources.getDimension(R.dimen.publications_title_large_font)
		isTablet = d0.D()

		initViewModel()

		onboardingContainer = view.findViewById(R.id.home_open_onboarding_container)
		loadingStatusView = view.findViewById(R.id.home_loading_status_view)
		recyclerView = view.findViewById(R.id.recycler_view)
		swipeRefresh = view.findViewById(R.id.swipe_refresh_layout)

		swipeRefresh?.setOnRefreshListener(CallbackDispatcher(this, 10))

		// requireNotNull throws if recycler_view is missing from the layout, stopping setup before
		// the adapter is built.
		val context = requireNotNull(recyclerView?.context)

		if (adapter == null) {
			// The layout provider depends on homeFeed.useArticleLayout. The adapter receives this
			// fragment as its action listener and the inverse of isRssMode as a flag.
			adapter = HomeFlowAdapter(
				isTablet,
				accessProvider,
				if (appConfiguration.homeFeed.useArticleLayout) ArticleLayoutProvider(context, 0, 0) else FeedLayoutProvider(context),
				this,
				!isRssMode,
				androidx.activity.c_2(this, 10)
			).apply {
				refreshListener = RefreshListener(this@HomeFragment)
			}
		}

		val outValue = TypedValue()

		// Resolves the rss_column_count resource into outValue.data. That one value is both the
		// grid's span count and the span lookup's column count, so the two stay aligned; a value
		// of 2 gives a two-span grid.
		context.resources.getValue(R.integer.rss_column_count, outValue, true)
		if (adapter?.isFlowLayout == true) {
			recyclerView?.let { d0.L(it) }
		}

		val rView = recyclerView
		if (rView != null) {
			val gridLayoutManager = GridLayoutManager(context, outValue.data)
			gridLayoutManager.spanSizeLookup = SpanSizeLookups.create(isTablet, requireNotNull(adapter), outValue.data)
			rView.layoutManager = gridLayoutManager
			rView.adapter = adapter
		}

		val headerController = StickyHeaderController(view.findViewById<View>(R.id.sticky_header))
		headerController.bind(HomeSection.SectionType.RSS, this)
		headerController.setMenuVisible(false)
		// A missing value counts as 0. The header shows only with more than one collection and the
		// Sticky title style: 3 collections with Sticky shows it, while 1 collection hides it. The
		// value is read once here, when the view is created.
		val collectionsAmount = viewModel.integerLiveData.value ?: 0
		headerController.setHeaderHidden(collectionsAmount <= 1 || appConfiguration.homeFeed.titleStyle != AppConfiguration.TitleStyle.Sticky)

		val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
		val appBar = view.findViewById<AppBarLayout>(R.id.appbar)
		val isFeedMode = viewModel.isFeedMode()
		val isEditingAllowed = ServiceLocator.getInstance().getUserSettings().isEditingAllowed()
		val title = appBar.findViewById<TextView>(R.id.toolbar_title)
		val logo = appBar.findViewById<ImageView>(R.id.toolbar_logo)
		// RSS mode swaps the logo for a text title and, further down, adds a back arrow to the
		// toolbar.
		if (isRssMode) {
			logo.visibility = View.GONE
			title.setText(R.string.other_issues)
			title.visibility = View.VISIBLE
		} else {
			logo.visibility = View.VISIBLE
			title.visibility = View.GONE
		}
		val editButton = toolbar.findViewById<TextView>(R.id.edit_button)
		// The edit button shows only outside feed mode and only when user settings allow editing.
		editButton.visibility = if (!isFeedMode && isEditingAllowed) View.VISIBLE else View.GONE
		editButton.setOnClickListener(com.appboy.ui.inappmessage.views.b_2(this, 10))
		val toolbarOffset = resources.getDimension(R.dimen.publication_details_masthead_toolbar_offset)
		appBar.addOnOffsetChangedListener(ViewportListener(this, toolbarOffset))
		if (isRssMode) {
			toolbar.navigationIcon = resources?.getDrawable(R.drawable.ic_arrow_back_white_24dp)
			toolbar.setNavigationOnClickListener(ViewClickListener(this, 3))
		}

		// Applies only to flow layouts. Fixed shows the menu button and Sticky attaches a scroll
		// listener linking the toolbar to the sticky container. Any other style adds nothing.
		if (adapter?.isFlowLayout == true)
			when (appConfiguration.homeFeed.titleStyle) {
				AppConfiguration.TitleStyle.Fixed -> {
					val btnMenu = view.findViewById<ImageView>(R.id.toolbar_menu)
					btnMenu.visibility = View.VISIBLE
					btnMenu.setOnClickListener(com.appboy.ui.inappmessage.ViewClickListener(this, 14))
				}
				AppConfiguration.TitleStyle.Sticky -> {
					val stickyView = view.findViewById<FrameLayout>(R.id.sticky_container)
					recyclerView?.addOnScrollListener(StickyScrollListener(toolbar, stickyView))
				}
				else -> {
				}
			}

		loadingStatusView?.button?.let { btn ->
			btn.setOnClickListener(com.appboy.ui.inappmessage.views.a_2(this, 12))
		}

		// KyM loads the home page into the web view, shows the collapsing toolbar, hides the
		// expanded margin and removes the placeholder web view if present. This branch and the
		// banner branch below are mutually exclusive.
		if (appConfiguration.kym.enabled) {
			requireView().findViewById<AppBarLayout>(R.id.appbar)
				.apply {
					requireView().findViewById<KyMWebViewerLayout>(R.id.webView)
						.loadPageContent(NavTarget.HOME)

					findViewById<View>(R.id.collapsing_toolbar_layout).visibility = View.VISIBLE
					findViewById<View>(R.id.v_expanded_toolbar_margin).visibility = View.GONE
					//remove placeholder view if exist
					findViewById<View>(R.id.my_library_webView)?.let { removeView(it) }
				}
		}

		if (!appConfiguration.kym.enabled) {
			val placement = AdPlacement.HOME
			// A null placement means no banner for that position, and its holder is left empty.
			val bottomBanner = adsRepository.getPlacement(placement, AdPosition.BOTTOM) as PlacementUnit.AdSlot?
			if (bottomBanner != null) {
				val holder = view.findViewById<FrameLayout>(R.id.banner_holder_bottom)
				holder.addView(adsManager.createBannerView(requireActivity(), bottomBanner, BottomBannerCallback(view)))
			}
			val topBanner = adsRepository.getPlacement(placement, AdPosition.TOPFIXED) as PlacementUnit.AdSlot?
			if (topBanner != null) {
				val holder = view.findViewById<FrameLayout>(R.id.banner_holder)
				// When d0.D() is true, the same check that set isTablet, the top holder gets 16
				// times d0.s as top padding.
				if (d0.D()) {
					holder.setPadding(0, (16 * d0.s).toInt(), 0, 0)
				}
				holder.addView(adsManager.createBannerView(requireActivity(), topBanner, TopBannerCallback(view)))
			}
		}
	}

	override fun onArticleAction(article: Article?, action: ArticleAction?) {
	}

	/**
	 * Injection runs before super.onAttach, so these fields are set by the time the base attach
	 * runs. If the component is null they are not assigned here.
	 */
	override fun onAttach(context: Context) {
		AppBootstrap.accessor.component()?.let {
			val component = it as AppComponentImpl
			adsManager = component.createSearchHelper()
			pluginsProvider = component.pluginsProvider.get()
			sessionProvider = component.sessionProvider.get()
			adsRepository = component.createUploader()
		}

		super.onAttach(context)

		navController.setCurrent(this, NavigationController.Screen.HOME)

		val publicationType = appConfiguration.homeFeed.publicationType
		// Feeds are preloaded only for the PublicationsRSSFeed publication type.
		if (publicationType == AppConfiguration.PublicationType.PublicationsRSSFeed) {
			ServiceLocator.getInstance()
				.appController.preloadFeeds()
		}

		// Subscriptions added to disposables here live until onDestroy disposes them.
		disposables.b(NetworkUtils.observeConnectivity(ConnectionConsumer(this, 27)))
		// On a first attach the adapter is still null, since onViewCreated builds it later, so
		// this subscription is made only when the fragment already holds an adapter.
		adapter?.let {
			disposables.b(it.stickyChanges.n(StickySwitchConsumer(this, it, 4)))
		}
		// Order-update events are delivered on the Android main thread before reaching
		// HomeErrorListener.
		disposables.b(EventBus.instance.listen(OrdersUpdatedEvent::class.java).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.k(HomeErrorListener(this, 26)))
	}

	/**
	 * Disposes the subscriptions made in onAttach and drops the view references.
	 */
	override fun onDestroy() {
		super.onDestroy()
		disposables.d()
		recyclerView = null
		loadingStatusView = null
		onboardingContainer = null
	}

	/**
	 * The threshold is five list heights. With a 1000 px tall list, an offset of 6000 px jumps
	 * straight to the top, while 3000 px scrolls smoothly.
	 */
	override fun onNavigateUp() {
		recyclerView?.let {
			// jump when scrolled far down, scroll smoothly otherwise
			if (it.computeVerticalScrollOffset() > it.height * 5) {
				it.scrollToPosition(0)
			} else {
				it.smoothScrollToPosition(0)
			}
		}
	}

	// The toolbar's menu button opens the issue menu under it.
	fun onToolbarAction() {
		view?.findViewById<View>(R.id.toolbar_menu)?.let { showNewspaperMenu(it) }
	}

	/**
	 * Dates are bound only when the view model has a currentCidPair. Otherwise the popup shows
	 * without them.
	 */
	fun showNewspaperMenu(view: View) {
		val popup = CalendarPopup(view.context, routerFragment, null)
		popup.showAsDropDown(view)
		viewModel.currentCidPair?.let {
			popup.bindDates(it)
		}
	}

	/**
	 * For the RSS feed type, the current channel cids are passed under CHANNEL_CIDS, or the Bundle
	 * stays empty if none have loaded. Other types open the collections page with an empty Bundle.
	 */
	fun showCollectionPicker() {
		if (viewModel.getHomeType() == AppConfiguration.PublicationType.PublicationsRSSFeed) {
			val collectionArgs = Bundle()
			viewModel.rssLiveData.value?.let {resource ->
				resource.data?.let { list ->
					collectionArgs.putStringArrayList("CHANNEL_CIDS", ArrayList(list))
				}
			}
			// The result listener is registered before the page is shown, so the page's result has
			// a receiver when it is returned.
			dialogRouter?.setResultListener("channels", ChannelsResultCallback(this))
			pageController.showChannels(dialogRouter, collectionArgs)
		} else {
			dialogRouter?.setResultListener("collections", CollectionsResultCallback(this))
			pageController.showCollections(dialogRouter, Bundle())
		}
	}

	/**
	 * Does nothing without an adapter. A non-null article refreshes just its row, and null
	 * refreshes every content row.
	 */
	fun refreshArticle(article: Article?) {
		val homeAdapter = adapter ?: return

		if (article != null) {
			val itemPos = homeAdapter.getArticlePosition(article)
			// Negative positions and positions at or past the item count are skipped.
			if (itemPos in 0 until homeAdapter.itemCount) {
				// A visible ArticleHolderBase is rebound in place by calling onBindViewHolder
				// directly. Any other or off-screen holder goes through notifyItemChanged.
				val child = recyclerView?.findViewHolderForAdapterPosition(itemPos)
				if (child is ArticleHolderBase<*>) {
					homeAdapter.onBindViewHolder(child, itemPos)
				} else {
					homeAdapter.notifyItemChanged(itemPos)
				}
			}
		} else {
			// Rows before contentOffset are left alone. With 12 items and an offset of 2, rows 2
			// through 11 (10 items) are notified, and a count at or below the offset notifies
			// nothing.
			val count = homeAdapter.itemCount
			val offset = homeAdapter.contentOffset
			if (count > offset) {
				homeAdapter.notifyItemRangeChanged(offset, homeAdapter.itemCount - homeAdapter.contentOffset)
			}
		}
	}

	/**
	 * If the current service supports bookmarks, the toggle's callback refreshes the same
	 * article's row, and errors and completion go to the consumer and action built with this
	 * article. Otherwise the authorization page is shown.
	 */
	override fun onArticleMenu(article: Article, anchor: View?) {
		val service = ServiceLocator.getInstance()
			.getServiceManager()
			.getCurrentService()
		if (service != null && ViewFinder.isBookmarkAvailable(service)) {
			ViewFinder.toggleBookmark(service, article) { refreshArticle(article) }
				.p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.a(rn.f_2(ArticleErrorConsumer(this, article, 8), ArticleCompleteAction(this, article, 2)))
		} else {
			pageController.showAuthorization(dialogRouter, false, false, null)
		}
	}

	companion object

}
