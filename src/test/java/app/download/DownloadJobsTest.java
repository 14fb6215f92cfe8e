package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.push.GcmListener;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;
import com.google.firebase.messaging.RemoteMessage;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.books.BookPublication;
import app.di2.AppBootstrap;
import app.dispatch.AnalyticsListener;
import app.core.ServiceLocator;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import app.radio.RadioFragment;
import backend.Backend;
import bus.EventBus;
import config.AppConfiguration;
import config.UserSettings;
import start.Program;

/** The background download of My Library's issues (DownloadService), from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Main starts the download service; with auto-download on, an issue of the free title that the library
     * sync brings into My Library is taken up by the service on the mobile network.
     */
    @Test
    public void aLibraryIssueDownloadsInTheBackground() {
        Program.start(backend);
        ServiceLocator.getInstance().getReaderConfig().setOption("auto_download", true);

        // The issue is delivered to the device; the hourly sync work (DQSyncWorker) syncs the library.
        LibraryItem item = deliver("2026-12-15");
        assertTrue(Program.waitFor(() -> item.isDownloadScheduled() || item.isDownloading()));
    }

    /**
     * With automatic delivery on and mobile data switched off in the settings, a library issue waits (paused) on the mobile network and
     * downloads on the next library change once wifi is connected; a book in the library without a DRM licence
     * is never taken up.
     */
    @Test
    public void wifiOnlyWaitsForWifiAndAnUnlicensedBookStays() {
        Main main = Program.start(backend);
        UserSettings settings = ServiceLocator.getInstance().getReaderConfig();
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Settings");
        Program.click(main, "Automatic delivery");
        assertTrue(settings.isAutoDownloadEnabled());
        Program.click(main, "Use mobile data");
        assertTrue(settings.isWifiOnlyDownload());
        BookPublication book = new BookPublication((String) null);
        book.cid = "book1";
        add(book);

        LibraryItem item = add(issue("d101", 14));
        assertTrue(Program.waitFor(item::isPaused));
        assertFalse(item.isDownloading());

        Context context = ServiceLocator.getInstance().appContext;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The next library change (a sync) finds wifi, and the issue downloads.
        EventBus.instance.post(new MyLibraryCatalog.LibraryChangedEvent());
        assertTrue(Program.waitFor(() -> item.isDownloading() || item.isDownloadComplete()));
        assertEquals(0, book.getState());
        // The settings outlive the test (one service locator for the run).
        settings.setOption("data_access_wifi", false);
    }

    /**
     * The Downloaded tab shows a delivered issue as a row with its title and date, whose Listen button (the free title
     * has radio) opens the radio page of the issue.
     */
    @Test
    public void aLibraryRowListensToItsIssue() {
        Main main = Program.start(backend);
        deliver("2026-12-15");
        main.findViewById(R.id.navigation_downloaded).performClick();
        View row = row(main, "2026-12-15");
        assertEquals(name("d101"), ((TextView) row.findViewById(R.id.title)).getText().toString());

        View listen = row.findViewById(R.id.item_listen);
        assertTrue(listen.isEnabled());
        listen.performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof RadioFragment));
        assertEquals("d101", main.getRouter().getTopBaseFragment().getArguments().getString("issue_cid"));
        assertEquals("20261215", main.getRouter().getTopBaseFragment().getArguments().getString("issue_date"));
    }

    /**
     * An issue that auto-download queues waits for the sync work; when the work runs (a push asks for it), it downloads
     * the issue's pages into the issue's folder, a notice tells that the issue is downloaded, and (with KYM analytics on)
     * KYM hears of the download.
     */
    @Test
    public void theSyncWorkDownloadsAnIssueAskedForAndTellsWhenItIsDone() throws Exception {
        AppConfiguration configuration = ServiceLocator.getInstance().getAppConfiguration();
        configuration.features.kymEnabled = true;
        AppBootstrap.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        Main main = Program.start(backend);
        UserSettings settings = ServiceLocator.getInstance().getReaderConfig();
        settings.setOption("auto_download", true);
        LibraryItem item = deliver("2026-12-15");
        main.findViewById(R.id.navigation_downloaded).performClick();
        assertTrue(Program.waitFor(item::isDownloadScheduled));

        try {
            Robolectric.buildService(GcmListener.class).create().get().onMessageReceived(
                    new RemoteMessage.Builder("app").addData("do-get-messages-only", "1").build());
            assertTrue(Program.waitFor(item::isDownloadComplete));
        } finally {
            settings.setOption("auto_download", false);
            configuration.features.kymEnabled = false;
        }
        assertTrue(Program.waitFor(() -> kymEvents().contains("download d101")));
        ServiceLocator.getInstance().notificationManager.navigators.removeIf(n -> n instanceof AnalyticsListener);
        // Each of the issue's two pages is an image in its folder.
        String[] pages = item.getFile().list();
        java.util.Arrays.sort(pages);
        assertEquals(java.util.List.of("p1_bg.jpg", "p2_bg.jpg"), java.util.Arrays.asList(pages));
        // The row follows: nothing left to download.
        assertTrue(Program.waitFor(() -> row(main, "2026-12-15").findViewById(R.id.item_state).getVisibility() == View.GONE));
        ShadowNotificationManager notices = shadowOf(main.getSystemService(NotificationManager.class));
        assertTrue(Program.waitFor(() -> notices.getNotification(item.getIssueKey().hashCode()) != null));
        Notification notice = notices.getNotification(item.getIssueKey().hashCode());
        assertEquals(name("d101"), notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Deleting a downloaded issue takes its page images off the disk with it. */
    @Test
    public void aDeletedIssueLeavesNoPagesOnDisk() {
        Program.start(backend);
        LibraryItem item = deliver("2026-12-15");
        item.beginDownload();
        assertTrue(Program.waitFor(item::isDownloadComplete));
        assertTrue(item.getFile().list().length > 0);
        item.delete();
        assertFalse(item.getFile().exists());
    }

    /**
     * The issue of d101 on the day (yyyy-MM-dd), delivered to the device and brought into My Library by the sync (the
     * title's issues that earlier tests left deleted first).
     */
    private static LibraryItem deliver(String date) {
        ServiceLocator.getInstance().getIssueService().getItemsSnapshot().stream().filter(item -> "d101".equals(item.cid)).forEach(LibraryItem::delete);
        String issueId = "d101" + date.replace("-", "") + "00000000001001";
        JsonObject message = new JsonObject();
        message.addProperty("id", "9" + date.substring(8));
        message.addProperty("type", "issue");
        message.addProperty("sent", "16/12/2026 08:00:00");
        message.addProperty("issue-id", issueId);
        message.addProperty("cid", "d101");
        message.addProperty("date", date);
        message.addProperty("owner", "d" + ServiceLocator.getInstance().getServiceManager().getCurrentService().activationNumber);
        JsonArray messages = new JsonArray();
        messages.add(message);
        synchronized (backend.data) {
            backend.data.add("messages", messages);
        }
        MyLibraryCatalog library = ServiceLocator.getInstance().getIssueService();
        Program.waitFor(() -> {
            library.syncAll(false);
            return library.getItem(issueId) != null;
        });
        return library.getItem(issueId);
    }

    /** The KYM events that the backend received, as their actions and cids. */
    private static java.util.List<String> kymEvents() {
        java.util.List<String> events = new java.util.ArrayList<>();
        synchronized (backend.data) {
            for (JsonElement event : backend.data.has("kym-events") ? backend.data.getAsJsonArray("kym-events") : new JsonArray()) {
                events.add(event.getAsJsonObject().get("action").getAsString() + " " + event.getAsJsonObject().get("cid").getAsString());
            }
        }
        return events;
    }

    /** The title's name in the backend's data set. */
    private static String name(String cid) {
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            if (title.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return title.getAsJsonObject().get("name").getAsString();
            }
        }
        throw new AssertionError(cid);
    }

    /** The Downloaded tab's row of d101's issue on the day, found by the date it shows. */
    private static View row(Main main, String date) {
        View view = Program.find(main.getWindow().getDecorView(), date);
        while (!(view instanceof MyLibraryListItemView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** An issue of the title on a day of December 2026, as the library sync makes it from a delivery message. */
    private static LibraryItem issue(String cid, int day) {
        LibraryItem item = new LibraryItem();
        item.cid = cid;
        item.date = new GregorianCalendar(2026, Calendar.DECEMBER, day).getTime();
        item.issueId = item.getIssueKey() + "00000000001001";
        item.pageCount = 1;
        item.serviceName = ServiceLocator.getInstance().getServiceManager().getCurrentService().getName();
        return item;
    }

    /** Adds the item to My Library (loaded first, as the sync finds it). */
    private static LibraryItem add(LibraryItem item) {
        MyLibraryCatalog library = ServiceLocator.getInstance().getIssueService();
        library.getItemsSnapshot();
        library.addItem(item);
        return item;
    }
}
