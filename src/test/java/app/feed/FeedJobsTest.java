package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evsanor.pressreader.android.oem.Main;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.ServiceLocator;
import backend.Backend;
import config.AppConfiguration;
import start.Program;

/** The home feed's providers, as the configuration picks them (FeedFactory), shown by the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The app's configuration names the home feed's publication type, and no collection or profile yet. */
    private static AppConfiguration configure(AppConfiguration.PublicationType type) {
        AppConfiguration config = ServiceLocator.getInstance().getAppConfiguration();
        config.publication.type = type;
        config.homeConfig.publicationType = type;
        config.publication.collectionName = "";
        config.publication.collectionId = "";
        config.publication.profileId = "";
        return config;
    }

    private static boolean shows(Main main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return !found.isEmpty();
    }

    @Test
    public void latestNewsFeedShowsTheNewestIssuesArticles() {
        configure(AppConfiguration.PublicationType.PublicationsRSSFeed);
        Main main = Program.start(backend);

        // The newest issue of each title (data.json): its articles, not the older issue's.
        Program.find(main.getWindow().getDecorView(), "City opens its new library");
        assertTrue(shows(main, "Planting bulbs in December"));
        assertFalse(shows(main, "Harbour bridge repairs finished"));
    }

    @Test
    public void collectionFeedShowsTheCollectionsArticles() {
        AppConfiguration config = configure(AppConfiguration.PublicationType.Bookmarks);
        config.publication.collectionName = "Editors' picks";
        config.publication.collectionId = "2";
        config.publication.profileId = "u1";
        Main main = Program.start(backend);

        // The public collection 2 of data.json holds the older issue's article alone.
        Program.find(main.getWindow().getDecorView(), "Harbour bridge repairs finished");
        assertFalse(shows(main, "City opens its new library"));
    }

    @Test
    public void socialProfileFeedShowsWhatTheProfileCollected() {
        AppConfiguration config = configure(AppConfiguration.PublicationType.Bookmarks);
        config.publication.profileId = "u1";
        Main main = Program.start(backend);

        // u1 (data.json's one account) has the public collection 2.
        Program.find(main.getWindow().getDecorView(), "Harbour bridge repairs finished");
        assertFalse(shows(main, "City opens its new library"));
    }
}
