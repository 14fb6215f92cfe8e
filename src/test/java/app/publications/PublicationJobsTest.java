package app.publications;

import static org.junit.Assert.assertEquals;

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
        Program.waitFor(() -> cells(list).size() == names.size());
        List<String> shown = cells(list);
        shown.sort(Comparator.naturalOrder());
        assertEquals(names, shown);

        // The toolbar's "A-Z" pick reads the list again in that order: it shows each title once.
        androidx.recyclerview.widget.ListAdapter<?, ?> adapter = (androidx.recyclerview.widget.ListAdapter<?, ?>) ((com.evsanor.pressreader.android.publications.view.PublicationsListView) list.requireView().findViewById(R.id.publications_list_view)).getItemsRecycler().getAdapter();
        List<?> before = adapter.getCurrentList();
        for (toolbar.ToolbarItem item : list.getToolbar().getToolbarItems()) {
            if (list.getString(R.string.sort_alphabet).equals(item.title)) {
                item.action.invoke();
            }
        }
        assertEquals(NewspaperFilter.SortType.Title, list.getViewModel().loader.filter.getSorting());
        Program.waitFor(() -> adapter.getCurrentList() != before && adapter.getCurrentList().size() >= names.size());
        List<String> sorted = new ArrayList<>();
        for (Object row : adapter.getCurrentList()) {
            sorted.add(((com.evsanor.pressreader.android.publications.model.HubItem.Newspaper) ((com.evsanor.pressreader.android.publications.model.HubItemView<?>) row).firstItem()).newspaper.title);
        }
        sorted.sort(Comparator.naturalOrder());
        assertEquals(names, sorted);

        // The toolbar's "Grid" pick shows the loaded rows in that mode: still each title once.
        for (toolbar.ToolbarItem item : list.getToolbar().getToolbarItems()) {
            if (list.getString(R.string.grid).equals(item.title)) {
                item.action.invoke();
            }
        }
        androidx.recyclerview.widget.ListAdapter<?, ?> grid = (androidx.recyclerview.widget.ListAdapter<?, ?>) ((com.evsanor.pressreader.android.publications.view.PublicationsListView) list.requireView().findViewById(R.id.publications_list_view)).getItemsRecycler().getAdapter();
        Program.waitFor(() -> grid.getCurrentList().size() >= names.size());
        List<String> inGrid = new ArrayList<>();
        for (Object row : grid.getCurrentList()) {
            inGrid.add(((com.evsanor.pressreader.android.publications.model.HubItem.Newspaper) ((com.evsanor.pressreader.android.publications.model.HubItemView<?>) row).firstItem()).newspaper.title);
        }
        inGrid.sort(Comparator.naturalOrder());
        assertEquals(names, inGrid);

        // The toolbar shows the filter's title; its search button opens the search screen over the list.
        assertEquals(filter.title, ((android.widget.TextView) list.requireView().findViewById(R.id.toolbar_title)).getText().toString());
        list.getToolbar().findViewById(R.id.search).performClick();
        Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.search.SearchFragment);
        assertEquals(app.search.SearchFragment.class, main.getDialogRouter().getTopBaseFragment().getClass());
    }
}
