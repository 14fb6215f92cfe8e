package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.app_oem.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.server.ServerConfig;
import backend.Backend;
import galvevex.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theAppStartsAndMainOpensOnTheHomeFeed() throws Exception {
        ServerConfig.serverPaths.put(ServerConfig.serverMode, backend.url() + "services");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The device registers with the backend in the background before the start screen opens.
        for (int i = 0; i < 100 && main.getRouter().getChildFragmentManager().getFragments().isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        assertTrue(main.getApplication() instanceof App);
        assertTrue(main.getRouter().getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // The home feed shows the titles that the backend serves (stubs/backend/data.json).
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            main.getWindow().getDecorView().findViewsWithText(found, "The Morning Ledger", android.view.View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(found.get(0).isShown());
    }
}
