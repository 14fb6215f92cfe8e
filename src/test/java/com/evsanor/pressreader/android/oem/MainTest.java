package com.evsanor.pressreader.android.oem;

import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.app_oem.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.Program;
import galvevex.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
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
    public void theAppStartsAndMainOpensOnTheHomeFeed() throws Exception {
        Main main = Program.start(backend);

        assertTrue(main.getApplication() instanceof App);
        assertTrue(main.getRouter().getChildFragmentManager().getFragments().get(0) instanceof HomeFragment);
        // The home feed shows the titles that the backend serves (stubs/backend/data.json).
        assertTrue(Program.find(main.getWindow().getDecorView(), "The Morning Ledger").isShown());
    }
}
