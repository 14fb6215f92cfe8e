/*
 * Shows a home screen whose collections sit in swipeable tabbed pages, with pull-to-refresh, a
 * loading or empty status view, an optional sticky header, a toolbar that shows either a logo or a
 * title, and optional top and bottom ad banners. Dependencies are injected in onAttach, which also
 * sets up navigation, a connectivity subscription and the pager adapter. onViewCreated then wires
 * the views to the view model, and subscribeToViewModel feeds LiveData updates back into those
 * views. The view model is refreshed on reconnection, from the status view's button and on a
 * swipe.
 */
package galvevex.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection
import app.core.ServiceLocator
import app.di2.AppBootstrap
import app.di2.AppComponent
import app.model.Resource
import app.hub.EmptyStateMapper
import app.issue.Article
import app.account.ArticleActionListener
import home.flow.PagerAdapter
import home.HomeSection
import config.AppConfiguration
import transitions.NavigationTargets
import header.StickyHeaderController
import app.model.NetworkUtils
import actions.ArticleAction
import app.pageset.ArticleSource2
import app.ads.AdPlacement
import app.ads.AdPosition
import app.ads.PlacementUnit
import paging.PageChangeListener
import util.DeviceUtils
import java.util.Date

class MultipleRssHomeFragment : BaseFragment(), ArticleActionListener {

    /**
     * Stays null until onViewCreated finds the view, so the loading observer and setLoading use
     * safe calls and do nothing before then.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onAttach, which runs before onViewCreated and before the page listener reads it.
     */
    lateinit var pagerAdapter: PagerAdapter

    override fun subscribeToViewModel() {
        // Every loading-state emission stops the spinner, whatever the emitted value is.
        viewModel.loader.loadingStateLiveData.observe(viewLifecycleOwner, Observer {
            swipeRefreshLayout?.isRefreshing = false
        })

        // Each hub emission goes through a new EmptyStateMapper, and the result is cast to
        // Resource before it reaches the status view.
        viewModel.hubLiveData.map { EmptyStateMapper<Any?, Any?>(viewModel).apply(it) }.observe(viewLifecycleOwner, Observer { emptyState ->
            loadingStatusView?.setStatus(emptyState as Resource<*>?)
        })

        // Each UI event is handed to pageController along with dialogRouter.
        viewModel.uiEventLiveData.observe(viewLifecycleOwner, Observer { event ->
            pageController.show(event, dialogRouter)
        })
    }

    override fun onAttach(context: Context) {
        (AppBootstrap.accessor.component() as AppComponent?)?.inject(this)
        // Injection runs just before this call, so the members it fills are set before the base
        // attach and the lines below use them.
        super.onAttach(context)
        navController.navigate(this, NavigationTargets.Target.HOME)

        // Notifications are refreshed only when the configured publication type is the RSS-feed
        // one.
        if (ServiceLocator.getInstance().appConfiguration.homeSettings.publicationType == AppConfiguration.PublicationType.PublicationsRSSFeed) {
            ServiceLocator.getInstance().notificationManager.refresh()
        }

        // The subscription is kept in subscriptions and cleared in onDestroy, so reconnects
        // trigger refreshes for as long as the fragment lives, not just while its view exists.
        subscriptions.add(NetworkUtils.observeConnectivity { isConnected ->
            if (isConnected) {
                viewModel.refresh()
            }
        })

        // Uses childFragmentManager, so the pager's pages are child fragments of this one.
        pagerAdapter = PagerAdapter(childFragmentManager)
    }

    /** Turns the pull-to-refresh spinner on or off. */
    override fun setLoading(loading: Boolean) {
        swipeRefreshLayout?.isRefreshing = loading
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingStatusView = null
        onboardingContainer = null
        // Clearing the subscriptions here ends the connectivity callback that onAttach registered.
        subscriptions.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.viewcontroller_multiple_rss_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both title font sizes come from dimension resources and are kept in members defined
        // outside this class.
        smallFontSize = requireActivity().resources.getDimension(R.dimen.publications_title_small_font)
        largeFontSize = requireActivity().resources.getDimension(R.dimen.publications_title_large_font)
        isTabletLayout = DeviceUtils.isTablet()

        setupHeader()

        onboardingContainer = view.findViewById(R.id.home_open_onboarding_container)

        loadingStatusView = view.findViewById(R.id.home_loading_status_view)
        val stickyHeaderView = view.findViewById<View>(R.id.sticky_header)
        StickyHeaderController(stickyHeaderView).apply {
            bind(HomeSection.SectionType.RSS, this@MultipleRssHomeFragment)
            setMenuVisible(false)
            // The header is hidden when integerLiveData holds at most 1 (null counts as 0) or the
            // title style is not Sticky; for example, 3 with Sticky shows it and 1 hides it. The
            // value is read once here and not observed.
            setHeaderHidden((viewModel.integerLiveData.value ?: 0) <= 1 || appConfig().homeSettings.titleStyle != AppConfiguration.TitleStyle.Sticky)
        }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val appbar: AppBarLayout = view.findViewById(R.id.appbar)
        val title = appbar.findViewById<TextView>(R.id.toolbar_title)
        val logo = appbar.findViewById<ImageView>(R.id.toolbar_logo)

        // In other-issues mode a text title replaces the logo.
        if (isOtherIssues()) {
            logo.visibility = View.GONE
            title.setText(R.string.other_issues)
            title.visibility = View.VISIBLE
        } else {
            logo.visibility = View.VISIBLE
            title.visibility = View.GONE
        }

        // Falls back to 0 when resources are unavailable.
        val toolbarInitialVerticalOffset =
            resources?.getDimension(R.dimen.publication_details_masthead_toolbar_offset)
                ?: 0F
        appbar.addOnOffsetChangedListener(
            ViewportListener(
                this,
                toolbarInitialVerticalOffset
            )
        )
        // Only other-issues mode gets a back arrow, which calls the activity's back handling.
        if (isOtherIssues()) {
            toolbar.setNavigationIcon(resources?.getDrawable(R.drawable.ic_arrow_back_white_24dp))
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }

        loadingStatusView?.button?.setOnClickListener { viewModel.refresh()
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener {
            viewModel.refresh()
        }

        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.findViewById<ViewPager>(R.id.pager)
        // The collection follows the pager's current page, and becomes null
        // when the adapter has no collections.
        viewPager.addOnPageChangeListener(PageChangeListener {
            viewModel.collection = pagerAdapter.collections?.getOrNull(viewPager.currentItem)
        })
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Keeps two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // This layout hides the tabs, but the pager can still be swiped.
        if (appConfig().homeSettings.homeLayout == AppConfiguration.HomeLayout.MULTIPLE_RSS_ONLY_HAMBURGER) {
            tabLayout.visibility = View.GONE
        }

        val adsRepository = ServiceLocator.getInstance().sessionStore
        // The banner callback reports the banner height h, which is scaled by density into pixels
        // for the pager's top padding; for example, h 50 at density 2 gives 100 px, so the pages
        // are not hidden behind the banner.
        var adSlot = adsRepository.getUnit(AdPlacement.HOME, AdPosition.TOPFIXED) as PlacementUnit.AdSlot?
        if (adSlot != null) {
            val bannerHolder = view.findViewById<FrameLayout>(R.id.banner_holder)
            if(DeviceUtils.isTablet()){
                // On tablets the holder gets an extra 16 units of top padding, scaled by density.
                bannerHolder.setPadding(0, (16 * DeviceUtils.density).toInt(),0,0)
            }
            bannerHolder.addView(adsManager().createBanner(requireActivity(),adSlot, {
                    maw, h ->
                viewPager.setPadding(viewPager.paddingStart,(h*DeviceUtils.density).toInt(), viewPager.paddingEnd, viewPager.paddingBottom)
            }))
        }

        // Reuses adSlot for the bottom position, and this banner's height sets the pager's bottom
        // padding instead of its top padding.
        adSlot = adsRepository.getUnit(AdPlacement.HOME, AdPosition.BOTTOM) as PlacementUnit.AdSlot?
        if (adSlot != null) {
            val bannerHolder = view.findViewById<FrameLayout>(R.id.banner_holder_bottom)
            bannerHolder.addView(adsManager().createBanner(requireActivity(),adSlot, {
                    maw, h ->
                viewPager.setPadding(viewPager.paddingStart, viewPager.paddingTop, viewPager.paddingEnd, (h*DeviceUtils.density).toInt())
            }))
        }
    }

    override fun onNavigateUp() {
        // Returns to the first page with animation, and does nothing if the view is already gone.
        view?.findViewById<ViewPager>(R.id.pager)?.setCurrentItem(0,true)
    }

    override fun onRefresh() {
    }

    override fun onNewspaperInfo(newspaperInfo: NewspaperInfo) {
    }

    override fun onSectionSelected(section: HomeFeedSection) {
    }

    override fun onArticleOpened(article: Article) {
    }

    override fun onArticleShared(article: Article) {
    }

    override fun onArticleSaved(article: Article) {
    }

    override fun onArticleDeleted(article: Article?) {
    }

    override fun onArticleMenu(mArticle: Article, view: View?) {
    }

    override fun onArticleTagged(article: Article?, tag: String?) {
    }

    override fun onLabelClick(label: ArticleSource2?, anchor: View) {
    }

    override fun onArticleAction(article: Article?, action: ArticleAction?) {
    }

    override fun onOverflowClick(type: HomeSection.SectionType?, view: View) {
    }

    /**
     * Of the listener callbacks, only this one and onNavigateUp act; the rest are empty.
     */
    override fun onMoreClicked() {
        pageController.show(dialogRouter)
    }

    /**
     * Left empty; the spinner is driven through setLoading and the loading observer instead.
     */
    override fun setRefreshing(refreshing: Boolean) {}

    override fun onDateClick(type: HomeSection.SectionType, view: View, dateId: String?, date: Date?) {
    }

    companion object
}
