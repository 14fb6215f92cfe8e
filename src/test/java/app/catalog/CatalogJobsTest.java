package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.lifecycle.g0_2;
import app.core.ComponentRegistry;
import app.core.MainComponent;
import app.core.ServiceLocator;
import app.hub.HubViewModel;
import app.model.Resource;
import backend.Backend;
import galvevex.home.HomeFragment;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static JsonArray titles() {
        return backend.data.getAsJsonArray("titles");
    }

    private static List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = ServiceLocator.getInstance().databaseHelper.getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private static long day(String date) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.parse(date).getTime();
    }

    private static List<String> cids(List<Newspaper> newspapers) {
        List<String> cids = new ArrayList<>();
        for (Newspaper newspaper : newspapers) {
            cids.add(newspaper.cid);
        }
        return cids;
    }

    /** The loaded list that the live data holds, once it holds one. */
    private static List<Newspaper> loaded(g0_2<Resource<PublicationsSearchResult>> results) {
        return Program.waitFor(() -> {
            Resource<PublicationsSearchResult> result = results.d();
            return result instanceof Resource.Loaded && result.data != null ? result.data.getNewspapers().data : null;
        }, list -> list != null);
    }

    /** Waits until a search model's query relay has its subscriber: the model subscribes on a background thread. */
    private static void subscribed(fo.b_2<?> relay) {
        Program.waitFor(() -> {
            try {
                java.lang.reflect.Field processor = fo.b_2.class.getDeclaredField("processor");
                processor.setAccessible(true);
                return ((io.reactivex.processors.PublishProcessor<?>) processor.get(relay)).hasSubscribers();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Each test starts as a new app process would: MainComponent keeps one search repository for the app's life, whose
     * query relay an earlier test's search model still listens to.
     */
    @org.junit.Before
    public void newProcess() {
        Program.newProcess();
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

    private static HubViewModel hub(Main main) {
        return ((HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0)).getViewModel();
    }

    @Test
    public void theStartBringsTheServiceCatalogUpToDate() throws Exception {
        start();
        String id = String.valueOf(ServiceLocator.getInstance().getServiceManager().getCurrentService().id);
        List<String> expected = new ArrayList<>();
        for (JsonElement title : titles()) {
            JsonObject object = title.getAsJsonObject();
            String newest = object.getAsJsonArray("issues").get(0).getAsJsonObject().get("date").getAsString();
            expected.add(object.get("cid").getAsString() + " " + day(newest));
        }
        String rows = "SELECT cid || ' ' || date_latest FROM newspapers WHERE service_id=? AND date_latest IS NOT NULL ORDER BY cid";
        List<String> stored = Program.waitFor(() -> column(rows, id), c -> c.size() == expected.size());

        // Every served title is stored with the date of its newest issue, and the update's date is kept.
        assertEquals(expected, stored);
        assertEquals(true, ServiceLocator.getInstance().getReaderConfig().preferences.contains("CatalogUpdateDate_" + id));
    }

    @Test
    public void theUpdateStoresTheIssuesTheUserReadLately() throws Exception {
        start();
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        JsonObject message = new JsonObject();
        message.addProperty("id", "9");
        message.addProperty("cid", "d102");
        message.addProperty("date", "2026-12-10");
        // Messages belong to the device that the service stands for.
        message.addProperty("owner", "d" + service.activationNumber);
        JsonArray messages = new JsonArray();
        messages.add(message);
        synchronized (backend.data) {
            backend.data.add("messages", messages);
        }
        try {
            ReloadHandler.getCatalog(service, false).refreshIfStale(true);
            String query = "SELECT CID || ' ' || issue_date FROM my_library_recent_orders";
            List<String> stored = Program.waitFor(() -> column(query), c -> !c.isEmpty());

            assertEquals(List.of("d102 " + day("2026-12-10")), stored);
        } finally {
            synchronized (backend.data) {
                backend.data.remove("messages");
            }
        }
    }

    @Test
    public void signingAServiceOutWipesItsCatalog() {
        start();
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        String id = String.valueOf(service.id);

        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(service, false);

        assertEquals(List.of(), column("SELECT cid FROM newspapers WHERE service_id=?", id));
        assertEquals(false, ServiceLocator.getInstance().getReaderConfig().preferences.contains("CatalogUpdateDate_" + id));
    }

    @Test
    public void theHomeFeedLoadsTheNewspapersOfItsFilter() {
        Main main = start();
        HubViewModel hub = hub(main);
        List<List<Newspaper>> loaded = new ArrayList<>();
        Program.waitFor(() -> hub.listCache.newspapers.values().stream().filter(r -> r.data != null && r.data.size() == titles().size())
                .findFirst().map(r -> loaded.add(r.data)).orElse(false));

        // The home's filter (titles with latest issues) lists every served title, and the screen shows them: each
        // found scrolling down from the top.
        List<String> expected = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView home = main.findViewById(com.evsanor.pdi.android.hc.R.id.recycler_view);
        for (JsonElement title : titles()) {
            expected.add(title.getAsJsonObject().get("cid").getAsString());
            home.scrollToPosition(0);
            assertTrue(Program.waitFor(() -> {
                ArrayList<android.view.View> found = new ArrayList<>();
                home.findViewsWithText(found, title.getAsJsonObject().get("name").getAsString(), android.view.View.FIND_VIEWS_WITH_TEXT);
                home.scrollBy(0, 100);
                return !found.isEmpty();
            }));
        }
        List<String> listed = cids(loaded.get(0));
        listed.sort(Comparator.naturalOrder());
        assertEquals(expected, listed);
    }

    @Test
    public void theHomeFeedLoadsTheLatestIssuesOfItsTitles() {
        Main main = start();
        HubViewModel hub = hub(main);
        // The loaded list of the home's key (every title's cid, joined by commas), taken as the wait sees it: a reload
        // may hold no list, and one title's key (the calendar's) holds only that title's issues.
        List<List<Newspaper>> loaded = new ArrayList<>();
        Program.waitFor(() -> hub.latestIssuesLoader.issuesSubjects.entrySet().stream()
                .filter(e -> e.getKey().getSecond().contains(",")).map(e -> e.getValue().s()).filter(r -> r instanceof Resource.Loaded && r.data != null)
                .findFirst().map(r -> loaded.add(r.data)).orElse(false));

        // Every served issue, newest first (ties in the order the titles are served).
        List<String[]> issues = new ArrayList<>();
        for (JsonElement title : titles()) {
            for (JsonElement issue : title.getAsJsonObject().getAsJsonArray("issues")) {
                issues.add(new String[]{issue.getAsJsonObject().get("date").getAsString(), title.getAsJsonObject().get("cid").getAsString()});
            }
        }
        issues.sort((a, b) -> b[0].compareTo(a[0]));
        List<String> expected = new ArrayList<>();
        for (String[] issue : issues) {
            expected.add(issue[1]);
        }
        assertEquals(expected, cids(loaded.get(0)));
    }

    @Test
    public void thePublicationSearchFindsTitlesByName() {
        start();
        MainComponent component = (MainComponent) ComponentRegistry.Registry.INSTANCE.getComponent();
        app.publications2.SearchViewModel2 search = (app.publications2.SearchViewModel2) component.dataModule.get();

        subscribed(search.searchRepository.publicationSearch.queryRelay);
        search.startPublicationsFiltering("garden", false);

        assertEquals(List.of("d102"), cids(loaded(search.searchRepository.publicationSearch.resultsLiveData)));
    }

    @Test
    public void theKeywordSearchFindsTitlesInTheFilter() {
        start();
        app.publications2.SearchViewModel search = (app.publications2.SearchViewModel) app.publications2.SearchViewModelFactory.InstanceHolder.INSTANCE.get();

        subscribed(search.keywordSearch.queryRelay);
        search.search("Ledger");

        assertEquals(List.of("d101"), cids(loaded(search.keywordSearch.resultsLiveData)));
    }

    private static List<String> found(com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, Service service) {
        filter.setService(service);
        filter.searchText = "";
        return cids(ServiceLocator.getInstance().getDatabaseFactory().searchNewspapers(filter).f());
    }

    /** The cids of the served titles whose field has the value. */
    private static List<String> served(String field, String value) {
        List<String> cids = new ArrayList<>();
        for (JsonElement title : titles()) {
            if (title.getAsJsonObject().get(field).getAsString().equals(value)) {
                cids.add(title.getAsJsonObject().get("cid").getAsString());
            }
        }
        return cids;
    }

    private static List<String> sorted(List<String> cids) {
        cids.sort(Comparator.naturalOrder());
        return cids;
    }

    @Test
    public void filtersSelectTheirTitlesAndSortThem() {
        start();
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        List<String> all = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonElement title : titles()) {
            all.add(title.getAsJsonObject().get("cid").getAsString());
            names.add(title.getAsJsonObject().get("name").getAsString());
        }
        List<String> stored = found(NewspaperFilters.createAllFilter(), service);
        stored.sort(Comparator.naturalOrder());
        assertEquals(all, stored);
        // No served title is a book.
        assertEquals(List.of(), found(NewspaperFilters.createBooksFilter(null, 2), service));

        // The Top filters select the titles of their publication type, a Category filter those of its category.
        com.evsanor.pressreader.android.core.catalog.NewspaperFilter.SortType byTitle = com.evsanor.pressreader.android.core.catalog.NewspaperFilter.SortType.Title;
        assertEquals(served("type", "Magazine"), sorted(found(NewspaperFilters.createTopMagazinesFilter(byTitle), service)));
        assertEquals(served("type", "Newspaper"), sorted(found(NewspaperFilters.createTopNewspapersFilter(byTitle), service)));
        catalog.Category news = new catalog.Category();
        news.id = news.name = "News";
        assertEquals(served("category", "News"), sorted(found(NewspaperFilters.createCategoryFilter(news, byTitle), service)));

        // A title the user marks as a favourite is the Favorites filter's only one.
        Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(service, all.get(2));
        new app.favorites.FavoritesManager(6).setFavorite(service, newspaper, true).s();
        List<String> favorites = Program.waitFor(() -> found(NewspaperFilters.createFavoritesFilter(List.of(service)), service), f -> f.size() == 1);
        assertEquals(List.of(all.get(2)), favorites);

        // Sorted by title, the titles come in alphabetical order.
        List<String> sorted = new ArrayList<>();
        com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter = NewspaperFilters.createAllFilter();
        filter.setService(service);
        for (Newspaper title : NewspaperFilters.sortServices(ServiceLocator.getInstance().getDatabaseFactory().getNewspapers(filter).f(),
                com.evsanor.pressreader.android.core.catalog.NewspaperFilter.SortType.Title, List.of())) {
            sorted.add(title.getTitle());
        }
        names.sort(Comparator.naturalOrder());
        assertEquals(names, sorted);
    }

    @Test
    public void aCatalogUpdatesOnlyWhenStaleOrForcedAndRetriesOffline() {
        start();
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        com.evsanor.pressreader.android.core.catalog.CatalogUpdater updater = ReloadHandler.getCatalog(service, false);
        android.content.SharedPreferences preferences = ServiceLocator.getInstance().getReaderConfig().preferences;
        String id = String.valueOf(service.id);
        String rows = "SELECT cid FROM newspapers WHERE service_id=?";
        JsonObject added = new JsonObject();
        added.addProperty("cid", "d199");
        added.addProperty("name", "Evening Post");
        added.add("issues", new JsonArray());
        synchronized (backend.data) {
            titles().add(added);
        }
        try {
            // Updated a moment ago, within the configured 6 h: the catalog is current and LoadAction's call changes nothing.
            updater.refreshIfStale(false);
            assertEquals(false, updater.running);
            // With sync on, a hotspot's access that hasn't expired holds back even a stale catalog.
            hotspot.HotSpotHelper hotSpot = ServiceLocator.getInstance().getArticleService();
            hotSpot.active = true;
            hotSpot.expiry.seconds = System.currentTimeMillis() / 1000 + 3600;
            // Stale only while something holds the update back: Main's LoadAction may still call refreshIfStale(false).
            preferences.edit().putLong("CatalogUpdateDate_" + id, System.currentTimeMillis() - 7 * 3600000L).apply();
            updater.refreshIfStale(false);
            assertEquals(false, updater.running);

            // Offline, a stale catalog waits; 60 s later it updates.
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) ServiceLocator.getInstance().getContext()
                    .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo network = manager.getActiveNetworkInfo();
            org.robolectric.shadows.ShadowConnectivityManager connectivity = org.robolectric.Shadows.shadowOf(manager);
            connectivity.setActiveNetworkInfo(null);
            hotSpot.active = false;
            updater.refreshIfStale(false);
            assertEquals(false, updater.running);
            connectivity.setActiveNetworkInfo(network);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
            // The update is over when its date is stored again and its titles are written.
            List<String> stored = Program.waitFor(() -> column(rows, id), c -> preferences.getLong("CatalogUpdateDate_" + id, 0)
                    > System.currentTimeMillis() - 3600000L && c.size() == titles().size());
            assertEquals(titles().size(), stored.size());

            // Forced, as a service request that finds the catalog changed asks, it updates at once.
            synchronized (backend.data) {
                titles().remove(added);
            }
            updater.refreshIfStale(true);
            stored = Program.waitFor(() -> column(rows, id), c -> c.size() == titles().size());
            assertEquals(titles().size(), stored.size());
        } finally {
            synchronized (backend.data) {
                titles().remove(added);
            }
        }
    }

    @Test
    public void signingInWithTheIssuesPageOpenKeepsItsIssues() throws Exception {
        Main main = start();
        ServiceLocator.getInstance().getNavigationController().openIssues(main.getDialogRouter(), "d101", new java.util.Date(day("2026-12-15")),
                main.getString(com.evsanor.pdi.android.hc.R.string.other_issues));
        Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.search.FilterFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null);
        android.view.View page = main.getDialogRouter().getTopBaseFragment().requireView();
        Program.find(page, java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(day("2026-12-14")));

        // The sign-in form's call; the page's issues repository receives the service event it posts.
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        com.evsanor.pressreader.android.core.Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager()
                .authorize(null, "Tablet", "reader@localhost", "reader");
        try {
            // The event reaches the page's repository through the main looper, where it is handled at once.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(List.of(), errors);
            Program.find(page, java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(day("2026-12-14")));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
            ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
        }
    }

    /** The cids of the titles the home lists, once it holds its list. */
    private static List<String> homeCids(HubViewModel hub) {
        Resource<data.HubData> hubData = hub.hubLiveData.d();
        List<String> cids = new ArrayList<>();
        if (hubData instanceof Resource.Loaded && hubData.getData() != null) {
            for (Object item : hubData.getData().newspapers) {
                cids.add(((com.evsanor.pressreader.android.publications.model.HubItem.Newspaper) item).newspaper.cid);
            }
        }
        return cids;
    }

    @Test
    public void reloadedLatestIssuesReorderTheHome() throws Exception {
        Main main = start();
        HubViewModel hub = hub(main);
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        com.evsanor.pressreader.android.core.catalog.CatalogUpdater updater = ReloadHandler.getCatalog(service, false);
        Program.waitFor(() -> homeCids(hub).size() == titles().size());
        // The home lists its titles newest issue first; d102's newest issue is the oldest of all.
        JsonObject title = titles().get(1).getAsJsonObject();
        JsonArray served = title.getAsJsonArray("issues");
        JsonObject issue = new JsonObject();
        issue.addProperty("date", "2026-12-16");
        issue.addProperty("pages", 1);
        issue.add("articles", new JsonArray());
        JsonArray issues = new JsonArray();
        issues.add(issue);
        issues.addAll(served);
        synchronized (backend.data) {
            title.add("issues", issues);
        }
        try {
            // A current catalog whose latest issues are two hours old reloads just those (LoadAction's call).
            ServiceLocator.getInstance().getReaderConfig().preferences.edit()
                    .putLong("ItemsUpdateDate_" + service.id, System.currentTimeMillis() - 7200000L).apply();
            updater.refreshIfStale(false);
            List<String> cids = Program.waitFor(() -> homeCids(hub), c -> !c.isEmpty() && c.get(0).equals("d102"));
            assertEquals("d102", cids.get(0));
        } finally {
            synchronized (backend.data) {
                title.add("issues", served);
            }
            updater.refreshIfStale(true);
            String latest = String.valueOf(day(served.get(0).getAsJsonObject().get("date").getAsString()));
            Program.waitFor(() -> !updater.running && column("SELECT date_latest FROM newspapers WHERE cid='d102'").contains(latest));
        }
    }

    @Test
    public void thePublicationSearchLoadsTheNextPageOfTitles() {
        Main main = start();
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        String id = String.valueOf(service.id);
        // 20 titles whose names hold "Extra": more than the search's page of 18.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            JsonObject title = new JsonObject();
            title.addProperty("cid", "d3" + (10 + i));
            title.addProperty("name", "Extra " + i);
            title.add("issues", new JsonArray());
            added.add(title);
        }
        String rows = "SELECT cid FROM newspapers WHERE service_id=? AND cid LIKE 'd3__'";
        synchronized (backend.data) {
            added.forEach(titles()::add);
        }
        try {
            ReloadHandler.getCatalog(service, false).refreshIfStale(true);
            Program.waitFor(() -> column(rows, id).size() == added.size());
            main.findViewById(com.evsanor.pdi.android.hc.R.id.navigation_more).performClick();
            Program.click(main, "Search");
            Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.SearchFragment && main.getRouter().getTopBaseFragment().getView() != null);
            android.view.View page = main.getRouter().getTopBaseFragment().requireView();
            ((android.widget.EditText) page.findViewById(com.evsanor.pdi.android.hc.R.id.search_view)).setText("Extra");

            // Scrolled to its end, the Publications tab loads the next page: it shows every title that holds the word.
            androidx.recyclerview.widget.RecyclerView grid = page.findViewById(com.evsanor.pdi.android.hc.R.id.search_results_publications_items_view);
            List<String> shown = new ArrayList<>();
            Program.waitFor(() -> {
                grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
                shown.clear();
                for (Object item : ((app.localstore.SearchResultsPublicationsAdapter) grid.getAdapter()).getCurrentList()) {
                    if (item instanceof com.evsanor.pressreader.android.publications.model.HubItemView.Publication) {
                        shown.add(((com.evsanor.pressreader.android.publications.model.HubItemView.Publication) item).firstItem().newspaper.cid);
                    }
                }
                return shown.size() == added.size();
            });
            List<String> expected = new ArrayList<>();
            added.forEach(title -> expected.add(title.get("cid").getAsString()));
            assertEquals(expected, sorted(shown));

            // The emptied field clears the results, which the search model keeps for the next search.
            ((android.widget.EditText) page.findViewById(com.evsanor.pdi.android.hc.R.id.search_view)).setText("");
            MainComponent component = (MainComponent) ComponentRegistry.Registry.INSTANCE.getComponent();
            g0_2<?> results = ((app.publications2.SearchViewModel2) component.dataModule.get()).searchRepository.publicationSearch.resultsLiveData;
            Program.waitFor(() -> results.d() instanceof Resource.Cleared);
        } finally {
            synchronized (backend.data) {
                added.forEach(titles()::remove);
            }
            ReloadHandler.getCatalog(service, false).refreshIfStale(true);
            Program.waitFor(() -> column(rows, id).isEmpty());
        }
    }
}
