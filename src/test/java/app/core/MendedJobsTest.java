package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.oem.Main;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdPlacement;
import app.ads.AdPosition;
import app.ads.PlacementUnit;
import app.auth.AuthProvider;
import backend.Backend;
import start.Program;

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
        assertTrue(Program.waitFor(() -> locator.adsRepository.getPlacementUnit(AdPlacement.ARTICLE, AdPosition.TOP) != null));
        assertEquals("article-top", ((PlacementUnit.AdSlot) locator.adsRepository.getPlacementUnit(AdPlacement.ARTICLE, AdPosition.TOP)).unitId);
        // params.xml: its one parameter, by lower-cased name.
        assertTrue(Program.waitFor(() -> locator.getConfigStore().loaded));
        assertEquals("1", locator.getConfigStore().paramsStore.values.get("version"));

        // client.json: the provider an order with an external id signs in with (OrderHelper asks for "library").
        assertTrue(Program.waitFor(() -> locator.getMediaProfiles().getProvider("library") != null));
        AuthProvider library = locator.getMediaProfiles().getProvider("library");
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
}
