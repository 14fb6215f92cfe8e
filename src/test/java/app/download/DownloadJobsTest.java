package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.books.BookPublication;
import app.core.ServiceLocator;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import backend.Backend;
import bus.EventBus;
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
        Main main = Program.start(backend);
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        ServiceLocator.getInstance().getReaderConfig().setOption("auto_download", true);
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, started).create();

        // The issue is delivered to the device; the hourly sync work (DQSyncWorker) syncs the library, again
        // while a sync already running returns at once.
        JsonObject message = new JsonObject();
        message.addProperty("id", "90");
        message.addProperty("type", "issue");
        message.addProperty("sent", "16/12/2026 08:00:00");
        message.addProperty("issue-id", "d1012026121500000000001001");
        message.addProperty("cid", "d101");
        message.addProperty("date", "2026-12-15");
        message.addProperty("owner", "d" + ServiceLocator.getInstance().getServiceManager().getCurrentService().activationNumber);
        JsonArray messages = new JsonArray();
        messages.add(message);
        synchronized (backend.data) {
            backend.data.add("messages", messages);
        }
        MyLibraryCatalog library = ServiceLocator.getInstance().getIssueService();
        assertTrue(Program.waitFor(() -> {
            LibraryItem item = library.getItem("d1012026121500000000001001");
            if (item == null) {
                library.syncAll(false);
                return false;
            }
            return item.isDownloadScheduled() || item.isDownloading();
        }));
        service.destroy();
    }

    /**
     * With mobile data switched off in the settings, a library issue waits (paused) on the mobile network and
     * downloads on the next library change once wifi is connected; a book in the library without a DRM licence
     * is never taken up.
     */
    @Test
    public void wifiOnlyWaitsForWifiAndAnUnlicensedBookStays() {
        Main main = Program.start(backend);
        UserSettings settings = ServiceLocator.getInstance().getReaderConfig();
        settings.setOption("auto_download", true);
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Settings");
        Program.click(main, "Use mobile data");
        assertTrue(settings.isWifiOnlyDownload());
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        BookPublication book = new BookPublication((String) null);
        book.cid = "book1";
        add(book);

        LibraryItem item = add(issue("d101", 14));
        assertTrue(Program.waitFor(item::isPaused));
        assertFalse(item.isDownloading());

        Context context = ServiceLocator.getInstance().appContext;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The next library change (a sync) finds wifi.
        EventBus.instance.post(new MyLibraryCatalog.LibraryChangedEvent());
        assertTrue(Program.waitFor(item::isDownloading));
        assertEquals(0, book.getState());
        // The settings outlive the test (one service locator for the run).
        settings.setOption("data_access_wifi", false);
        service.destroy();
    }

    /** An issue of the title on a day of December 2026, as the library sync makes it from a delivery message. */
    private static LibraryItem issue(String cid, int day) {
        LibraryItem item = new LibraryItem();
        item.cid = cid;
        item.date = new GregorianCalendar(2026, Calendar.DECEMBER, day).getTime();
        item.issueId = item.getIssueKey() + "00000000001001";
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
