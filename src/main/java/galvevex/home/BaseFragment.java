package galvevex.home;

import android.os.Bundle;
import android.view.View;


import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.Date;

import actions.ArticleAction;
import app.ads.AdsManager;
import app.ads.BasicAdsManager;
import app.ads.AdsRepository;
import app.core.ServiceLocator;
import app.hub.HubViewModel;
import app.issue.Article;
import app.pageset.ArticleSource2;
import config.AppConfiguration;
import home.HomeSection;
import transitions.AccountAuthorizer;

/**
 * Base of the home screens, on the hub base (its view model, list and loading status): holds the
 * navigation controller, the onboarding view, the title font sizes and the subscriptions that end
 * with the fragment. The screen's callbacks do nothing unless a screen overrides them.
 */
public abstract class BaseFragment extends hub.HubFragment {
    /** The navigation controller that opens issues, articles and pages. */
    public final AccountAuthorizer pageController = AccountAuthorizer.INSTANCE;
    public final AppConfiguration appConfiguration = ServiceLocator.getInstance().getAppConfiguration();
    public AdsRepository adsRepository = ServiceLocator.getInstance().sessionStore;
    public AdsManager adsManager = new BasicAdsManager();
    public final navigation.NavigationController navController = navigation.NavigationController.INSTANCE;
    /** Set from the app graph when the screen attaches. */
    public app.core.UserNameListener pluginsProvider;
    public AppConfiguration sessionProvider;

    public View onboardingContainer;

    public float titleSmallFont;
    public float titleLargeFont;
    public float smallFontSize;
    public float largeFontSize;
    public boolean isTablet;
    public boolean isTabletLayout;

    /** Subscriptions kept until the screen disposes them. */
    public final mn.CompositeDisposable disposables = new mn.CompositeDisposable();
    public final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /** The activity's dialog router, or its main router when it has none. */
    public RouterFragment getDialogRouter() {
        return AccountAuthorizer.routerFor(getActivity());
    }

    /** Shows the loading status while loading; hides it otherwise. */
    public void setLoading(boolean loading) {
        if (loadingStatusView != null) {
            loadingStatusView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public RouterFragment getRouterFragment() {
        return AccountAuthorizer.findRouterFragment(getActivity());
    }

    public HubViewModel getViewModel() {
        return viewModel;
    }

    public AppConfiguration appConfig() {
        return appConfiguration;
    }

    public AdsManager adsManager() {
        return adsManager;
    }

    /** Whether the home feed shows RSS feeds rather than publications. */
    public boolean isRssMode() {
        return appConfiguration.homeFeed.publicationType == AppConfiguration.PublicationType.PublicationsRSSFeed;
    }

    /** Whether the screen was opened to show a publication's other issues. */
    public boolean isOtherIssues() {
        return getArguments() != null && getArguments().getBoolean("other_issues", false);
    }

    /** Creates the hub view model and starts observing it. */
    public void initViewModel() {
        createViewModel();
        observeViewModel();
        subscribeToViewModel();
        // The screen's first load: the connection report at attach came before the view model.
        viewModel.refresh();
    }

    /** The home screens set up their own views and view model (initViewModel), not the hub page's. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void observeViewModel() {
    }

    public void subscribeToViewModel() {
    }

    /** Creates the view model when the screen sets up its header. */
    public void setupHeader() {
        initViewModel();
    }

    public void setRefreshing(boolean refreshing) {
    }

    /** Shows or hides the loading indicator of the status view. */
    public void showLoading(boolean loading) {
        if (loadingStatusView == null) {
            return;
        }
        if (loading) {
            loadingStatusView.showLoading(null);
        } else {
            loadingStatusView.hide();
        }
    }

    public void onRefresh() {
    }

    public void onNavigateUp() {
    }

    public void onSectionSelected(HomeFeedSection section) {
    }

    public void onSectionHeaderClick(HomeSection.SectionType type, View view, String sectionId, Date issueDate) {
    }

    /** A section's date (its More) opens what a click on the section's header opens, with that id and date. */
    public void onDateClick(HomeSection.SectionType type, View view, String dateId, Date date) {
        onSectionHeaderClick(type, view, dateId, date);
    }

    public void onOverflowClick(HomeSection.SectionType type, View view) {
    }

    public void onArticleOpened(Article article) {
    }

    public void onArticleSaved(Article article) {
    }

    public void onArticleDeleted(Article article) {
    }

    public void onArticleShared(Article article) {
    }

    public void onArticleTagged(Article article, String tag) {
    }

    public void onArticleAction(Article article, ArticleAction action) {
    }

    public void onArticleMenu(Article article, View anchor) {
    }

    public void onLabelClick(ArticleSource2 label, View anchor) {
    }

    public void onActionClick() {
    }

    public void onMoreClicked() {
    }

    public void onNewspaperClick(NewspaperInfo newspaperInfo) {
    }

    public void onNewspaperInfo(NewspaperInfo newspaperInfo) {
    }
}
