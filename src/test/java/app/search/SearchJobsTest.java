package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.publications.view.SearchResultsPublicationsView;
import com.evsanor.pressreader.android.reading.nativeflow.vh.FlowItemViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.issue.Article;
import article.ArticleFragment;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    /**
     * Each test starts as a new app process would: MainComponent keeps one search repository for the app's life, and a
     * search screen left in an earlier test ends its title search (SearchViewModel2.e).
     */
    @org.junit.Before
    public void newProcess() {
        Program.newProcess();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the search screen from the navigation bar's "more" menu. */
    private static SearchFragment openSearch(Main main) {
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Search");
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SearchFragment && main.getRouter().getTopBaseFragment().getView() != null);
        return (SearchFragment) main.getRouter().getTopBaseFragment();
    }

    /** The texts of the rows that a result tab shows. */
    private static List<String> tab(SearchFragment search, int position) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) search.requireView().findViewById(R.id.search_results_viewpager)).getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(position).itemView;
        List<String> texts = new ArrayList<>();
        if (page instanceof SearchResultsPublicationsView) {
            // The publications grid: its cells name their titles; the sort row names none.
            RecyclerView cells = ((SearchResultsPublicationsView) page).getItemsRecycler();
            for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder cell = cells.findViewHolderForAdapterPosition(i);
                if (cell != null && cell.itemView.getContentDescription() != null) {
                    texts.add(cell.itemView.getContentDescription().toString());
                }
            }
            return texts;
        }
        RecyclerView rows = page instanceof SearchResultsArticlesView ? page.findViewById(R.id.search_results_articles_items_view) : (RecyclerView) page;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The stories list's header rows show no story; a story's row shows its title.
            if (!(page instanceof SearchResultsArticlesView)) {
                texts.add(((android.widget.TextView) row).getText().toString());
            } else if (((FlowItemViewHolder<?>) rows.getChildViewHolder(row)).item instanceof items.PreviewSingleItem) {
                texts.add(((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
            }
        }
        return texts;
    }

    /** The served titles' names and articles' titles that hold the word. */
    private static List<String> served(String word, boolean articles) {
        List<String> found = new ArrayList<>();
        for (JsonElement element : backend.data.getAsJsonArray("titles")) {
            JsonObject title = element.getAsJsonObject();
            if (!articles && title.get("name").getAsString().toLowerCase(Locale.US).contains(word)) {
                found.add(title.get("name").getAsString());
            }
            for (JsonElement issue : articles ? title.getAsJsonArray("issues") : new com.google.gson.JsonArray()) {
                for (JsonElement article : issue.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject a = article.getAsJsonObject();
                    String text = a.get("title") + " " + a.get("subtitle") + " " + a.get("section") + " " + a.get("text");
                    if (text.toLowerCase(Locale.US).contains(word)) {
                        found.add(a.get("title").getAsString());
                    }
                }
            }
        }
        return found;
    }

    @Test
    public void typingAQueryShowsTheMatchingTitlesAndSubmittingItTheMatchingStories() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);

        // Typing searches the publications: the Publications tab shows the titles whose name holds the word.
        field.setText("Garden");
        List<String> titles = served("garden", false);
        assertEquals(List.of("Weekly Garden"), Program.waitFor(() -> tab(search, 0), titles::equals));
        // Its tile shows its cover.
        View tile = Program.find(search.requireView(), titles.get(0));
        android.widget.ImageView cover = tile.findViewById(R.id.thumbnail);
        assertTrue(Program.waitFor(() -> cover.getDrawable() != null && cover.getHeight() > 0));

        // The keyboard's search action searches the stories: the Stories tab shows the articles that hold it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> stories = served("garden", true);
        assertEquals(stories, Program.waitFor(() -> tab(search, 1), stories::equals));
        assertTrue(stories.contains("City opens its new library"));

        // A long press on a story shows the article menu at its row; its first entry, Page view, opens the story in the reader.
        RecyclerView rows = search.requireView().findViewById(R.id.search_results_articles_items_view);
        ((View) Program.find(rows, "City opens its new library").getParent().getParent()).performLongClick();
        assertTrue(Program.waitFor(() -> Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof app.article.ContextMenuPopup
                && Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().isShowing()));
        android.widget.ListView menu = (android.widget.ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(search.getString(R.string.page_view), menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        android.content.Intent reader = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.evsanor.pressreader.android.NewspaperView.class.getName(), reader.getComponent().getClassName());
        assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000001", reader.getStringExtra("issue_article_id"));

        // A click on a story opens its article page.
        ((View) Program.find(rows, "City opens its new library").getParent().getParent()).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof ArticleFragment);
        assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000001", main.getRouter().getTopBaseFragment().requireArguments().getString("issue_article_id"));
    }

    @Test
    public void theStoriesTabListsTheInterestsThatTheQueryFinds() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("weather");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The stories' list has a row of the interests found: the sections that hold the word, Weather alone here.
        RecyclerView rows = search.requireView().findViewById(R.id.search_results_articles_items_view);
        List<String> interests = new ArrayList<>();
        assertEquals(List.of("Weather"), Program.waitFor(() -> {
            interests.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildViewHolder(rows.getChildAt(i)) instanceof app.download.InterestsViewHolder) {
                    RecyclerView cells = ((app.download.InterestsViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).recyclerView;
                    for (int c = 0; c < cells.getChildCount(); c++) {
                        interests.add(((android.widget.TextView) cells.getChildAt(c)).getText().toString());
                    }
                }
            }
            return interests;
        }, found -> !found.isEmpty()));
    }

    @Test
    public void theStoriesTabShowsTheStoriesOfEachNewQuery() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("garden");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> first = served("garden", true);
        Program.waitFor(() -> tab(search, 1).equals(first));

        // A second query while the Stories tab stays shown: its list lays out the new stories in place of the first.
        field.setText("snow");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> second = served("snow", true);
        assertEquals(second, Program.waitFor(() -> tab(search, 1), second::equals));
        assertTrue(!second.isEmpty() && !second.equals(first));
    }

    @Test
    public void theSortRowOrdersTheFoundTitles() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("e");
        List<String> titles = served("e", false);
        assertEquals(titles, Program.waitFor(() -> tab(search, 0), titles::equals));

        // Picking "A-Z" in the sort row searches again in that order: the same titles, by name, each once.
        android.widget.Spinner sorting = search.requireView().findViewById(R.id.publications_sorting_spinner);
        assertEquals(search.getString(R.string.sort_alphabet), sorting.getItemAtPosition(1).toString());
        sorting.setSelection(1);
        List<String> byName = new ArrayList<>(titles);
        byName.sort(null);
        assertEquals(byName, Program.waitFor(() -> tab(search, 0), byName::equals));
    }

    @Test
    public void theInterestsTabShowsTheSectionsThatHoldTheQuery() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("front");

        // The Interests tab searches the interests of the query: the sections whose name holds it.
        Program.click(main, "Interests");
        List<String> sections = new ArrayList<>();
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            for (JsonElement issue : title.getAsJsonObject().getAsJsonArray("issues")) {
                for (JsonElement article : issue.getAsJsonObject().getAsJsonArray("articles")) {
                    String section = article.getAsJsonObject().get("section").getAsString();
                    if (section.toLowerCase(Locale.US).contains("front") && !sections.contains(section)) {
                        sections.add(section);
                    }
                }
            }
        }
        RecyclerView grid = search.requireView().findViewById(R.id.search_results_interests_items_view);
        List<String> shown = Program.waitFor(() -> texts(grid), t -> t.containsAll(sections));
        assertEquals(List.of("Front page"), sections);
        assertTrue(shown.containsAll(sections));
    }

    @Test
    public void anInterestsTapShowsItsSectionsArticles() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        ((EditText) search.requireView().findViewById(R.id.search_view)).setText("front");
        Program.click(main, "Interests");

        // The interest's tap opens its section's page, which lists the section's articles.
        RecyclerView grid = search.requireView().findViewById(R.id.search_results_interests_items_view);
        View cell = Program.find(grid, "Front page");
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.feed.SectionFragment);
        View page = main.getRouter().getTopBaseFragment().requireView();
        List<String> articles = new ArrayList<>();
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            for (JsonElement issue : title.getAsJsonObject().getAsJsonArray("issues")) {
                for (JsonElement article : issue.getAsJsonObject().getAsJsonArray("articles")) {
                    if (article.getAsJsonObject().get("section").getAsString().equals("Front page")) {
                        articles.add(article.getAsJsonObject().get("title").getAsString());
                    }
                }
            }
        }
        assertTrue(!articles.isEmpty());
        for (String article : articles) {
            Program.find(page, article);
        }
    }

    @Test
    public void anEmptyFieldShowsSuggestionsAndPickingOneSearchesIt() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("x");
        field.setText("");

        // With the field emptied the suggestions list shows the backend's suggestions, the served titles first.
        RecyclerView rows = ((com.evsanor.pressreader.android.publications.view.SearchSuggestionsView) search.requireView().findViewById(R.id.suggestions_view)).getItemsRecycler();
        List<String> names = new ArrayList<>();
        for (JsonElement title : backend.data.getAsJsonArray("titles")) {
            names.add(title.getAsJsonObject().get("name").getAsString());
        }
        assertTrue(Program.waitFor(() -> texts(rows), t -> t.containsAll(names)).containsAll(names));

        // Picking a suggestion searches it: the field holds it and the Publications tab shows that title.
        ((View) Program.find(rows, "Weekly Garden").getParent()).performClick();
        assertEquals("Weekly Garden", field.getText().toString());
        assertEquals(List.of("Weekly Garden"), Program.waitFor(() -> tab(search, 0), List.of("Weekly Garden")::equals));
    }

    @Test
    public void aQueryThatNoTitleHoldsIsToldInThePublicationsTab() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        com.evsanor.pressreader.android.view.LoadingStatusView status = search.requireView().findViewById(R.id.search_results_publications_loading_status_view);

        // A query that no served title's name holds: the Publications tab says so, naming the query.
        field.setText("zzqx");
        assertTrue(served("zzqx", false).isEmpty());
        String message = String.format(search.getString(R.string.error_searching), "zzqx");
        Program.waitFor(() -> status.isShown() && message.equals(status.message.getText().toString()));
        assertTrue(status.isShown());
        assertEquals(message, status.message.getText().toString());
        assertTrue(message.contains("zzqx"));

        // A query that finds a title takes the notice away and shows the title.
        field.setText("Garden");
        List<String> shown = Program.waitFor(() -> tab(search, 0), t -> !status.isShown() && t.equals(List.of("Weekly Garden")));
        assertTrue(!status.isShown());
        assertEquals(List.of("Weekly Garden"), shown);
    }

    @Test
    public void aQueryThatNoStoryHoldsIsToldInTheStoriesTab() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        com.evsanor.pressreader.android.view.LoadingStatusView status = search.requireView().findViewById(R.id.search_results_articles_loading_status_view);

        // A searched query that no served story holds: the Stories tab says so, naming the query.
        field.setText("zzqx");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Program.click(main, search.getString(R.string.stories));
        assertTrue(served("zzqx", true).isEmpty());
        String message = String.format(search.getString(R.string.error_searching), "zzqx");
        Program.waitFor(() -> status.isShown() && message.equals(status.message.getText().toString()));
        assertEquals(message, status.message.getText().toString());

        // A query that finds stories takes the notice away.
        field.setText("garden");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> stories = served("garden", true);
        Program.waitFor(() -> !status.isShown() && tab(search, 1).equals(stories));
        assertTrue(!status.isShown());
    }

    @Test
    public void theResultTabsShowWhileTheFieldHoldsTextAndItsCloseButtonBringsBackTheSuggestions() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        View suggestions = search.requireView().findViewById(R.id.suggestions_view);
        View results = search.requireView().findViewById(R.id.search_results_viewpager);

        // Typing shows the result tabs in place of the suggestions list.
        field.setText("Garden");
        Program.waitFor(() -> !suggestions.isShown() && tab(search, 0).equals(List.of("Weekly Garden")));
        assertTrue(results.isShown());
        assertTrue(!suggestions.isShown());

        // The field's close button empties it: the suggestions list comes back in place of the tabs.
        search.requireView().findViewById(R.id.searchClose).performClick();
        Program.waitFor(suggestions::isShown);
        assertEquals("", field.getText().toString());
        assertTrue(suggestions.isShown());
        assertTrue(!results.isShown());

        // A new query shows the tabs again, with its titles.
        field.setText("Ledger");
        List<String> shown = Program.waitFor(() -> tab(search, 0), t -> results.isShown() && t.equals(List.of("The Morning Ledger")));
        assertTrue(!suggestions.isShown());
        assertEquals(List.of("The Morning Ledger"), shown);
    }

    /** The texts that the rows of a list show. */
    private static List<String> texts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        collect(rows, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void aBooksOnlySearchNamesItsTabBooks() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        View first = search.requireView();

        // A books-only search shows the books page alone; its view made anew names the tab after it.
        search.viewModel.booksOnly = true;
        search.getParentFragmentManager().beginTransaction().detach(search).commitNow();
        search.getParentFragmentManager().beginTransaction().attach(search).commitNow();
        Program.waitFor(() -> search.getView() != null && search.getView() != first);
        com.google.android.material.tabs.TabLayout tabs = search.requireView().findViewById(R.id.search_results_tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Books", String.valueOf(tabs.getTabAt(0).getText()));
    }

    @Test
    public void aStoryDeletedFromTheResultsIsNotOpened() {
        Main main = Program.start(backend);
        SearchFragment search = openSearch(main);
        EditText field = search.requireView().findViewById(R.id.search_view);
        field.setText("garden");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> stories = served("garden", true);
        Program.waitFor(() -> tab(search, 1).equals(stories));

        // A story reported deleted from the results stays unopened: the search screen stays on top.
        RecyclerView rows = search.requireView().findViewById(R.id.search_results_articles_items_view);
        View row = (View) Program.find(rows, "City opens its new library").getParent().getParent();
        Article article = ((items.PreviewSingleItem) ((FlowItemViewHolder<?>) rows.getChildViewHolder(row)).item).article;
        SearchResultsArticlesView view = (SearchResultsArticlesView) rows.getParent();
        view.onArticleDeleted(article);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getRouter().getTopBaseFragment() instanceof SearchFragment);
    }
}
