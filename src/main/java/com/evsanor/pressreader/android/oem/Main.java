package com.evsanor.pressreader.android.oem;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;

import app.catalog3.ActionRunnable;
import app.catalog3.BaseUrlLoader;
import app.core.ComponentRegistry;
import app.core.MainComponent;
import app.core.ServiceLocator;
import app.dispatch2.BaseActivity;
import app.settings.SettingsPreferences;
import com.evsanor.pressreader.android.view.NavigationBarButton;
import config.AppConfiguration;
import galvevex.home.HomeFragment;
import galvevex.home.MultipleRssHomeFragment;
import app.search.RefreshFragment;
import logging.Log2;
import main.MainViewModel;
import mylibrary.LibraryFragment;
import transitions.AccountAuthorizer;
import transitions.NavigationTargets;

/**
 * The main activity: a router of the app's pages, which opens on the start screen that the settings pick
 * (the home feed the configuration gives, My Library or the publications hub), and a router of dialogs over
 * it. The pages navigate on from there through the routers.
 */
public class Main extends BaseActivity implements transitions.MainActivity, app.navigation.MainActivityAccount {
    public static final int CLASS_INIT = 0;
    public Dialog activeDialog;
    public RouterFragment mainRouterFragment;
    public RouterFragment dialogRouterFragment;
    public MainViewModel viewModel;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainComponent component = (MainComponent) ComponentRegistry.Registry.INSTANCE.getComponent();
        viewModel = new ViewModelProvider(this, component.getSharedViewModelFactory().get()).get(MainViewModel.class);
        bindNavigationButton(R.id.navigation_home, NavigationTargets.Item.HOME);
        bindNavigationButton(R.id.navigation_publications, NavigationTargets.Item.PUBLICATIONS);
        bindNavigationButton(R.id.navigation_downloaded, NavigationTargets.Item.DOWNLOADED);
        bindNavigationButton(R.id.navigation_account, NavigationTargets.Item.ACCOUNT);
        bindNavigationButton(R.id.navigation_more, NavigationTargets.Item.MORE);
        // After the sign-in that onboarding opened for the trial, the trial's prompt opens here.
        disposables.add(bus.EventBus.instance.listen(app.account2.AccountAction.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .k(action -> new dialogs.TrialDialog(this).show()));
        // Actions queued offline are sent when the network comes back.
        app.offline.OfflineQueue.replayWhenOnline();
        // The library's issues download in the background service, which follows the library and the network.
        startService(new android.content.Intent(this, com.evsanor.pressreader.android.core.downloading.DownloadService.class));
        if (savedInstanceState == null) {
            mainRouterFragment = new RouterFragment();
            dialogRouterFragment = new RouterFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_router, mainRouterFragment, "main")
                    .add(R.id.dialog_router, dialogRouterFragment, "dialog")
                    .commitNow();
        } else {
            mainRouterFragment = (RouterFragment) getSupportFragmentManager().findFragmentByTag("main");
            dialogRouterFragment = (RouterFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        }
        if (!mainRouterFragment.hasContent()) {
            // On the first start the device is registered with the backend before the start screen
            // opens, so the screens find a current service; then its catalog is brought up to date.
            disposables.add(io.reactivex.Completable.fromAction(Main::ensureService)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> mainRouterFragment.openFragment(startScreen(), null, RouterFragment.OpenMode.REPLACE))
                    .doOnTerminate(this::openPendingOnboarding)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .andThen(io.reactivex.Completable.fromAction(new ActionRunnable(this, 1)))
                    .subscribe(() -> { }, Log2::report));
        }
    }

    /** Onboarding that a setting or the splash asked for (onboarding_pending) opens once, unless the user skipped it. */
    private void openPendingOnboarding() {
        android.content.SharedPreferences preferences = ServiceLocator.getInstance().getUserSettings().preferences;
        if (preferences.getBoolean("onboarding_pending", false) && !preferences.getBoolean("onboarding_skipped", false)) {
            ServiceLocator.getInstance().getUserSettings().setOnboardingPending(false);
            startActivityForResult(new android.content.Intent(this, onboarding.OnboardingActivity.class), onboarding.OnboardingActivity.REQUEST_CODE);
        }
    }

    /**
     * A result goes on to the routers' pages (a comment's picked photo). Onboarding ended: its trial button opens the
     * sign-in with the arguments it gave, a skip is kept; the home shows the onboarding-finished banner.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliverActivityResult(requestCode, resultCode, data);
        if (requestCode != onboarding.OnboardingActivity.REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            ServiceLocator.getInstance().getAccounts().openAuthorization(dialogRouterFragment, data.getExtras(), false);
        } else {
            ServiceLocator.getInstance().getUserSettings().preferences.edit().putBoolean("onboarding_skipped", true).apply();
        }
        Fragment home = mainRouterFragment.getTopBaseFragment();
        if (home instanceof galvevex.home.BaseFragment && ((galvevex.home.BaseFragment) home).onboardingContainer != null) {
            home.getChildFragmentManager().beginTransaction()
                    .add(R.id.home_open_onboarding_container, new onboarding.OnboardingBannerFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** A navigation bar button opens its item's screen in the main router, over the screen shown. */
    private void bindNavigationButton(int id, NavigationTargets.Item item) {
        NavigationBarButton button = findViewById(id);
        button.navigationItem = item;
        button.setOnClickListener(v -> mainRouterFragment.openFragment(navigationPage(item), null, RouterFragment.OpenMode.DEFAULT));
    }

    /** The screen of a navigation bar item: the home feed, the publications hub, My Library, the account or the rest of the menu. */
    public Fragment navigationPage(NavigationTargets.Item item) {
        AccountAuthorizer.PageFactory pages = ServiceLocator.getInstance().getAccounts().pageFactory;
        switch (item) {
            case PUBLICATIONS:
                return new RefreshFragment();
            case DOWNLOADED:
                return new LibraryFragment();
            case ACCOUNT:
                return pages.createPage("account");
            case MORE:
                return pages.createPage("more");
            default:
                return pages.createRootFragment();
        }
    }

    /** Back closes the dialog router's top page, else goes back in the main router, else leaves the activity. */
    @Override
    public void onBackPressed() {
        if (dialogRouterFragment.hasContent()) {
            if (!dialogRouterFragment.handleBack()) {
                dialogRouterFragment.clearHistory();
            }
        } else if (!mainRouterFragment.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Registers the device as the default service when no service is stored yet; a stored service (a
     * later start) has its REST root asked for again, as the registration does: only memory holds it.
     * Then the base URLs are loaded.
     */
    static void ensureService() throws Exception {
        ServiceLocator locator = ServiceLocator.getInstance();
        Service service = locator.getServiceManager().getCurrentService();
        if (service == null) {
            // The registration stores the service in the service manager, marked valid; reading the
            // stored services again would replace it with a copy that isn't.
            locator.getDeviceAuthorizationManager().getDefaultService();
        } else {
            service.onlineViewUrl = BaseUrlLoader.fetchBaseUrl(service);
        }
        // The base URLs are loaded once the services are known; the reachable services (which My
        // Library syncs) are set from them.
        BaseUrlLoader.loadBaseUrls(locator.getContext(), locator.getStatusProvider().isOfflineMode());
    }

    /** The page the app opens on: the settings' start screen, and for home the layout the configuration gives. */
    public Fragment startScreen() {
        ServiceLocator locator = ServiceLocator.getInstance();
        AppConfiguration configuration = locator.getAppConfiguration();
        switch (new SettingsPreferences(locator.getUserSettings(), configuration).getStartScreenIndex()) {
            case 1:
                return new LibraryFragment();
            case 2:
                return new RefreshFragment();
            default:
                return configuration.homeSettings.homeLayout == AppConfiguration.HomeLayout.MULTIPLE_RSS_ONLY_HAMBURGER
                        ? new MultipleRssHomeFragment() : new HomeFragment();
        }
    }

    @Override
    public RouterFragment getRouter() {
        return mainRouterFragment;
    }

    @Override
    public RouterFragment getDialogRouter() {
        return dialogRouterFragment;
    }

    /** A sign-in's result goes to the page that opened it for one (its target), which shows again under it. */
    @Override
    public void onDialogResult(int requestCode, int resultCode, android.content.Intent data) {
        for (RouterFragment router : new RouterFragment[]{dialogRouterFragment, mainRouterFragment}) {
            Fragment top = router.getTopBaseFragment();
            if (top != null && top.getTargetFragment() != null) {
                router.handleBack();
                top.getTargetFragment().onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    /** Shows the active dialog. */
    public void showDialog() {
        if (activeDialog != null) {
            activeDialog.show();
        }
    }
}
