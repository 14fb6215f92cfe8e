package app.hub;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ReloadHandler;
import app.core.ServiceLocator;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class HubJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Starts the program and waits until its first catalog update finished (no update outlives a test). */
    private static Main start() {
        Main main = Program.start(backend);
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        Program.waitFor(() -> ReloadHandler.getCatalog(service, false).isReady());
        return main;
    }

    @Test
    public void theHomeHubShowsATitleThatACatalogUpdateBrings() {
        Main main = start();
        Program.find(main.getWindow().getDecorView(), "The Morning Ledger");
        JsonObject issue = new JsonObject();
        issue.addProperty("date", "2026-12-16");
        issue.addProperty("pages", 1);
        issue.add("articles", new JsonArray());
        JsonArray issues = new JsonArray();
        issues.add(issue);
        JsonObject title = new JsonObject();
        title.addProperty("cid", "d199");
        title.addProperty("name", "Evening Post");
        title.add("issues", issues);
        backend.data.getAsJsonArray("titles").add(title);
        try {
            // A service request that finds the catalog changed forces its update.
            ReloadHandler.getCatalog(ServiceLocator.getInstance().getServiceManager().getCurrentService(), false).refreshIfStale(true);

            assertEquals(true, Program.find(main.getWindow().getDecorView(), "Evening Post").isShown());
        } finally {
            backend.data.getAsJsonArray("titles").remove(title);
        }
    }

    @Test
    public void theLibrarySyncStoresTheIssuesTheServiceSent() {
        start();
        JsonObject message = new JsonObject();
        message.addProperty("id", "7");
        message.addProperty("cid", "d101");
        message.addProperty("date", "2026-12-15");
        message.addProperty("issue-id", "d101-20261215");
        message.addProperty("sent", "15/12/2026 08:00:00");
        JsonArray messages = new JsonArray();
        messages.add(message);
        backend.data.add("messages", messages);
        try {
            // The scheduled library sync's call (DQSyncWorker).
            ServiceLocator.getInstance().getIssueService().syncAll(false);

            List<String> rows = new ArrayList<>();
            Program.waitFor(() -> {
                rows.clear();
                try (Cursor cursor = ServiceLocator.getInstance().databaseHelper.getDatabase()
                        .rawQuery("SELECT issue_id || ' ' || title FROM my_library_items", null)) {
                    while (cursor.moveToNext()) {
                        rows.add(cursor.getString(0));
                    }
                }
                return !rows.isEmpty();
            });
            assertEquals(List.of("d101-20261215 The Morning Ledger"), rows);
        } finally {
            backend.data.remove("messages");
        }
    }
}
