package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.List;

import app.ads.AdPlacement;
import app.ads.AdPosition;
import app.ads.AdsRepository;
import app.ads.PlacementUnit;
import app.di2.AppBootstrap;
import app.dispatch.AnalyticsListener;
import app.feed.cards.NavTarget;
import app.model.Reachability;
import backend.Backend;
import config.AppConfiguration;
import galvevex.home.HomeFragment;
import start.Program;

/** The app core's jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theSecondStartUsesTheStoredServiceAndOpensTheStartScreen() {
        Program.start(backend);
        String service = ServiceLocator.getInstance().getServiceManager().getCurrentService().name;
        int devices = backend.data.getAsJsonArray("devices").size();

        // The app is started again: App, then Main.
        RuntimeEnvironment.getApplication().onCreate();
        Main second = Program.start(backend);

        assertEquals(service, ServiceLocator.getInstance().getServiceManager().getCurrentService().name);
        assertEquals(devices, backend.data.getAsJsonArray("devices").size());
        assertTrue(second.getRouter().getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(Program.find(second.getWindow().getDecorView(), "The Morning Ledger").isShown());
    }

    @Test
    public void anUncaughtCrashIsLoggedAndThePreviousHandlerTakesOver() throws Exception {
        Program.start(backend);
        CrashReporter reporter = (CrashReporter) Thread.getDefaultUncaughtExceptionHandler();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker crashed");
        });
        try {
            worker.start();
            worker.join();

            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR
                    && log.msg.startsWith("UncaughtException") && log.msg.contains("IllegalStateException: worker crashed")));
            assertSame(reporter.defaultHandler, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(reporter);
        }
    }

    @Test
    public void theKymPanelShowsTheServedHtmlAndItsPurchaseLinkOpensTheOrder() throws Exception {
        withKym(() -> {
            Main main = Program.start(backend);
            KyMWebViewerLayout panel = main.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(panel.webView);
            ShadowWebView.LoadDataWithBaseURL loaded = Program.waitFor(web::getLastLoadDataWithBaseURL, data -> data != null);

            JsonObject served = backend.data.getAsJsonObject("kym-web").getAsJsonObject("home");
            assertEquals(served.get("html").getAsString(), loaded.data);
            assertEquals((int) (served.get("height").getAsInt() * main.getResources().getDisplayMetrics().density),
                    panel.webView.getLayoutParams().height);

            // The served purchase link orders the issue it names, the free title's, which enters the library.
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*)\"").matcher(served.get("html").getAsString());
            assertTrue(link.find());
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(panel.webView, link.group(1)));
            assertTrue(Program.waitFor(() -> ServiceLocator.getInstance().getIssueService().findByIssueKeyPrefix("d10120261215") != null));
        });
    }

    /**
     * A panel link with smallview=1 opens the KYM page small over the app; its own link with fullscreen=1 opens it
     * again full screen, whose button closes it; the small page's button takes it full screen.
     */
    @Test
    public void theKymPanelsLinksOpenItsSmallAndFullScreenPages() throws Exception {
        withKym(() -> {
            Main main = Program.start(backend);
            KyMWebViewerLayout panel = main.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(panel.webView);
            Program.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
            String small = backend.url() + "kym/panel?smallview=1";
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(panel.webView, small));
            KymWebViewerFragment smallPage = kymPage(main, KymWebViewerFragment.ViewMode.SMALL);
            assertEquals(small, shadowOf(smallPage.webViewer.webView).getLastLoadedUrl());

            String full = backend.url() + "kym/panel?fullscreen=1";
            assertTrue(shadowOf(smallPage.webViewer.webView).getWebViewClient().shouldOverrideUrlLoading(smallPage.webViewer.webView, full));
            KymWebViewerFragment fullPage = kymPage(main, KymWebViewerFragment.ViewMode.FULLSCREEN);
            assertEquals(full, shadowOf(fullPage.webViewer.webView).getLastLoadedUrl());
            assertEquals(1, main.getDialogRouter().getChildFragmentManager().getFragments().size());
            fullPage.requireView().findViewById(R.id.kym_fullscreen_close).performClick();
            assertTrue(Program.waitFor(() -> !main.getDialogRouter().hasContent()));

            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(panel.webView, small));
            KymWebViewerFragment again = kymPage(main, KymWebViewerFragment.ViewMode.SMALL);
            Program.click(main, main.getString(R.string.kym_full_screen));
            assertEquals(KymWebViewerFragment.ViewMode.FULLSCREEN, again.viewMode);
            assertTrue(again.requireView().findViewById(R.id.kym_fullscreen_close).isShown());
        });
    }

    private static KymWebViewerFragment kymPage(Main main, KymWebViewerFragment.ViewMode mode) {
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof KymWebViewerFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null
                && ((KymWebViewerFragment) main.getDialogRouter().getTopBaseFragment()).viewMode == mode));
        return (KymWebViewerFragment) main.getDialogRouter().getTopBaseFragment();
    }

    /**
     * A server that stops answering is noticed at the next network change: its service leaves the reachable ones; once
     * the server answers again, the next change brings it back.
     */
    @Test
    public void anUnreachableServerIsNoticedAtTheNextNetworkChangeAndComesBack() throws Exception {
        Program.start(backend);
        // The server path now points at a server of the test's own, which it can stop.
        Backend own = Program.backend();
        int port = own.port();
        try {
            Reachability reachability = ServiceLocator.getInstance().getStatusProvider();
            Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
            assertTrue(Program.waitFor(() -> reachability.getActiveServices(false).contains(service)));

            own.stop();
            networkDropsAndReturns();
            assertTrue(Program.waitFor(() -> !reachability.isOffline() && reachability.getActiveServices(false).isEmpty()));

            own = Backend.start(port);
            networkDropsAndReturns();
            assertTrue(Program.waitFor(() -> reachability.getActiveServices(false).contains(service)));
        } finally {
            own.stop();
        }
    }

    private static void networkDropsAndReturns() {
        Context context = ServiceLocator.getInstance().appContext;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Program.waitFor(() -> true);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Runs the job with the app started with KYM on (analytics, web links, web panel), then restarts it as before. */
    private static void withKym(ThrowingRunnable job) throws Exception {
        AppConfiguration configuration = ServiceLocator.getInstance().getAppConfiguration();
        PageController pageController = ServiceLocator.getInstance().pageController;
        configuration.features.kymEnabled = configuration.kym.enabled = configuration.webViewer.enabled = true;
        try {
            AppBootstrap.instance = null;
            RuntimeEnvironment.getApplication().onCreate();
            job.run();
        } finally {
            configuration.features.kymEnabled = configuration.kym.enabled = configuration.webViewer.enabled = false;
            ServiceLocator.getInstance().notificationManager.navigators.removeIf(n -> n instanceof AnalyticsListener);
            setPageController(pageController);
            AppBootstrap.instance = null;
            RuntimeEnvironment.getApplication().onCreate();
        }
    }

    private static void setPageController(PageController pageController) throws Exception {
        Field field = ServiceLocator.class.getField("pageController");
        field.setAccessible(true);
        field.set(ServiceLocator.getInstance(), pageController);
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Panel content that asks for a banner, loaded again once the panel's delay has passed, keeps one banner above it. */
    @Test
    public void theKymPanelLoadedAgainKeepsOneBanner() throws Exception {
        JsonObject home = backend.data.getAsJsonObject("kym-web").getAsJsonObject("home");
        String html = home.get("html").getAsString();
        synchronized (backend.data) {
            home.addProperty("admob", 1);
        }
        try {
            withKym(() -> {
                Main main = Program.start(backend);
                KyMWebViewerLayout panel = main.findViewById(R.id.webView);
                ShadowWebView web = shadowOf(panel.webView);
                // A banner unit at the top of the home, once the shipped ads configuration is read.
                AdsRepository ads = ServiceLocator.getInstance().sessionStore;
                assertTrue(Program.waitFor(() -> ads.getPlacementUnit(AdPlacement.ARTICLE, AdPosition.TOP) != null));
                ads.units.put(AdPlacement.HOME, List.of(new PlacementUnit.AdSlot("home-top", AdPlacement.HOME, AdPosition.TOP)));
                for (String shown : new String[] {"<p>First</p>", "<p>Second</p>"}) {
                    synchronized (backend.data) {
                        home.addProperty("html", shown);
                    }
                    Thread.sleep(KyMWebViewerLayout.RELOAD_MINIMUM_DELAY);
                    panel.loadPageContent(NavTarget.HOME);
                    assertTrue(Program.waitFor(() -> web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.equals(shown)));
                }
                // The banner and the web view.
                assertEquals(2, panel.getChildCount());
            });
        } finally {
            synchronized (backend.data) {
                home.addProperty("admob", 0);
                home.addProperty("html", html);
            }
        }
    }
}
