package com.evsanor.pressreader.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.oem.Main;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.core.ServiceLocator;
import app.model.RadioPublication;
import app.radio.RadioFragment;
import com.evsanor.pressreader.android.view.CalendarView;
import readerevents.PanelActionEvent;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class PageViewJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The readers that a test started; they close after it, as the user leaves them. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<NewspaperView>> readers = new java.util.ArrayList<>();

    /** Starts the reader with the intent that the app started. */
    private static NewspaperView reader(Intent intent) {
        readers.add(Robolectric.buildActivity(NewspaperView.class, intent).setup());
        return readers.get(readers.size() - 1).get();
    }

    /**
     * The test's readers close (the bus no longer reaches them). The library, one for the class's tests, keeps the
     * page that a test left the issue on, its files don't (a folder a test): the next test finds the issue on its first
     * page and not downloaded, as a first open does.
     */
    @org.junit.After
    public void openTheIssueAtItsFirstPageNextTime() {
        readers.forEach(reader -> reader.pause().stop().destroy());
        readers.clear();
        app.library.LibraryItem item = ServiceLocator.getInstance().getIssueService().getItem("d1012026121500000000001001");
        if (item != null) {
            item.setCurrentPage(1);
            item.resetDownload();
        }
    }

    /**
     * Orders the free title's issue as a user does, then opens it from the Downloaded tab: the tab's row of the issue
     * starts the reader with the row's intent.
     */
    private static NewspaperView open(Main main, String date) throws Exception {
        order(main, date);
        return reopen(main, date);
    }

    /** The issue's date on the home feed opens its page, whose Open orders it; returns the reader that the order starts. */
    private static Intent order(Main main, String date) throws Exception {
        Program.click(main, shown(date));
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof issues.IssueFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        Program.find(main.getDialogRouter().getTopBaseFragment().requireView(), main.getString(R.string.menu_issue_open)).performClick();
        Intent reader = started(main);
        main.onBackPressed();
        return reader;
    }

    /** Opens the ordered issue from the Downloaded tab: the row that shows its date (as the feed shows it, or yyyy-MM-dd). */
    private static NewspaperView reopen(Main main, String date) throws Exception {
        main.findViewById(R.id.navigation_downloaded).performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof mylibrary.LibraryFragment
                && main.getRouter().getTopBaseFragment().getView() != null));
        android.view.View library = main.getRouter().getTopBaseFragment().requireView();
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        String shown = shown(date);
        assertTrue(Program.waitFor(() -> {
            rows.clear();
            library.findViewsWithText(rows, date, android.view.View.FIND_VIEWS_WITH_TEXT);
            library.findViewsWithText(rows, shown, android.view.View.FIND_VIEWS_WITH_TEXT);
            rows.removeIf(v -> !v.isShown());
            return !rows.isEmpty();
        }));
        android.view.View row = rows.get(0);
        while (!row.isClickable()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        return reader(started(main));
    }

    private static String shown(String date) throws Exception {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
    }

    /** The reader's intent that the activity started next. */
    private static Intent started(android.app.Activity activity) {
        Intent[] reader = new Intent[1];
        assertTrue(Program.waitFor(() -> (reader[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && reader[0].getComponent().getClassName().equals(NewspaperView.class.getName())));
        return reader[0];
    }

    @Test
    public void readsTheFreeIssuePageByPage() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");

        // The reader lays out the issue's two pages and shows the first, under the title's name.
        assertTrue(Program.waitFor(() -> view.item.document != null && view.item.document.ready));
        assertEquals(2, view.item.document.getPages(false).size());
        assertEquals(1, view.item.currentPage);
        assertEquals("The Morning Ledger", view.getTitle().toString());

        // A swipe to the left shows page 2, drawn from its image, and the issue is on page 2; one back shows page 1.
        laidOut(view);
        swipe(view, true);
        com.evsanor.pressreader.android.newspaperview.BaseRenderView pages = view.renderView;
        assertEquals(2, pages.getCurrentPage().pageNumber);
        assertEquals(2, view.item.currentPage);
        assertTrue(Program.waitFor(() -> pages.layers.get(pages.getCurrentPage()) != null && pages.layers.get(pages.getCurrentPage()).tiles != null));
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888));
        pages.draw(canvas);
        assertEquals(9, Shadows.shadowOf(canvas).getDescription().split("p2_bg.jpg at ").length - 1);
        swipe(view, false);
        assertEquals(1, pages.getCurrentPage().pageNumber);
        assertEquals(1, view.item.currentPage);

        // On the first page a swipe to the right leaves it there.
        swipe(view, false);
        assertEquals(1, pages.getCurrentPage().pageNumber);
        assertEquals(1, view.item.currentPage);
    }

    /** A quick drag across the shown page: from 90% of its width to 15% (to the left), or the other way. */
    private static void swipe(NewspaperView view, boolean left) {
        android.view.View pages = view.renderView;
        float from = pages.getWidth() * (left ? 0.9f : 0.15f);
        float to = pages.getWidth() * (left ? 0.15f : 0.9f);
        float y = pages.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 4; step++)
            pages.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 20, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * step / 5, y, 0));
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, to, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void favouritesTheTitleFromTheReader() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.newspaper != null);

        view.findViewById(R.id.favourite).performClick();

        // After the toggles settle (500 ms), the catalog's title is stored as a favourite.
        assertTrue(Program.waitFor(() -> ServiceLocator.getInstance().getDatabaseFactory().getNewspaper(null, "d101").isFavorite));
    }

    /**
     * Opens the radio page of the title's issue as the library row's listen button does, and answers the screen's
     * voice data check as an engine that has the data.
     */
    private static RadioFragment listen(Main main, String cid, String date) throws Exception {
        RadioPublication publication = new RadioPublication(cid, "", new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        main.openRadio(publication, ServiceLocator.getInstance().getServiceManager().getCurrentService().name);
        assertTrue(Program.waitFor(() -> main.getRouter().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RadioFragment && f.isResumed() && f.getArguments().getString("issue_cid").equals(cid))));
        RadioFragment radio = (RadioFragment) main.getRouter().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RadioFragment && f.getArguments().getString("issue_cid").equals(cid)).findFirst().get();

        ShadowActivity.IntentForResult check = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.intent.getAction());
        Shadows.shadowOf(main).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        assertTrue(Program.waitFor(() -> radio.getViewModel().player != null && radio.getViewModel().player.getSections() != null));
        return radio;
    }

    /** What the radio's speech engine said, as the wait for its first words saw it. */
    private static List<String> spoken(RadioFragment radio) {
        List<String> spoken = Program.waitFor(() -> radio.getViewModel().tts == null ? List.<String>of()
                : new java.util.ArrayList<>(Shadows.shadowOf(radio.getViewModel().tts).getSpokenTextList()), said -> !said.isEmpty());
        assertTrue(!spoken.isEmpty());
        return spoken;
    }

    @Test
    public void listensToAnIssueOnTheRadioPage() throws Exception {
        Main main = Program.start(backend);

        // The free title's issue reads its first article aloud; its contents list the issue's sections.
        RadioFragment radio = listen(main, "d101", "2026-12-15");
        assertEquals(List.of("City opens its new library"), spoken(radio));
        radio.getView().findViewById(R.id.radio_toolbar_toc).performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        android.widget.ListView contents = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, contents.getAdapter().getCount());
        assertEquals("Front page", contents.getAdapter().getItem(0));
        assertEquals("Weather", contents.getAdapter().getItem(1));

        // A paid title's articles are previews: its issue has nothing to read and nothing plays.
        RadioFragment paid = listen(main, "d102", "2026-12-10");
        assertTrue(paid.getViewModel().player.getSections().isEmpty());
        assertTrue(Shadows.shadowOf(paid.getViewModel().tts).getSpokenTextList().isEmpty());
    }

    @Test
    public void listensToTheDownloadedIssueFromTheReader() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);

        // The panel's radio button opens the issue's radio page in the reader, which reads the issue aloud.
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.Radio).performClick();
        ShadowActivity activity = Shadows.shadowOf(view);
        ShadowActivity.IntentForResult[] check = new ShadowActivity.IntentForResult[1];
        assertTrue(Program.waitFor(() -> (check[0] = activity.getNextStartedActivityForResult()) != null));
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check[0].intent.getAction());
        activity.receiveResult(check[0].intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        RadioFragment radio = (RadioFragment) view.router.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RadioFragment).findFirst().get();
        assertEquals("20261215", radio.getArguments().getString("issue_date"));
        assertEquals(List.of("City opens its new library"), spoken(radio));
        readable(view, radio.requireView().findViewById(R.id.radio_toolbar_current_position));
    }

    /**
     * What the reader's router shows can be read: the view is of a size, its text not transparent, below the reader's
     * title bar (or no bar shows), on a page whose opaque background covers the issue's page.
     */
    private static void readable(NewspaperView view, android.view.View shown) {
        assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        assertTrue(!(shown instanceof android.widget.TextView) || android.graphics.Color.alpha(((android.widget.TextView) shown).getCurrentTextColor()) > 0);
        android.view.View bar = view.findViewById(R.id.toolbar);
        int[] top = new int[2];
        int[] barTop = new int[2];
        shown.getLocationInWindow(top);
        bar.getLocationInWindow(barTop);
        assertTrue(!bar.isShown() || top[1] >= barTop[1] + bar.getHeight());
        android.graphics.drawable.Drawable background = view.router.getTopFragment().requireView().getBackground();
        assertEquals(255, ((android.graphics.drawable.ColorDrawable) background).getAlpha());
    }

    @Test
    public void switchesFullScreenInTheReaderSettings() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);
        boolean fullScreen = view.userSettings.fullScreen;

        // The panel's More button opens the page menu; its More entry opens the reader's settings.
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.More).performClick();
        assertTrue(Program.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Issue info", menu.getMenu().getItem(0).getTitle().toString());
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertTrue(Program.waitFor(() -> view.actionsPopup != null && view.actionsPopup.isShowing()));

        android.widget.ListAdapter settings = view.actionsPopup.getListView().getAdapter();
        int position = 0;
        while (!((menu.MenuEntry) settings.getItem(position)).title.equals("Full screen")) {
            position++;
        }
        view.actionsPopup.performItemClick(position);

        // The setting is stored and the reader follows it.
        assertNotEquals(fullScreen, view.userSettings.fullScreen);
        assertEquals(!fullScreen, view.userSettings.preferences.getBoolean("full_screen", false));
    }

    @Test
    public void showsTheIssueInfoFromTheReadersMenu() throws Exception {
        // An issue before the title's latest.
        NewspaperView view = open(Program.start(backend), "2026-12-14");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);

        // The panel's More button opens the page menu; its Issue info entry opens the issue's page.
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.More).performClick();
        assertTrue(Program.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertTrue(Program.waitFor(() -> view.router.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof issues.IssueFragment && f.getView() != null)));
        issues.IssueFragment page = (issues.IssueFragment) view.router.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof issues.IssueFragment).findFirst().get();
        Program.find(page.getView(), "The Morning Ledger");

        // Its Open button orders that issue, not the title's latest, and starts the reader on it.
        Program.find(page.getView(), view.getString(R.string.menu_issue_open)).performClick();
        Intent reader = started(view);
        assertEquals("20261214", reader.getStringExtra("issue_date"));
        assertEquals("d1012026121400000000001001", reader.getStringExtra("issue_id"));
    }

    @Test
    public void opensAnotherIssueDateFromTheReadersCalendar() throws Exception {
        Main main = Program.start(backend);
        order(main, "2026-12-14");
        NewspaperView view = reader(order(main, "2026-12-15"));
        Program.waitFor(() -> view.newspaper != null);

        // The panel's calendar shows the issue's date; its popup shows the days of that month.
        CalendarView calendar = view.drawerNavigationPanel.getCalendarView();
        assertEquals("15 Dec 2026", calendar.anchorView.getText().toString());
        calendar.anchorView.performClick();
        // Each day's number has a cell of its own, with room beside its text, and no cell lies over another.
        java.util.List<android.widget.TextView> days = new java.util.ArrayList<>();
        Program.find(calendar.popupContent, "31");
        android.widget.TableLayout table = (android.widget.TableLayout) calendar.page.flipper.getCurrentView();
        for (int r = 1; r < table.getChildCount(); r++) {
            android.widget.TableRow row = (android.widget.TableRow) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                days.add((android.widget.TextView) row.getChildAt(c));
            }
        }
        assertEquals(31, days.size());
        for (int i = 0; i < days.size(); i++) {
            android.graphics.Rect cell = new android.graphics.Rect();
            assertTrue(days.get(i).getGlobalVisibleRect(cell));
            assertEquals(String.valueOf(i + 1), days.get(i).getText().toString());
            assertTrue(cell.width() > days.get(i).getPaint().measureText(days.get(i).getText().toString()));
            for (int j = 0; j < i; j++) {
                android.graphics.Rect other = new android.graphics.Rect();
                days.get(j).getGlobalVisibleRect(other);
                org.junit.Assert.assertFalse(android.graphics.Rect.intersects(cell, other));
            }
        }
        Program.find(calendar.popupContent, "14").performClick();

        // The issue of the day picked opens in the reader in place of this one.
        Intent next = Shadows.shadowOf(view).getNextStartedActivity();
        assertEquals(NewspaperView.class.getName(), next.getComponent().getClassName());
        assertEquals("d1012026121400000000001001", next.getStringExtra("issue_id"));
        assertTrue(view.isFinishing());
    }

    @Test
    public void readsTheIssueAsTextFromThePanel() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);

        // The panel's text view button shows the issue's articles as text, section by section.
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.TextView).performClick();
        android.view.View root = view.getWindow().getDecorView();
        readable(view, Program.find(root, "Front page"));
        Program.find(root, "City opens its new library");
        Program.find(root, "The new library opened on Monday. Readers queued from early morning to see the reading garden on the roof.");
        Program.find(root, "Weather");
        Program.find(root, "Forecasters expect up to twenty centimetres of snow on Saturday.");
    }

    @Test
    public void changesTheFontSizeOfTheIssuesText() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.TextView).performClick();
        Program.find(view.getWindow().getDecorView(), "City opens its new library");
        int level = view.userSettings.getFontSizeLevel();

        // Over the text the panel shows its font buttons: each stores the text size one step up or down.
        android.view.View bigger = view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.FontIncrease);
        assertEquals(android.view.View.VISIBLE, bigger.getVisibility());
        bigger.performClick();
        assertTrue(Program.waitFor(() -> view.userSettings.getFontSizeLevel() == level + 1));
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.FontDecrease).performClick();
        assertTrue(Program.waitFor(() -> view.userSettings.getFontSizeLevel() == level));

        // Over the text the reader's settings (the panel's More button, then More) begin with a font size entry, which
        // stores a text size one step bigger.
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.More).performClick();
        assertTrue(Program.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertTrue(Program.waitFor(() -> view.actionsPopup != null && view.actionsPopup.isShowing()));
        android.widget.ListAdapter settings = view.actionsPopup.getListView().getAdapter();
        assertEquals(view.getString(R.string.btn_font_size), ((menu.MenuEntry) settings.getItem(0)).title);
        view.actionsPopup.performItemClick(0);
        assertTrue(Program.waitFor(() -> view.userSettings.getFontSizeLevel() == level + 1));

        // Over the text the settings also switch smart flow, which is stored.
        boolean smartFlow = view.userSettings.isSmartFlowEnabled();
        pickSetting(view, "Smart flow");
        assertEquals(!smartFlow, view.userSettings.isSmartFlowEnabled());
        view.userSettings.setOption("smart_flow", smartFlow);
    }

    @Test
    public void asksToInstallAMissingVoiceBeforeTheRadioPlays() throws Exception {
        Main main = Program.start(backend);
        RadioPublication publication = new RadioPublication("d101", "", new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-12-14"));
        main.openRadio(publication, ServiceLocator.getInstance().getServiceManager().getCurrentService().name);
        ShadowActivity activity = Shadows.shadowOf(main);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(Program.waitFor(() -> (started[0] = activity.getNextStartedActivityForResult()) != null));

        // The engine has no voice data: the screen asks to install it, and OK starts the engine's install.
        activity.receiveResult(started[0].intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Text to speech data is not installed. Install it now?", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> (started[0] = activity.getNextStartedActivityForResult()) != null));
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", started[0].intent.getAction());

        // Once installed, the data is checked again and, now there, the issue is read aloud.
        activity.receiveResult(started[0].intent, android.app.Activity.RESULT_OK, new Intent());
        assertTrue(Program.waitFor(() -> (started[0] = activity.getNextStartedActivityForResult()) != null));
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", started[0].intent.getAction());
        activity.receiveResult(started[0].intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        RadioFragment radio = (RadioFragment) main.getRouter().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RadioFragment).findFirst().get();
        assertEquals(List.of("Harbour bridge repairs finished"), spoken(radio));
    }

    /** Opens the reader's settings (the panel's More button, then More) and picks the entry of the title. */
    private static void pickSetting(NewspaperView view, String title) {
        view.drawerNavigationPanel.actions.get(PanelActionEvent.Action.More).performClick();
        assertTrue(Program.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null));
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertTrue(Program.waitFor(() -> view.actionsPopup != null && view.actionsPopup.isShowing()));
        android.widget.ListAdapter settings = view.actionsPopup.getListView().getAdapter();
        int position = 0;
        while (!title.equals(((menu.MenuEntry) settings.getItem(position)).title)) {
            position++;
        }
        view.actionsPopup.performItemClick(position);
    }

    @Test
    public void postponesSleepAndSwitchesSmartZoomAndHighlightsInTheReaderSettings() throws Exception {
        NewspaperView view = open(Program.start(backend), "2026-12-15");
        Program.waitFor(() -> view.item.document != null && view.item.document.ready);
        ServiceLocator.getInstance().getAppConfiguration().settings.smartZoom = true;
        ServiceLocator.getInstance().getAppConfiguration().settings.highlights = true;
        try {
            // Postpone sleep takes the next of its times: stored, and the screen is kept on for it.
            long[] times = config.UserSettings.postponeSleepOptions;
            long next = times[(view.userSettings.getSleepOptionIndex() + 1) % times.length];
            pickSetting(view, "Postpone sleep");
            assertEquals(next, view.userSettings.preferences.getLong("postpone_sleep", -1L));
            assertEquals(next > 0, (view.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

            // Smart zoom and highlights are switched and stored.
            boolean zoom = view.userSettings.isSmartZoomEnabled();
            pickSetting(view, "Smart zoom");
            assertEquals(!zoom, view.userSettings.isSmartZoomEnabled());
            boolean highlights = view.userSettings.showHighlights;
            pickSetting(view, "Show highlights");
            assertEquals(!highlights, view.userSettings.preferences.getBoolean("show_highlights", highlights));
        } finally {
            ServiceLocator.getInstance().getAppConfiguration().settings.smartZoom = false;
            ServiceLocator.getInstance().getAppConfiguration().settings.highlights = false;
        }
    }

    @Test
    public void theReaderForbidsScreenshotsOfATitleOnTheSecureListUnlessTheUserTurnedTheLockOff() throws Exception {
        Main main = Program.start(backend);
        java.util.Set<String> secure = ServiceLocator.getInstance().getAppConfiguration().features.secureContentCids;
        secure.add("d101");
        try {
            NewspaperView locked = open(main, "2026-12-15");
            assertTrue((locked.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);

            // The user's screen lock setting off: the same issue opens without the flag.
            ServiceLocator.getInstance().getReaderConfig().preferences.edit().putBoolean("screen_lock", false).commit();
            NewspaperView open = reopen(main, "2026-12-15");
            assertEquals(0, open.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } finally {
            secure.remove("d101");
            ServiceLocator.getInstance().getReaderConfig().preferences.edit().remove("screen_lock").commit();
        }
    }

    /** Waits until the reader shows its first page with the articles and links that its layout places. */
    private static NewspaperView laidOut(NewspaperView view) {
        assertTrue(Program.waitFor(() -> view.item.document != null && view.item.document.ready && view.renderView.getCurrentPage() != null
                && view.renderView.getDisplayBox().pageWidth > 0));
        return view;
    }

    /** Touches the shown page at a point in the page's own units: a tap, or a press held for a second. */
    private static void touch(NewspaperView view, float pageX, float pageY, boolean hold) {
        com.evsanor.pressreader.android.newspaperview.BaseRenderView pages = view.renderView;
        float scale = pages.getDisplayBox().pageWidth / (float) pages.getCurrentPage().viewport.width;
        float x = pageX * scale;
        float y = pages.getPaddingTop() + pageY * scale;
        long down = android.os.SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        pages.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void aLongPressOnAPagesArticleOpensItsMenu() throws Exception {
        NewspaperView view = laidOut(open(Program.start(backend), "2026-12-15"));

        // Off the articles a long press opens nothing.
        touch(view, 300, 700, true);
        assertEquals(null, ShadowPopupMenu.getLatestPopupMenu());

        // The front page's article covers 40 40 520 300 (data.json): a long press on it opens the article menu for that
        // article, whose Text view opens the article's text in the reader.
        touch(view, 300, 200, true);
        android.widget.PopupWindow popup = Shadows.shadowOf(view.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof app.article.ContextMenuPopup && popup.isShowing());
        assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000001", view.articleActions.article.getId());
        android.widget.ListView menu = (android.widget.ListView) popup.getContentView();
        assertEquals(view.getString(R.string.text_view), menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView details = Program.waitFor(() -> view.router.getTopFragment()
                instanceof articles.ArticleFragment ? ((articles.ArticleFragment) view.router.getTopFragment()).detailsView : null, page -> page != null);
        // The article's page shows its title and body text, and from its top (its back arrow's bar) it can be read.
        readable(view, Program.find(details, "City opens its new library"));
        readable(view, Program.find(details, "The new library opened on Monday. Readers queued from early morning to see the reading garden on the roof."));
        readable(view, details.toolbarView);

        // Its back arrow returns to the issue's page.
        for (int i = 0; i < details.toolbarView.getChildCount(); i++) {
            if (details.toolbarView.getChildAt(i) instanceof android.widget.ImageButton) {
                details.toolbarView.getChildAt(i).performClick();
            }
        }
        assertTrue(Program.waitFor(() -> !view.router.hasContent()));
    }

    @Test
    public void tapsOnAPagesLinksFollowThem() throws Exception {
        Main main = Program.start(backend);
        NewspaperView view = laidOut(open(main, "2026-12-15"));
        ShadowActivity reader = Shadows.shadowOf(view);

        // The front page's links (data.json): a phone number dials, an address mails, a URL is viewed.
        touch(view, 160, 400, false);
        Intent dial = reader.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        touch(view, 440, 400, false);
        Intent mail = reader.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:desk@ledger.localhost", android.net.Uri.decode(mail.getDataString()));
        touch(view, 160, 460, false);
        assertEquals("http://ledger.localhost/library", reader.getNextStartedActivity().getDataString());

        // A media link plays its source in a player placed over the page.
        touch(view, 440, 520, false);
        android.view.View player = view.contentLayout.getChildAt(1);
        assertTrue(player instanceof com.evsanor.pressreader.android.view.VideoView);
        assertEquals("http://ledger.localhost/library.mp3",
                Shadows.shadowOf(((com.evsanor.pressreader.android.view.VideoView) player).mVideoView).getVideoPath());

        // A page link shows its page.
        touch(view, 440, 460, false);
        assertEquals(2, view.renderView.getCurrentPage().pageNumber);
    }

    @Test
    public void anArticleLinkShowsThePageOfItsArticle() throws Exception {
        NewspaperView view = laidOut(open(Program.start(backend), "2026-12-15"));

        // The front page's article link: the weather story, on page 2, shows highlighted.
        touch(view, 160, 520, false);
        assertEquals(2, view.renderView.getCurrentPage().pageNumber);
        assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000002", view.renderView.highlightedArticle.getId());
    }

    @Test
    public void anIssueOpenedFromTheLibraryDownloadsAndItsPagesDrawTheirImages() throws Exception {
        NewspaperView view = laidOut(open(Program.start(backend), "2026-12-15"));

        // Opening the issue downloaded it: each page's image from the image server (600 x 800) is in the issue's folder,
        // and the shown page is drawn from its image cut into 3 x 3 tiles of 200 x 266.
        assertTrue(Program.waitFor(() -> view.item.isDownloaded()));
        assertTrue(new java.io.File(view.item.getFile(), "p2_bg.jpg").exists());
        com.evsanor.pressreader.android.newspaperview.BaseRenderView pages = view.renderView;
        assertTrue(Program.waitFor(() -> pages.layers.get(pages.getCurrentPage()) != null && pages.layers.get(pages.getCurrentPage()).tiles != null));
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 800, android.graphics.Bitmap.Config.ARGB_8888));
        pages.draw(canvas);
        String drawn = Shadows.shadowOf(canvas).getDescription();
        assertEquals(9, drawn.split("p1_bg.jpg at ").length - 1);
        assertTrue(drawn.contains("p1_bg.jpg at (400,532) with width 200 and height 266"));
    }

    /**
     * The issue that the home's Open orders downloads with the order: the reader that the order starts opens on it
     * downloading (or, after the order's wait, downloaded), draws its first page's tiles and asks nothing about missing files.
     */
    @Test
    public void anIssueOrderedFromTheHomeOpensDownloadingAndItsFirstPageDraws() throws Exception {
        NewspaperView view = reader(order(Program.start(backend), "2026-12-15"));
        assertTrue(view.item.isDownloading() || view.item.isDownloaded());
        com.evsanor.pressreader.android.newspaperview.BaseRenderView pages = laidOut(view).renderView;
        assertTrue(Program.waitFor(() -> pages.layers.get(pages.getCurrentPage()) != null && pages.layers.get(pages.getCurrentPage()).tiles != null));
        assertEquals(null, view.downloadDialog);
    }

    /**
     * With KYM analytics on, a page turned by the page link is reported read with its number; offline the report waits
     * in custom_analytics_offline and goes out when the network returns.
     */
    @Test
    public void aPageTurnedOfflineIsReportedReadToKymWhenTheNetworkReturns() throws Exception {
        config.AppConfiguration configuration = ServiceLocator.getInstance().getAppConfiguration();
        configuration.features.kymEnabled = true;
        app.di2.AppBootstrap.instance = null;
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        try {
            NewspaperView view = laidOut(open(Program.start(backend), "2026-12-15"));
            // Opening the issue downloaded it, which KYM hears of first.
            List<String> events = Program.waitFor(PageViewJobsTest::kymEvents, all -> all.contains("download d101 2026-12-15"));
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
            view.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            touch(view, 440, 460, false);
            android.database.sqlite.SQLiteDatabase database = ServiceLocator.getInstance().getDatabase().getDatabase();
            assertTrue(Program.waitFor(() -> android.database.DatabaseUtils.queryNumEntries(database, "custom_analytics_offline") == 1));
            assertEquals(events, kymEvents());

            Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
            view.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            List<String> sent = Program.waitFor(PageViewJobsTest::kymEvents, all -> all.size() == events.size() + 1);
            assertEquals("read d101 2026-12-15 2", sent.get(events.size()));
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(database, "custom_analytics_offline"));
        } finally {
            Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
            configuration.features.kymEnabled = false;
            ServiceLocator.getInstance().notificationManager.navigators.removeIf(n -> n instanceof app.dispatch.AnalyticsListener);
        }
    }

    /** The KYM events that the backend received: action, cid, issue date and the page read. */
    private static List<String> kymEvents() {
        List<String> events = new java.util.ArrayList<>();
        synchronized (backend.data) {
            if (backend.data.has("kym-events")) {
                for (com.google.gson.JsonElement sent : backend.data.getAsJsonArray("kym-events")) {
                    com.google.gson.JsonObject event = sent.getAsJsonObject();
                    events.add(event.get("action").getAsString() + " " + event.get("cid").getAsString() + " " + event.get("issue_date").getAsString()
                            + (event.has("page_number") ? " " + event.get("page_number").getAsString() : ""));
                }
            }
        }
        return events;
    }
}
