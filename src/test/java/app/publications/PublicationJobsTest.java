package app.publications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.catalog.NewspaperFilters;
import app.catalog.ReloadHandler;
import app.core.ServiceLocator;
import app.search.PublicationsListFragment;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class PublicationJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The titles that the list's cells show, in their order. */
    private static List<String> cells(PublicationsListFragment list) {
        RecyclerView recycler = ((com.evsanor.pressreader.android.publications.view.PublicationsListView) list.requireView().findViewById(R.id.publications_list_view)).getItemsRecycler();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(String.valueOf(recycler.getChildAt(i).getContentDescription()));
        }
        return titles;
    }

    /** Opens the toolbar's tools menu and taps its entry, as a user does. */
    private static void pick(PublicationsListFragment list, int entry) {
        android.view.View tools = list.getToolbar().findViewById(R.id.icon_tools);
        assertTrue(tools.isShown());
        tools.performClick();
        Program.find(list.getToolbar().getToolbarHandler().popup.getContentView(), list.getString(entry)).performClick();
    }

    private static androidx.recyclerview.widget.ListAdapter<?, ?> adapter(PublicationsListFragment list) {
        return (androidx.recyclerview.widget.ListAdapter<?, ?>) ((com.evsanor.pressreader.android.publications.view.PublicationsListView) list.requireView().findViewById(R.id.publications_list_view)).getItemsRecycler().getAdapter();
    }

    /** The titles of the list's loaded rows, in their order. */
    private static List<String> rows(PublicationsListFragment list) {
        List<String> titles = new ArrayList<>();
        for (Object row : adapter(list).getCurrentList()) {
            titles.add(((com.evsanor.pressreader.android.publications.model.HubItem.Newspaper) ((com.evsanor.pressreader.android.publications.model.HubItemView<?>) row).firstItem()).newspaper.title);
        }
        return titles;
    }

    @Test
    public void aFilterOpensTheListOfItsTitles() {
        Main main = Program.start(backend);
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        Program.waitFor(() -> ReloadHandler.getCatalog(service, false).isReady());
        List<String> names = new ArrayList<>();
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            names.add(title.getAsJsonObject().get("name").getAsString());
        }
        names.sort(Comparator.naturalOrder());

        // The hub's "open filter" effect opens the list of the filter: it shows every served title.
        NewspaperFilter filter = NewspaperFilters.createAllFilter();
        filter.setService(service);
        ServiceLocator.getInstance().pageController.showPublications(main.getRouter(), filter, true);
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof PublicationsListFragment);
        PublicationsListFragment list = (PublicationsListFragment) main.getRouter().getTopBaseFragment();
        List<String> shown = Program.waitFor(() -> cells(list), c -> c.size() == names.size());
        shown.sort(Comparator.naturalOrder());
        assertEquals(names, shown);

        // The toolbar's tools menu: "Most current" reads the list again, the titles with the newest issue first.
        List<JsonElement> served = new ArrayList<>();
        backend.data.getAsJsonArray("titles").forEach(served::add);
        served.sort(Comparator.comparing((JsonElement title) -> title.getAsJsonObject().getAsJsonArray("issues").get(0).getAsJsonObject().get("date").getAsString()).reversed());
        List<String> byDate = new ArrayList<>();
        served.forEach(title -> byDate.add(title.getAsJsonObject().get("name").getAsString()));
        List<?> before = adapter(list).getCurrentList();
        pick(list, R.string.most_current);
        assertEquals(NewspaperFilter.SortType.Date, list.getViewModel().loader.filter.getSorting());
        List<String> sorted = Program.waitFor(() -> adapter(list).getCurrentList() != before ? rows(list) : List.of(), r -> r.size() == names.size());
        assertEquals(byDate, sorted);

        // "A-Z" reads it again by name.
        pick(list, R.string.sort_alphabet);
        assertEquals(names, Program.waitFor(() -> rows(list), names::equals));

        // "Grid" shows the loaded rows in that mode: still each title once.
        pick(list, R.string.grid);
        List<String> inGrid = Program.waitFor(() -> rows(list), r -> r.size() == names.size());
        inGrid.sort(Comparator.naturalOrder());
        assertEquals(names, inGrid);

        // The toolbar shows the filter's title; its search button opens the search screen over the list.
        assertEquals(filter.title, ((android.widget.TextView) list.requireView().findViewById(R.id.toolbar_title)).getText().toString());
        list.getToolbar().findViewById(R.id.search).performClick();
        Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.search.SearchFragment);
        assertEquals(app.search.SearchFragment.class, main.getDialogRouter().getTopBaseFragment().getClass());
    }

    /** Opens the Publications tab's first See all, as a user does, and waits for its list's titles. */
    private static PublicationsListFragment seeAll(Main main) {
        main.findViewById(R.id.navigation_publications).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.RefreshFragment);
        Program.click(main, main.getString(R.string.publications_see_all));
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof PublicationsListFragment);
        PublicationsListFragment list = (PublicationsListFragment) main.getRouter().getTopBaseFragment();
        Program.waitFor(() -> cells(list).size() == backend.data.getAsJsonArray("titles").size());
        return list;
    }

    /** The served titles' names whose field holds one of the values, in name order. */
    private static List<String> served(String field, String... values) {
        List<String> names = new ArrayList<>();
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            if (List.of(values).contains(title.getAsJsonObject().get(field).getAsString())) {
                names.add(title.getAsJsonObject().get("name").getAsString());
            }
        }
        names.sort(Comparator.naturalOrder());
        return names;
    }

    /** Taps the toolbar's filter button and, in the filter panel it shows, the choice with the text. */
    private static void pick(PublicationsListFragment list, int button, String choice) {
        android.view.View shown = list.requireView().findViewById(button);
        Program.waitFor(shown::isShown);
        shown.performClick();
        android.view.View panel = list.requireView().findViewById(R.id.filter_view);
        assertTrue(Program.waitFor(panel::isShown));
        android.view.View row = Program.find(panel, choice);
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void theListsCategoryAndLanguageButtonsNarrowItToThePickedOnes() {
        Main main = Program.start(backend);
        PublicationsListFragment list = seeAll(main);

        // Once the titles are listed, the page shows them alone below its toolbar: each a cover tile, with no filter
        // panel and no loading status over them.
        android.view.View page = list.requireView();
        assertFalse(page.findViewById(R.id.filter_view).isShown());
        assertFalse(page.findViewById(R.id.publications_list_loading_status_view).isShown());
        int[] toolbar = new int[2];
        list.getToolbar().getLocationInWindow(toolbar);
        RecyclerView tiles = ((com.evsanor.pressreader.android.publications.view.PublicationsListView) page.findViewById(R.id.publications_list_view)).getItemsRecycler();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            android.widget.ImageView cover = tiles.getChildAt(i).findViewById(R.id.thumbnail);
            assertTrue(Program.waitFor(() -> cover.getDrawable() != null && cover.getHeight() > 0));
            int[] tile = new int[2];
            tiles.getChildAt(i).getLocationInWindow(tile);
            assertTrue(tile[1] >= toolbar[1] + list.getToolbar().getHeight());
        }

        // The languages button shows the panel with the languages of the list's titles; picking English hides it and
        // reads the list again for it.
        pick(list, R.id.filter_languages, java.util.Locale.ENGLISH.getDisplayLanguage());
        assertFalse(page.findViewById(R.id.filter_view).isShown());
        List<String> english = served("language", "en");
        assertEquals(english, Program.waitFor(() -> sorted(cells(list)), english::equals));

        // The categories button then offers the categories of those titles: News leaves its English title alone.
        pick(list, R.id.filter_categories, "News");
        List<String> englishNews = new ArrayList<>(english);
        englishNews.retainAll(served("category", "News"));
        assertEquals(englishNews, Program.waitFor(() -> sorted(cells(list)), englishNews::equals));
    }

    @Test
    public void theListModeShowsATitleARowWhoseTapOpensItsIssue() {
        Main main = Program.start(backend);
        PublicationsListFragment list = seeAll(main);

        // "List" shows each title as a row of the list, with its name.
        pick(list, R.string.list);
        RecyclerView rows = ((com.evsanor.pressreader.android.publications.view.PublicationsListView) list.requireView().findViewById(R.id.publications_list_view)).getItemsRecycler();
        List<String> names = served("language", "en", "fr");
        assertEquals(names, Program.waitFor(() -> sorted(rows(list)), names::equals));
        assertTrue(rows.getChildAt(0) instanceof com.evsanor.pressreader.android.publications.view.PublicationListItemView);

        // A row's tap, once the list is scrolled down to it, opens its title's issue page.
        JsonElement title = backend.data.getAsJsonArray("titles").get(2);
        String name = title.getAsJsonObject().get("name").getAsString();
        Program.waitFor(() -> {
            rows.scrollBy(0, 100);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (name.equals(String.valueOf(rows.getChildAt(i).getContentDescription()))) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        }, row -> row != null).performClick();
        Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof issues.IssueFragment);
        assertEquals(title.getAsJsonObject().get("cid").getAsString(), main.getDialogRouter().getTopBaseFragment().requireArguments().getString("issue_cid"));
    }

    private static List<String> sorted(List<String> names) {
        names.sort(Comparator.naturalOrder());
        return names;
    }

    @Test
    public void aCategoryClickInTheFilterViewForwardsACopyOfTheFilter() {
        Main main = Program.start(backend);
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.FilterKind.All);
        filter.hubCategory = new catalog.Category();
        filter.category = new catalog.Category();
        List<NewspaperFilter> forwarded = new ArrayList<>();
        com.evsanor.pressreader.android.publications.view.PublicationsFilterView view = new com.evsanor.pressreader.android.publications.view.PublicationsFilterView(main, null);
        view.setListener(new com.evsanor.pressreader.android.publications.view.PublicationsFilterView.FilterListener() {
            public void onRegionClick(com.evsanor.pressreader.android.publications.model.Region region) { }
            public void onCountryClick(app.catalog.CountryInfo country, NewspaperFilter f) { }
            public void onCategoryClick(catalog.Category category, NewspaperFilter f) { forwarded.add(f); }
            public void onLanguageClick(app.catalog.LanguageCodes language, NewspaperFilter f) { }
            public void onBackClick() { }
            public void onBookCategoryClick(com.evsanor.pressreader.android.core.catalog.books.model.BookCategory category, NewspaperFilter f) { }
        });

        // The rebuilt filter keeps both the hub category and the category of the one it copies.
        new FilterRebuildForwarder(view).onClick(new catalog.Category(), filter);
        assertEquals(filter.hubCategory, forwarded.get(0).hubCategory);
        assertEquals(filter.category, forwarded.get(0).category);
    }
}
