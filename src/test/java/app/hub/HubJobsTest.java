package app.hub;

import static org.junit.Assert.assertEquals;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // The update's date is stored after its running flag drops.
        Program.waitFor(() -> ReloadHandler.getCatalog(service, false).isReady()
                && ServiceLocator.getInstance().getReaderConfig().preferences.contains("CatalogUpdateDate_" + service.id));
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
        synchronized (backend.data) {
            backend.data.getAsJsonArray("titles").add(title);
        }
        try {
                // A service request that finds the catalog changed forces its update.
                ReloadHandler.getCatalog(ServiceLocator.getInstance().getServiceManager().getCurrentService(), false).refreshIfStale(true);

                // The new title comes last in the home list: scroll it to the end until its row shows.
                android.view.View root = main.getWindow().getDecorView();
                java.util.ArrayList<android.view.View> lists = new java.util.ArrayList<>();
                collectLists(root, lists);
                java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
                Program.waitFor(() -> {
                    for (android.view.View list : lists) {
                        androidx.recyclerview.widget.RecyclerView recycler = (androidx.recyclerview.widget.RecyclerView) list;
                        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
                    }
                    root.findViewsWithText(found, "Evening Post", android.view.View.FIND_VIEWS_WITH_TEXT);
                    return !found.isEmpty();
                });
                assertEquals(true, found.get(0).isShown());
        } finally {
            synchronized (backend.data) {
                backend.data.getAsJsonArray("titles").remove(title);
            }
        }
    }

    @Test
    // A screen on which both sections and all their tiles fit.
    @org.robolectric.annotation.Config(qualifiers = "w540dp-h1200dp")
    public void thePublicationsTabShowsTheSectionsAndSeeAllOpensTheList() {
        Main main = start();
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_publications).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.RefreshFragment);

        // Each title the backend serves is a cover tile in each section (Featured, Latest issues), its title under the
        // cover.
        android.view.View hub = main.getRouter().getTopBaseFragment().getView();
        Program.find(hub, main.getString(com.evsanor.pdi.android.hc.R.string.publications_featured));
        for (com.google.gson.JsonElement title : backend.data.getAsJsonArray("titles")) {
            java.util.ArrayList<android.view.View> labels = new java.util.ArrayList<>();
            Program.waitFor(() -> {
                labels.clear();
                hub.findViewsWithText(labels, title.getAsJsonObject().get("name").getAsString(), android.view.View.FIND_VIEWS_WITH_TEXT);
                labels.removeIf(label -> !label.isShown()
                        || ((android.view.View) label.getParent()).findViewById(com.evsanor.pdi.android.hc.R.id.thumbnail).getHeight() == 0);
                return labels.size() == 2;
            });
            assertEquals(2, labels.size());
        }

        // A header's See all opens the publications list of its section.
        Program.click(main, main.getString(com.evsanor.pdi.android.hc.R.string.publications_see_all));
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.PublicationsListFragment);
        android.view.View list = main.getRouter().getTopBaseFragment().getView();
        for (com.google.gson.JsonElement title : backend.data.getAsJsonArray("titles")) {
            Program.find(list, title.getAsJsonObject().get("name").getAsString());
        }
    }

    @Test
    public void aTitlesTapOnThePublicationsTabOpensItsIssue() {
        Main main = start();
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_publications).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.RefreshFragment);

        JsonObject title = backend.data.getAsJsonArray("titles").get(1).getAsJsonObject();
        Program.click(main, title.get("name").getAsString());
        Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof issues.IssueFragment);
        assertEquals(title.get("cid").getAsString(), main.getDialogRouter().getTopBaseFragment().requireArguments().getString("issue_cid"));
    }

    /** The row that My Library shows for an issue: its title and date. */
    private static String row(String cid, String date) {
        for (com.google.gson.JsonElement title : backend.data.getAsJsonArray("titles")) {
            if (title.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return title.getAsJsonObject().get("name").getAsString() + "  " + date;
            }
        }
        throw new AssertionError(cid);
    }

    /** The device's messages on the server: one of the type for the issue of d101 on 2026-12-14. */
    private static void message(String id, String type) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("type", type);
        message.addProperty("sent", "16/12/2026 08:00:00");
        message.addProperty("issue-id", "d1012026121400000000001001");
        message.addProperty("cid", "d101");
        message.addProperty("date", "2026-12-14");
        message.addProperty("owner", "d" + ServiceLocator.getInstance().getServiceManager().getCurrentService().activationNumber);
        JsonArray messages = new JsonArray();
        messages.add(message);
        synchronized (backend.data) {
            backend.data.add("messages", messages);
        }
    }

    @Test
    public void theSyncPutsADeliveredIssueInMyLibrary() {
        Main main = start();
        message("77", "issue");

        // The hourly sync work (DQSyncWorker) syncs the library with every reachable service.
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();

        // The delivered issue is a row of My Library, and its message is deleted on the server.
        Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-14"));
        assertEquals(true, Program.waitFor(() -> backend.data.getAsJsonArray("messages").isEmpty()));
        // Its stored row keeps the licence address that the message named.
        try (android.database.Cursor stored = ServiceLocator.getInstance().databaseHelper.getDatabase().rawQuery(
                "SELECT license_urls FROM my_library_items WHERE issue_id=?", new String[]{"d1012026121400000000001001"})) {
            stored.moveToFirst();
            assertEquals(true, stored.getString(0).startsWith(backend.url() + "license&clientVer="));
        }

        // Its row opens the issue in the reader.
        Program.click(main, row("d101", "2026-12-14"));
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        com.evsanor.pressreader.android.NewspaperView reader = org.robolectric.Robolectric.buildActivity(com.evsanor.pressreader.android.NewspaperView.class, intent).setup().get();
        assertEquals(true, Program.waitFor(() -> reader.item.document != null && reader.item.document.ready));
        assertEquals("d1012026121400000000001001", reader.item.getIssueId());
        assertEquals("The Morning Ledger", reader.getTitle().toString());
        reader.finish();

        // An expunge message for the issue takes it out of My Library at the next sync, which reports the open.
        Program.waitFor(() -> !app.library.MyLibraryCatalog.isSyncing && library.db.MyLibraryStatsDb.getOpenTime("d1012026121400000000001001") > 0);
        message("78", "expunge");
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        mylibrary.LibraryAdapter rows = (mylibrary.LibraryAdapter) ((androidx.recyclerview.widget.RecyclerView) main.getRouter().getTopBaseFragment().getView()).getAdapter();
        assertEquals(true, Program.waitFor(() -> rows.items.stream().noneMatch(item -> item.getIssueId().equals("d1012026121400000000001001"))));
        assertEquals("d1012026121400000000001001", backend.data.getAsJsonArray("opens").get(0).getAsJsonObject().get("issue-id").getAsString());
    }

    @Test
    public void theLastOpenOfAnIssueIsItsLatest() {
        start();
        // Two opens of the issue, stored in the order the reader makes them.
        for (String time : new String[]{"2026-12-14 08:00", "2026-12-15 09:30"}) {
            android.content.ContentValues open = new android.content.ContentValues();
            open.put("issue_id", "d1012026121400000000001002");
            open.put("open_time", time);
            ServiceLocator.getInstance().databaseHelper.getDatabase().insert("my_library_stats", null, open);
        }
        assertEquals("2026-12-15 09:30", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US)
                .format(library.db.MyLibraryStatsDb.getLastOpenTime("d1012026121400000000001002")));
    }

    @Test
    public void anOrderedFreeIssueShowsInMyLibrary() {
        Main main = start();
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();

        // An order link orders the issue; the order syncs the library, whose screen follows it.
        new app.core.PageController().openOrder(main.getDialogRouter(), "d101", null, "20261215", true, -1);

        Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-15"));
    }

    private static void collectLists(android.view.View view, java.util.List<android.view.View> lists) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            lists.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectLists(((android.view.ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    @Test
    public void theBackIssuesSettingKeepsTheNewestIssuesOfATitle() {
        Main main = start();
        emptyLibrary();
        // "Keep 1 back issue", as the settings' cleanup choice stores it.
        ServiceLocator.getInstance().getReaderConfig().setAutoCleanUpPeriod(1);
        try {
            message("77", "issue");
            synchronized (backend.data) {
                JsonObject newer = backend.data.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
                newer.addProperty("id", "79");
                newer.addProperty("issue-id", "d1012026121500000000001001");
                newer.addProperty("date", "2026-12-15");
                backend.data.getAsJsonArray("messages").add(newer);
            }
            main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();
            Program.waitFor(() -> main.getRouter().getTopBaseFragment().getView() instanceof androidx.recyclerview.widget.RecyclerView);

            // Both issues of d101 are delivered by one sync; the library keeps only the newer one.
            ServiceLocator.getInstance().getIssueService().syncAll(false);
            mylibrary.LibraryAdapter rows = (mylibrary.LibraryAdapter) ((androidx.recyclerview.widget.RecyclerView) main.getRouter().getTopBaseFragment().getView()).getAdapter();
            java.util.function.Supplier<java.util.List<String>> shown = () -> rows.items.stream().map(item -> item.getIssueId()).collect(java.util.stream.Collectors.toList());
            assertEquals(java.util.List.of("d1012026121500000000001001"), Program.waitFor(shown,
                    ids -> backend.data.getAsJsonArray("messages").isEmpty() && ids.equals(java.util.List.of("d1012026121500000000001001"))));
            Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-15"));
        } finally {
            ServiceLocator.getInstance().getReaderConfig().setAutoCleanUpPeriod(0);
        }
    }

    /** Deletes what earlier tests of the class left in My Library. */
    private static void emptyLibrary() {
        ServiceLocator.getInstance().getIssueService().getItemsSnapshot().forEach(app.library.LibraryItem::delete);
    }

    @Test
    public void aSelectedLibraryIssueIsKeptFromTheCleanup() {
        Main main = start();
        emptyLibrary();
        ServiceLocator.getInstance().getReaderConfig().setAutoCleanUpPeriod(1);
        try {
            message("77", "issue");
            ServiceLocator.getInstance().getIssueService().syncAll(false);
            main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();
            Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-14"));
            mylibrary.LibraryFragment page = (mylibrary.LibraryFragment) main.getRouter().getTopBaseFragment();

            // A long press on a row asks for its selection (LibraryItemAction.toggleSelection); the page's selection takes it.
            app.library.MyLibraryItem older = ServiceLocator.getInstance().getIssueService().getItem("d1012026121400000000001001");
            Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-14")).performLongClick();
            assertEquals(true, Program.waitFor(() -> { java.util.Set<app.library.LibraryItem> selected = page.library.itemsSetLiveData.s();
                return selected != null && selected.contains(older); }));
            // Kept from cleanup, it stays when a newer issue of its title comes, beyond the one back issue the settings keep.
            page.library.reload(true);
            Program.waitFor(() -> { try (android.database.Cursor kept = ServiceLocator.getInstance().databaseHelper.getDatabase().rawQuery(
                    "SELECT issue_id FROM my_library_items WHERE prevent_cleanup=1", null)) { return kept.moveToFirst() && kept.getString(0).equals(older.getIssueId()); } });
            Program.waitFor(() -> !app.library.MyLibraryCatalog.isSyncing);
            message("79", "issue");
            synchronized (backend.data) {
                backend.data.getAsJsonArray("messages").get(0).getAsJsonObject().addProperty("issue-id", "d1012026121500000000001001");
                backend.data.getAsJsonArray("messages").get(0).getAsJsonObject().addProperty("date", "2026-12-15");
            }
            ServiceLocator.getInstance().getIssueService().syncAll(false);
            Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-15"));
            Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-14"));
        } finally {
            ServiceLocator.getInstance().getReaderConfig().setAutoCleanUpPeriod(0);
        }
    }

    @Test
    public void anAdvisedIssueLeavesMyLibraryOnceItsTitleIsOwned() {
        Main main = start();
        emptyLibrary();
        message("80", "advice");
        synchronized (backend.data) {
            JsonObject owned = backend.data.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
            owned.addProperty("id", "81");
            owned.addProperty("type", "issue");
            owned.addProperty("issue-id", "d1012026121500000000001001");
            owned.addProperty("date", "2026-12-15");
            backend.data.getAsJsonArray("messages").add(owned);
        }
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment().getView() instanceof androidx.recyclerview.widget.RecyclerView);

        // The advised issue of d101 and an owned one come in one sync; the advice goes, the owned issue stays.
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        mylibrary.LibraryAdapter rows = (mylibrary.LibraryAdapter) ((androidx.recyclerview.widget.RecyclerView) main.getRouter().getTopBaseFragment().getView()).getAdapter();
        java.util.function.Supplier<java.util.List<String>> shown = () -> rows.items.stream().map(item -> item.getIssueId()).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("d1012026121500000000001001"), Program.waitFor(shown, java.util.List.of("d1012026121500000000001001")::equals));
    }

    @Test
    public void aLentIssueLeavesMyLibraryOnceItsTimeIsUp() {
        Main main = start();
        emptyLibrary();
        // Two issues of d101 lent until a day of the message: the one of 2026-12-14 until a day gone by, the other until 2099.
        message("82", "issue");
        synchronized (backend.data) {
            JsonObject expired = backend.data.getAsJsonArray("messages").get(0).getAsJsonObject();
            expired.addProperty("expiration-date", "2026-12-15");
            JsonObject lent = expired.deepCopy();
            lent.addProperty("id", "83");
            lent.addProperty("issue-id", "d1012026121500000000001001");
            lent.addProperty("date", "2026-12-15");
            lent.addProperty("expiration-date", "2099-12-31");
            backend.data.getAsJsonArray("messages").add(lent);
        }
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment().getView() instanceof androidx.recyclerview.widget.RecyclerView);

        // One sync brings both; the expired one goes, the other stays with its issue date and keeps its time.
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        mylibrary.LibraryAdapter rows = (mylibrary.LibraryAdapter) ((androidx.recyclerview.widget.RecyclerView) main.getRouter().getTopBaseFragment().getView()).getAdapter();
        java.util.function.Supplier<java.util.List<String>> shown = () -> rows.items.stream().map(item -> item.getIssueId()).collect(java.util.stream.Collectors.toList());
        assertEquals(java.util.List.of("d1012026121500000000001001"), Program.waitFor(shown,
                ids -> backend.data.getAsJsonArray("messages").isEmpty() && ids.equals(java.util.List.of("d1012026121500000000001001"))));
        Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-15"));
        try (android.database.Cursor stored = ServiceLocator.getInstance().databaseHelper.getDatabase().rawQuery(
                "SELECT expiration_date FROM my_library_items WHERE issue_id=?", new String[]{"d1012026121500000000001001"})) {
            stored.moveToFirst();
            assertEquals(true, stored.getString(0).startsWith("2099"));
        }
    }

    @Test
    public void theSuggestionsListTitlesItsSuggestions() {
        Main main = start();
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_more).performClick();
        Program.click(main, "Search");
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.SearchFragment && main.getRouter().getTopBaseFragment().getView() != null);
        android.view.View page = main.getRouter().getTopBaseFragment().requireView();
        android.widget.EditText field = page.findViewById(com.evsanor.pdi.android.hc.R.id.search_view);
        field.setText("x");
        field.setText("");

        // The emptied field lists the backend's suggestions under a "Suggestions" title row, which offers no Clear.
        androidx.recyclerview.widget.RecyclerView rows = ((com.evsanor.pressreader.android.publications.view.SearchSuggestionsView)
                page.findViewById(com.evsanor.pdi.android.hc.R.id.suggestions_view)).getItemsRecycler();
        String first = backend.data.getAsJsonArray("titles").get(0).getAsJsonObject().get("name").getAsString();
        Program.find(rows, first);
        android.view.View[] header = new android.view.View[1];
        Program.waitFor(() -> (header[0] = rows.getLayoutManager().findViewByPosition(0)) != null);
        assertEquals("Suggestions", ((android.widget.TextView) header[0].findViewById(com.evsanor.pdi.android.hc.R.id.title)).getText().toString());
        assertEquals(android.view.View.GONE, header[0].findViewById(com.evsanor.pdi.android.hc.R.id.clear_button).getVisibility());
    }

    @Test
    public void aLibraryReloadEndsTheSelection() {
        Main main = start();
        emptyLibrary();
        message("81", "issue");
        ServiceLocator.getInstance().getIssueService().syncAll(false);
        main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_downloaded).performClick();
        android.view.View issueRow = Program.find(main.getWindow().getDecorView(), row("d101", "2026-12-14"));
        mylibrary.LibraryFragment page = (mylibrary.LibraryFragment) main.getRouter().getTopBaseFragment();
        issueRow.performLongClick();
        assertEquals(true, Program.waitFor(() -> !page.library.selectedItems.isEmpty()));

        // The reload ends the loading state, and leaving it clears the selection.
        page.library.reload(false);
        assertEquals(true, Program.waitFor(() -> page.library.selectedItems.isEmpty()));
    }
}
