package transitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.account2.AuthorizationFragment;
import app.core.ServiceLocator;
import app.observers.AccountSettingsFragment;
import app.radio.RadioFragment;
import app.search.SearchFragment;
import app.settings.SettingsFragment;
import backend.Backend;
import galvevex.home.HomeFragment;
import hub.HubFragment;
import issues.IssueFragment;
import mylibrary.LibraryFragment;
import start.Program;
import ui.collections.CollectionsFragment;

/** From Main's start screen a user reaches each top-level screen by the navigation bar and the "more" menu, and goes back. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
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
     * Each test starts as a new app process would: MainComponent's objects otherwise outlive a test, and what an earlier
     * test left under way in them once left the issues page waiting in vain for its issues.
     */
    @org.junit.Before
    public void newProcess() {
        Program.newProcess();
    }

    @Test
    public void theNavigationBarAndMoreMenuOpenEachTopLevelScreenAndBackReturnsHome() {
        Main main = Program.start(backend);
        assertShows(main.getRouter(), HomeFragment.class);

        tap(main, R.id.navigation_publications);
        assertShows(main.getRouter(), app.search.RefreshFragment.class);
        back(main);

        tap(main, R.id.navigation_downloaded);
        assertShows(main.getRouter(), LibraryFragment.class);
        back(main);

        tap(main, R.id.navigation_account);
        assertShows(main.getRouter(), AccountSettingsFragment.class);
        Program.click(main, "Sign in");
        assertShows(main.getDialogRouter(), AuthorizationFragment.class);
        back(main);
        assertTrue(!main.getDialogRouter().hasContent());
        back(main);

        // More's Bookmarks asks this anonymous reader to sign in first (AccountJobsTest).
        for (Object[] entry : new Object[][] {{"Search", SearchFragment.class}, {"Settings", SettingsFragment.class},
                {"Collections", CollectionsFragment.class}, {"Radio", RadioFragment.class}}) {
            tap(main, R.id.navigation_more);
            assertShows(main.getRouter(), MoreFragment.class);
            Program.find(main.getRouter().getTopBaseFragment().requireView(), (String) entry[0]).performClick();
            assertShows(main.getRouter(), (Class<?>) entry[1]);
            back(main);
            back(main);
        }
        assertShows(main.getRouter(), HomeFragment.class);
        assertTrue(Program.find(main.getWindow().getDecorView(), "The Morning Ledger").isShown());
    }

    @Test
    public void theHomeShowsAgainWhenTheDeviceTurns() {
        Program.start(backend);
        org.robolectric.android.controller.ActivityController<Main> turned = org.robolectric.Robolectric.buildActivity(Main.class).setup();
        assertShows(turned.get().getRouter(), HomeFragment.class);

        // The activity is made anew with its saved state; the router brings back the home in its own container.
        turned.recreate();
        assertShows(turned.get().getRouter(), HomeFragment.class);
        assertTrue(Program.find(turned.get().getWindow().getDecorView(), "The Morning Ledger").isShown());
    }

    @Test
    public void anIssueOfTheHomeFeedOpensItsPageWhoseOpenOrdersTheFreeIssueAndStartsTheReaderOnIt() throws Exception {
        Main main = Program.start(backend);

        Program.click(main, DateFormat.getDateInstance(DateFormat.MEDIUM).format(day("2026-12-15")));
        assertShows(main.getDialogRouter(), IssueFragment.class);
        View page = main.getDialogRouter().getTopBaseFragment().requireView();
        Program.find(page, "The Morning Ledger");
        Program.find(page, main.getString(R.string.menu_issue_open)).performClick();

        // The backend delivers the free title's issue, and the reader starts on the library's item of it.
        Intent[] reader = new Intent[1];
        assertTrue(Program.waitFor(() -> (reader[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(NewspaperView.class.getName(), reader[0].getComponent().getClassName());
        assertEquals("d1012026121500000000001001", reader[0].getStringExtra("issue_id"));
    }

    @Test
    public void aPaidTitlesIssueIsRefusedAndNothingOfItEntersTheLibrary() throws Exception {
        Main main = Program.start(backend);

        // Weekly Garden's issue.
        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(day("2026-12-10"));
        // Weekly Garden's block is the home's last: the home scrolled down until its issue shows.
        Program.scrollTo(main, date);
        Program.click(main, date);
        assertShows(main.getDialogRouter(), IssueFragment.class);
        View page = main.getDialogRouter().getTopBaseFragment().requireView();
        Program.find(page, "Weekly Garden");
        Program.find(page, main.getString(R.string.menu_issue_open)).performClick();

        // The backend answers that it is to be bought: its payment options show, and nothing is delivered or opened.
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.payment.PaymentOptionsFragment));
        assertFalse(delivered("d102", "2026-12-10"));
        assertNull(ServiceLocator.getInstance().getIssueService().findByIssueKeyPrefix("d10220261210"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theIssuesPageListsEachIssueOfTheTitle() throws Exception {
        Main main = Program.start(backend);

        // The home's section header opens it so for its first title (the header shows in the sticky title style).
        catalogLoaded();
        ServiceLocator.getInstance().getNavigationController().openIssues(main.getDialogRouter(), "d101", day("2026-12-15"),
                main.getString(R.string.other_issues));
        assertShows(main.getDialogRouter(), app.search.FilterFragment.class);
        View page = main.getDialogRouter().getTopBaseFragment().requireView();
        Program.find(page, DateFormat.getDateInstance(DateFormat.MEDIUM).format(day("2026-12-14")));
        Program.find(page, DateFormat.getDateInstance(DateFormat.MEDIUM).format(day("2026-12-15")));
    }

    /** Opens the title's publication details as the home's newspaper section header does (the "issues" page). */
    private static app.search.FilterFragment details(Main main, String cid) {
        catalogLoaded();
        ServiceLocator.getInstance().getNavigationController().openIssues(main.getDialogRouter(), cid, null, main.getString(R.string.other_issues));
        assertShows(main.getDialogRouter(), app.search.FilterFragment.class);
        return (app.search.FilterFragment) main.getDialogRouter().getTopBaseFragment();
    }

    @Test
    public void anIssueOfTheDetailsOpensItsPageWhoseOpenOrdersThatIssue() throws Exception {
        Main main = Program.start(backend);
        details(main, "d101");

        // The older issue's cell opens that issue's page; its Open orders it, and the reader starts on it.
        Program.click(main, DateFormat.getDateInstance(DateFormat.MEDIUM).format(day("2026-12-14")));
        assertShows(main.getDialogRouter(), IssueFragment.class);
        Program.find(main.getDialogRouter().getTopBaseFragment().requireView(), main.getString(R.string.menu_issue_open)).performClick();
        Intent[] reader = new Intent[1];
        assertTrue(Program.waitFor(() -> (reader[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(NewspaperView.class.getName(), reader[0].getComponent().getClassName());
        assertEquals("d1012026121400000000001001", reader[0].getStringExtra("issue_id"));
    }

    @Test
    public void theDetailsFavouriteButtonMarksTheTitleAndUnmarksIt() {
        Main main = Program.start(backend);
        // The favourite button acts once the title is loaded, which the page shows by its title.
        app.search.FilterFragment details = details(main, "d101");
        assertTrue(Program.waitFor(() -> details.titleView.getText().length() > 0));
        com.evsanor.pressreader.android.core.Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();

        Program.click(main, main.getString(R.string.publication_details_favorite));
        assertTrue(Program.waitFor(() -> ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(service, "d101").favorite));
        Program.click(main, main.getString(R.string.publication_details_favorite));
        assertTrue(Program.waitFor(() -> !ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(service, "d101").favorite));
    }

    /**
     * Waits for the service's catalog, which the home's titles come from, as a reader who opens a title from the home
     * does: a title's issues asked for while the catalog still loads are answered as none (LatestIssuesRepository).
     */
    private static void catalogLoaded() {
        com.evsanor.pressreader.android.core.Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        assertTrue(Program.waitFor(() -> app.catalog.ReloadHandler.getCatalog(service, false).isReady()));
    }

    private static java.util.Date day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /** Whether the backend holds a delivery message of the issue for the device. */
    private static boolean delivered(String cid, String date) {
        synchronized (backend.data) {
            return backend.data.has("messages") && backend.data.getAsJsonArray("messages").toString().contains("\"cid\":\"" + cid + "\",\"date\":\"" + date + "\"");
        }
    }

    /** The router's top page is of the type and, where the page has a view, it is shown. */
    private static void assertShows(RouterFragment router, Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shows " + router.getTopBaseFragment(), Program.waitFor(() -> {
            Fragment top = router.getTopBaseFragment();
            return type.isInstance(top) && top.isResumed() && (top.getView() == null || top.getView().isShown());
        }));
    }

    /** A tap on a button of the navigation bar. */
    private static void tap(Main main, int button) {
        main.findViewById(button).performClick();
    }

    private static void back(Main main) {
        main.onBackPressed();
        Program.waitFor(() -> true);
    }
}
