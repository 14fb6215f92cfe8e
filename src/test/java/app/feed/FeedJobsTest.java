package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evsanor.pressreader.android.oem.Main;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.core.ServiceLocator;
import backend.Backend;
import config.AppConfiguration;
import start.Program;

/** The home feed's providers, as the configuration picks them (FeedFactory), shown by the home screen. */
@RunWith(RobolectricTestRunner.class)
// The default configuration's hub runs first: a later start in the same run finds the hub empty.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    /** The configuration outlives the test (one service locator for the run): back to its defaults. */
    @After
    public void restoreConfiguration() {
        AppConfiguration defaults = new AppConfiguration(ServiceLocator.getInstance().context);
        configure(defaults.publication.type).homeConfig.publicationType = defaults.homeConfig.publicationType;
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
    public void blockOfIssuesUnderEachTitleShowsItsLatestIssue() throws Exception {
        Main main = Program.start(backend);

        // The Morning Ledger's newest issue in data.json is 2026-12-15: its cover tile shows in the block under the
        // title, dated under its cover.
        Program.find(main.getWindow().getDecorView(), "The Morning Ledger");
        View date = Program.find(main.getWindow().getDecorView(),
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-15")));
        View cover = ((View) date.getParent()).findViewById(com.evsanor.pdi.android.hc.R.id.thumbnail);
        assertTrue(Program.waitFor(() -> cover.getWidth() > 0 && cover.getHeight() > 0));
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

    @Test
    public void offlineCollectionFeedShowsTheCachedArticles() {
        AppConfiguration config = configure(AppConfiguration.PublicationType.Bookmarks);
        config.publication.collectionName = "Editors' picks";
        config.publication.collectionId = "2";
        config.publication.profileId = "u1";
        Main main = Program.start(backend);
        Program.find(main.getWindow().getDecorView(), "Harbour bridge repairs finished");

        // Online, the page went to the articles cache under the collection's name.
        android.database.Cursor cached = ServiceLocator.getInstance().databaseHelper.getDatabase().query("articles",
                new String[]{"article_id"}, "collection_id=?", new String[]{"collectionz_Editors' picks"}, null, null, null);
        assertTrue(cached.moveToFirst());
        assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000003", cached.getString(0));
        cached.close();

        // Offline, the feed's next load reads the cache.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        galvevex.home.HomeFragment home = (galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0);
        int rows = home.adapter.getItemCount();
        home.adapter.loadMore();
        assertTrue(Program.waitFor(() -> home.adapter.getItemCount() == rows + 1));
    }

    @Test
    public void anArticleWithoutPagesLeavesTheArticlesAfterItCached() {
        configure(AppConfiguration.PublicationType.PublicationsRSSFeed);
        Main main = Program.start(backend);
        Program.find(main.getWindow().getDecorView(), "City opens its new library");
        galvevex.home.HomeFragment home = (galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0);
        CachingProvider<?> feed = (CachingProvider<?>) home.getAccessProvider();

        // The first article of the page has no page in an issue: it is skipped, the one after it is kept.
        feed.saveArticles(com.google.gson.JsonParser.parseString("[{\"Data\":{\"Id\":\"web-1\"}},{\"Data\":{\"Id\":\"paged-2\",\"Page\":\"3\"}}]").getAsJsonArray());
        android.database.Cursor cached = ServiceLocator.getInstance().databaseHelper.getDatabase().query("articles",
                new String[]{"article_id"}, "collection_id=?", new String[]{feed.cacheFileName}, null, null, null);
        ArrayList<String> ids = new ArrayList<>();
        while (cached.moveToNext()) {
            ids.add(cached.getString(0));
        }
        cached.close();
        assertTrue(ids.contains("paged-2"));
        assertFalse(ids.contains("web-1"));
    }

    @Test
    public void latestNewsNextPageStartsAtTheTokenTheLastPageReturned() {
        configure(AppConfiguration.PublicationType.PublicationsRSSFeed);
        Main main = Program.start(backend);
        Program.find(main.getWindow().getDecorView(), "City opens its new library");
        galvevex.home.HomeFragment home = (galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0);
        LatestNewsFeed feed = (LatestNewsFeed) ((CachingProvider<?>) home.getAccessProvider()).provider;

        // The first page held the 4 articles of the titles' newest issues, and its meta.lastToken is where the next starts.
        assertEquals("4", feed.token);
        int rows = home.adapter.getItemCount();
        home.adapter.loadMore();
        // Nothing lies past it: the feed ends with its loading row and may be refreshed.
        assertTrue(Program.waitFor(() -> home.adapter.getItemCount() == rows + 1));
        assertTrue(home.adapter.items.get(rows).item instanceof app.items.ProgressItem);
        assertTrue(feed.canRefresh());
    }

    @Test
    public void aLongPressOnTheArticlesTextOffersItsMenuAndCopies() {
        configure(AppConfiguration.PublicationType.PublicationsRSSFeed);
        Main main = Program.start(backend);
        Program.click(main, "City opens its new library");
        String text = "The new library opened on Monday. Readers queued from early morning to see the reading garden on the roof.";
        Program.find(main.getWindow().getDecorView(), text).performLongClick();

        // The menu of the text: copy, select all, share (the configuration doesn't hide sharing); the list scrolls
        // where the text leaves it less room.
        app.feed.cards.ContextMenuDialog menu = (app.feed.cards.ContextMenuDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View copy = Program.find(menu.getWindow().getDecorView(), "Copy");
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < menu.listView.getAdapter().getCount(); i++) {
            items.add(menu.listView.getAdapter().getItem(i));
        }
        assertEquals(java.util.List.of("Copy", "Select all", "Share"), items);
        menu.listView.performItemClick(copy, 0, 0);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
