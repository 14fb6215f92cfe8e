package galvevex.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.view.LoadingStatusView;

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
 * Base of the home screens: holds the hub view model, the navigation controller, the loading and
 * onboarding views, the title font sizes and the subscriptions that end with the fragment. The
 * screen's callbacks do nothing unless a screen overrides them.
 */
public abstract class BaseFragment extends Fragment {
    public HubViewModel viewModel;
    /** The navigation controller that opens issues, articles and pages. */
    public final AccountAuthorizer pageController = AccountAuthorizer.INSTANCE;
    public final AppConfiguration appConfiguration = ServiceLocator.getInstance().getAppConfiguration();
    public AdsRepository adsRepository = ServiceLocator.getInstance().sessionStore;
    public AdsManager adsManager = new BasicAdsManager();
    public final navigation.NavigationController navController = navigation.NavigationController.INSTANCE;
    /** Set from the app graph when the screen attaches. */
    public app.core.UserNameListener pluginsProvider;
    public AppConfiguration sessionProvider;

    public LoadingStatusView loadingStatusView;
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
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new HubViewModel(new app.model.ResourceManager(requireContext().getApplicationContext())));
            }
        }).get(HubViewModel.class);
        observeViewModel();
        subscribeToViewModel();
        // The screen's first load: the connection report at attach came before the view model.
        viewModel.refresh();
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

    public void onDateClick(HomeSection.SectionType type, View view, String dateId, Date date) {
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
