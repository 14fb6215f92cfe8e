package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdPlacement;
import app.ads.AdPosition;
import app.ads.PlacementUnit;
import app.auth.AuthProvider;
import app.catalog.ReloadHandler;
import app.settings.SettingsFragment;
import backend.Backend;
import start.Program;
import tips.TipsHelper;

@RunWith(RobolectricTestRunner.class)
public class MendedJobsTest {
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
    public void theShippedAdsParamsAndClientFilesAreReadAtStart() {
        Main main = Program.start(backend);
        ServiceLocator locator = ServiceLocator.getInstance();

        // src/main/assets/ads_config.json: one unit at the top of articles.
        PlacementUnit top = Program.waitFor(() -> locator.adsRepository.getPlacementUnit(AdPlacement.ARTICLE, AdPosition.TOP), unit -> unit != null);
        assertTrue(top != null);
        assertEquals("article-top", ((PlacementUnit.AdSlot) top).unitId);
        // params.xml: its one parameter, by lower-cased name.
        assertTrue(Program.waitFor(() -> locator.getConfigStore().loaded && locator.getConfigStore().paramsStore.values.containsKey("version")));
        assertEquals("1", locator.getConfigStore().paramsStore.values.get("version"));

        // client.json: the provider an order with an external id signs in with (OrderHelper asks for "library").
        AuthProvider library = Program.waitFor(() -> locator.getMediaProfiles().getProvider("library"), provider -> provider != null);
        assertTrue(library != null);
        AtomicReference<String> outcome = new AtomicReference<>();
        library.authorize(main, android.support.v4.media.b_2.c(), true, "card-1", new AuthProvider.AuthListener() {
            @Override
            public void onError(String message) {
                outcome.set("error");
            }

            @Override
            public void onAuthKeyReceived(String authKey, boolean isNewUser) {
                outcome.set(authKey);
            }
        });
        // The backend's outside sign-in refuses: the order ends without a sign-in.
        assertTrue(Program.waitFor(() -> outcome.get() != null));
        assertEquals("error", outcome.get());
    }

    @Test
    public void theSettingsTipsItemShowsTheTipsAgain() {
        Main main = Program.start(backend);
        List<String> offered = new ArrayList<>();
        TipsHelper tips = new TipsHelper(main, main.getWindow().getDecorView()) {
            @Override
            public void prepareTips(List<String> tips) {
            }

            @Override
            public void showTips(View rootView, List<String> tips) {
                offered.addAll(tips);
            }
        };
        String tip = "newspaper_view_highlight_invisibility";
        tips.show(List.of(tip));
        tips.show(List.of(tip));
        assertEquals(List.of(tip), offered);

        // Settings, Tips, "Show the tips again?" Yes: the tip is offered once more.
        main.findViewById(R.id.navigation_more).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof transitions.MoreFragment);
        Program.find(main.getRouter().getTopBaseFragment().requireView(), "Settings").performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SettingsFragment));
        Program.click(main, "Tips");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Program.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tips.show(List.of(tip));
        assertEquals(List.of(tip, tip), offered);
    }

    @Test
    public void aFavouriteStaysThroughTheCatalogsUpdate() {
        Program.start(backend);
        ServiceLocator locator = ServiceLocator.getInstance();
        Service service = locator.getServiceManager().getCurrentService();
        String updated = "CatalogUpdateDate_" + service.id;
        assertTrue(Program.waitFor(() -> ReloadHandler.getCatalog(service, false).isReady()
                && locator.getReaderConfig().preferences.contains(updated)));
        long before = locator.getReaderConfig().preferences.getLong(updated, 0);
        new app.favorites.FavoritesManager(6).setFavorite(service, locator.getDatabaseFactory().getNewspaper(service, "d101"), true).s();

        // A service request that finds the catalog changed has it updated at once.
        ReloadHandler.getCatalog(service, false).refreshIfStale(true);
        assertTrue(Program.waitFor(() -> ReloadHandler.getCatalog(service, false).isReady()
                && locator.getReaderConfig().preferences.getLong(updated, 0) > before));
        assertTrue(locator.getDatabaseFactory().getNewspaper(service, "d101").isFavorite);
        assertFalse(locator.getDatabaseFactory().getNewspaper(service, "d102").isFavorite);
    }

    @Test
    public void aForwardingHomeFeedListenerHandsReloadWithItsFlagToTheDelegate() {
        List<Boolean> reloads = new ArrayList<>();
        app.account.HomeFeedListener delegate = new bookmarks.BookmarksFragment() {
            @Override
            public void reload(boolean force) {
                reloads.add(force);
            }
        };
        new app.account.ForwardingHomeFeedListener(delegate).reload(true);
        assertEquals(List.of(true), reloads);
    }

    /** The popup's page, loaded from the app's files, is given no access to other origins and files by its file URL. */
    @Test
    public void thePopupsFilePageGetsNoUniversalAccess() {
        Main main = Program.start(backend);
        app.popup.PopupDialog popup = new app.popup.PopupDialog(main, null, ServiceLocator.getInstance().getServiceManager().getCurrentService());
        assertFalse(popup.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        popup.release();
    }
}
