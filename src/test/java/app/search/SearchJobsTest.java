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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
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
        RecyclerView rows = (RecyclerView) pages.findViewHolderForAdapterPosition(position).itemView;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(((android.widget.TextView) row).getText().toString());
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
        Program.waitFor(() -> tab(search, 0).equals(titles));
        assertEquals(List.of("Weekly Garden"), tab(search, 0));

        // The keyboard's search action searches the stories: the Stories tab shows the articles that hold it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> stories = served("garden", true);
        Program.waitFor(() -> tab(search, 1).equals(stories));
        assertEquals(stories, tab(search, 1));
        assertTrue(stories.contains("City opens its new library"));
    }
}
