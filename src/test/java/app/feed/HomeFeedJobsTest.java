package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.view.CalendarView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.channels.ChannelsFragment;
import app.core.ServiceLocator;
import backend.Backend;
import config.AppConfiguration;
import galvevex.home.HomeFragment;
import issues.IssueFragment;
import start.Program;

/** The home feed's title rows: a title's More, and its overflow's calendar of the title's issue dates. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The home's row of the title with the name: its title, More and overflow. */
    private static View row(Main main, String name) {
        return (View) Program.find(main.getWindow().getDecorView(), name).getParent();
    }

    private static Date day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /** Waits until the router shows the issue page of the title's issue of the date. */
    private static boolean opensIssuePage(RouterFragment router, String cid, Date date) {
        return Program.waitFor(() -> router.getTopBaseFragment() instanceof IssueFragment
                && cid.equals(router.getTopBaseFragment().requireArguments().getString("issue_cid"))
                && date.getTime() == router.getTopBaseFragment().requireArguments().getLong("issue_date"));
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aTitlesMoreOpensTheIssuePageOfItsLatestIssue() throws Exception {
        Main main = Program.start(backend);

        // The Morning Ledger (d101) has its newest issue on 2026-12-15 in data.json.
        row(main, "The Morning Ledger").findViewById(R.id.more).performClick();
        assertTrue(opensIssuePage(main.getDialogRouter(), "d101", day("2026-12-15")));
        Program.find(main.getDialogRouter().getTopBaseFragment().requireView(), "The Morning Ledger");
    }

    @Test
    public void theOverflowsCalendarPicksAnotherIssueDateOfTheTitle() throws Exception {
        Main main = Program.start(backend);
        row(main, "The Morning Ledger").findViewById(R.id.overflow).performClick();

        // The calendar shows the title's newest issue date, and its days table the month of it.
        CalendarView calendar = (CalendarView) latestPopup().getContentView();
        assertTrue(Program.waitFor(() -> calendar.anchorView.getText().toString().equals("15 Dec 2026")));
        calendar.anchorView.performClick();
        View days = latestPopup().getContentView();
        Program.find(days, "Dec 2026");
        // Days without an issue of the title are off; 14 and 15 have one.
        assertFalse(Program.find(days, "13").isEnabled());
        assertTrue(Program.find(days, "14").isEnabled());

        // The month buttons move the table a month back and forth.
        Program.find(days, "Previous").performClick();
        Program.find(days, "Nov 2026");
        Program.find(days, "Next").performClick();
        Program.find(days, "Dec 2026");

        // A day picked there opens its issue's page.
        Program.find(days, "14").performClick();
        assertTrue(opensIssuePage(main.getRouter(), "d101", day("2026-12-14")));
    }

    @Test
    public void theRssHomesChannelPickerListsTheSourcesAndClosesWithTheTappedOne() throws Exception {
        Main main = Program.start(backend);
        HomeFragment home = (HomeFragment) main.getRouter().getTopBaseFragment();

        // The channel picker belongs to the RSS home; the shipped home type is None (the collection picker).
        ServiceLocator.getInstance().getAppConfiguration().publications.homeType = AppConfiguration.PublicationType.PublicationsRSSFeed;
        home.showCollectionPicker();
        RouterFragment router = main.getDialogRouter();
        assertTrue(Program.waitFor(() -> router.getTopBaseFragment() instanceof ChannelsFragment));
        View picker = router.getTopBaseFragment().requireView();
        Program.find(picker, "Sources");
        View title = Program.find(picker, "The Morning Ledger");
        assertTrue(title.getHeight() > 0);

        title.performClick();
        assertTrue(Program.waitFor(() -> !(router.getTopBaseFragment() instanceof ChannelsFragment)));
        ServiceLocator.getInstance().getAppConfiguration().publications.homeType = AppConfiguration.PublicationType.None;
    }
}
