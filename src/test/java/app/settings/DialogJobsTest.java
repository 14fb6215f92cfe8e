package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

import app.account2.AuthorizationFragment;
import app.core.ServiceLocator;
import app.dialogs.CollectionEditDialog;
import app.translation.TranslationSettingsFragment;
import app.translationui.TranslationSettingsBinding;
import backend.Backend;
import order.IssuePurchaseFragment;
import start.Program;
import ui.GiftedIssueCampaignFragment;
import dialogs.TrialDialog;
import onboarding.OnboardingActivity;

/** The settings screen, the collection dialog, a gift campaign and the trial check at activity start. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBackIssueCleanupPickedInSettingsIsKeptAndShown() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_more).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof transitions.MoreFragment);
        Program.find(main.getRouter().getTopBaseFragment().requireView(), "Settings").performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SettingsFragment));
        SettingsFragment settings = (SettingsFragment) main.getRouter().getTopBaseFragment();

        Program.click(main, "Remove back issues");
        pick(3);
        assertTrue(Program.find(settings.requireView(), "Keep 3 back issues").isShown());
        assertEquals(3, settings.getViewModel().getSettings().getAutoCleanup());
    }

    /** The storage path row shows where downloads are kept; the mobile data row below it shows no path. */
    @Test
    public void theSettingsStoragePathRowShowsTheStoragePath() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_more).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof transitions.MoreFragment);
        Program.find(main.getRouter().getTopBaseFragment().requireView(), "Settings").performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SettingsFragment));
        SettingsFragment settings = (SettingsFragment) main.getRouter().getTopBaseFragment();
        java.io.File storage = settings.getViewModel().getSettings().getStorageDirectory();
        String path = storage != null ? storage.getAbsolutePath() : main.getString(R.string.default_storage);
        assertTrue(Program.find(settings.getBinding().sectionGeneral.itemStoragePath, path).isShown());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        settings.getBinding().sectionGeneral.itemDataAccess.findViewsWithText(found, path, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }

    /** The Translation row opens the translation settings over the page that opened Settings; their switch is stored. */
    @Test
    public void theTranslationRowOpensTheTranslationSettingsWhoseSwitchIsStored() {
        Main main = Program.start(backend);
        SettingsFragment settings = openSettings(main);
        settings.getBinding().sectionReading.itemTranslation.performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof TranslationSettingsFragment));
        TranslationSettingsFragment translation = (TranslationSettingsFragment) main.getRouter().getTopBaseFragment();
        TranslationSettingsBinding binding = (TranslationSettingsBinding) translation.getBinding();
        assertFalse(binding.translationLanguageView.isEnabled());

        Program.click(main, main.getString(R.string.a02_auto_translation));
        assertTrue(binding.translationLanguageView.isEnabled());
        assertTrue(ServiceLocator.getInstance().getUserSettings().preferences.getBoolean("auto_translation_in_settings", false));
    }

    /** Three quick taps on the Version row show the debug section; the HotSpot section's switch is stored. */
    @Test
    public void threeTapsOnVersionShowTheDebugSection() {
        Main main = Program.start(backend);
        SettingsFragment settings = openSettings(main);
        assertEquals(View.GONE, settings.getBinding().sectionDebug.container.getVisibility());
        for (int i = 0; i < 3; i++) {
            settings.getBinding().sectionInfo.itemVersion.performClick();
        }
        assertTrue(Program.find(settings.requireView(), main.getString(R.string.pref_debug_mode)).isShown());

        // HotSpots are on until the user turns them off.
        settings.getBinding().sectionHotspot.itemHotSpot.performClick();
        assertFalse(ServiceLocator.getInstance().getUserSettings().preferences.getBoolean("hotspot_enabled", true));
    }

    private static SettingsFragment openSettings(Main main) {
        main.findViewById(R.id.navigation_more).performClick();
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof transitions.MoreFragment);
        Program.find(main.getRouter().getTopBaseFragment().requireView(), "Settings").performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SettingsFragment
                && main.getRouter().getTopBaseFragment().getView() != null));
        return (SettingsFragment) main.getRouter().getTopBaseFragment();
    }

    @Test
    public void aSettingsModeShowsItsSectionAlone() {
        Main main = Program.start(backend);
        main.getRouter().push(SettingsFragment.Companion.newInstance(SettingsFragment.SettingsMode.Reading));
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SettingsFragment
                && main.getRouter().getTopBaseFragment().getView() != null));
        SettingsFragment settings = (SettingsFragment) main.getRouter().getTopBaseFragment();
        assertEquals(View.VISIBLE, settings.getBinding().sectionReading.container.getVisibility());
        assertEquals(View.GONE, settings.getBinding().sectionReading.tvTitle.getVisibility());
        assertEquals(View.GONE, settings.getBinding().sectionGeneral.container.getVisibility());
        assertEquals(View.GONE, settings.getBinding().sectionDebug.container.getVisibility());
    }

    @Test
    public void aCollectionIsCreatedRenamedAndDeletedOnTheBackend() {
        Main main = Program.start(backend);
        Service user = signIn();
        // As the article menu opens it for a bookmark (ContextMenuPopup.addToCollection).
        CollectionEditDialog dialog = new CollectionEditDialog(main, user, null, Collections.singleton("b1"), null);
        dialog.show();
        assertTrue(Program.waitFor(() -> dialog.adapter != null && dialog.bookmarks.getChildCount() == 3));

        // The row after the collections starts a new one.
        Program.find(dialog.bookmarks, main.getString(R.string.collection_new)).performClick();
        Program.waitFor(() -> dialog.createLabel.isShown());
        dialog.labelName.getEditText().setText("Recipes");
        dialog.createLabelButton.performClick();
        assertTrue(Program.waitFor(() -> collection("Recipes") != null && dialog.bookmarks.getChildCount() == 4));
        Program.find(dialog.bookmarks, "Recipes");

        // A long press edits it: renamed, then deleted after the confirmation.
        Program.find(dialog.bookmarks, "Recipes").performLongClick();
        Program.waitFor(() -> dialog.createLabel.isShown());
        dialog.labelName.getEditText().setText("Soups");
        dialog.createLabelButton.performClick();
        JsonObject soups = Program.waitFor(() -> collection("Soups"), c -> c != null);
        assertTrue(soups != null);
        String id = soups.get("id").getAsString();
        Program.find(dialog.bookmarks, "Soups").performLongClick();
        Program.waitFor(() -> dialog.deleteLabelButton.isShown());
        dialog.deleteLabelButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> collection("Soups") == null && dialog.bookmarks.getChildCount() == 3));
        assertEquals(null, find("id", id));
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    /**
     * An article's Save opens the collection dialog (page sets are on); the collection picked there gets the article,
     * and its page (More, Collections) lists it.
     */
    @Test
    public void anArticlesSaveWithPageSetsOnAddsItToThePickedCollection() {
        Main main = Program.start(backend);
        Service user = signIn();
        JsonObject picks;
        JsonElement before;
        synchronized (backend.data) {
            picks = collection("Editors' picks");
            before = picks.get("articles").deepCopy();
        }
        try {
            // The library story, found by the search (More, Search, the keyboard's search action), is opened from its row.
            View root = main.getWindow().getDecorView();
            main.findViewById(R.id.navigation_more).performClick();
            Program.click(main, "Search");
            assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.search.SearchFragment
                    && main.getRouter().getTopBaseFragment().getView() != null));
            android.widget.EditText field = main.getRouter().getTopBaseFragment().requireView().findViewById(R.id.search_view);
            field.setText("library");
            field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            Program.click(main, "City opens its new library");
            Program.find(root, "Snow expected over the weekend").performLongClick();
            assertTrue(Program.waitFor(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof app.article.ContextMenuPopup));
            android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
            int save = 0;
            while (!"Save".equals(String.valueOf(menu.getAdapter().getItem(save)))) {
                save++;
            }
            menu.performItemClick(null, save, save);
            assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CollectionEditDialog));
            CollectionEditDialog dialog = (CollectionEditDialog) ShadowDialog.getLatestDialog();

            Program.find(dialog.bookmarks, "Editors' picks").performClick();
            dialog.doneButton.performClick();
            assertTrue(Program.waitFor(() -> !dialog.isShowing() && holds("Editors' picks", "6f1d2c1e-0b1a-4c55-9a01-000000000002")));
            assertFalse(holds("Read later", "6f1d2c1e-0b1a-4c55-9a01-000000000002"));

            // More, Collections, a collection: its page lists its stories; Bookmarks lists the read-later ones.
            Program.find(collectionPage(main, "Editors' picks"), "Snow expected over the weekend");
            View readLater = collectionPage(main, "Read later");
            Program.find(readLater, "City opens its new library");
            assertFalse(shows(readLater, "Snow expected over the weekend"));
            main.findViewById(R.id.navigation_more).performClick();
            Program.click(main, "Bookmarks");
            assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof bookmarks.BookmarksFragment));
            Program.find(main.getRouter().getTopBaseFragment().requireView(), "City opens its new library");
        } finally {
            synchronized (backend.data) {
                picks.add("articles", before);
            }
            ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
        }
    }

    /** Opens More, Collections and the collection's row; returns the page of its stories. */
    private static View collectionPage(Main main, String name) {
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Collections");
        Program.click(main, name);
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof reading.dispatch.ArticlesGridFragment
                && main.getRouter().getTopBaseFragment().getView() != null));
        return main.getRouter().getTopBaseFragment().requireView();
    }

    @Test
    public void aGiftCampaignShowsItsOfferAndGivesItsIssueToTheUserWhoClaimsIt() {
        Main main = Program.start(backend);
        JsonObject campaign = backend.data.getAsJsonArray("gift-campaigns").get(0).getAsJsonObject();
        String issueKey = campaign.getAsJsonObject("giftItem").get("issueKey").getAsString();
        Bundle args = new Bundle();
        args.putString("id", "1");
        ServiceLocator.getInstance().getAccounts().open(main.getRouter(), "gift_campaign", args, -1);
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof GiftedIssueCampaignFragment));
        GiftedIssueCampaignFragment page = (GiftedIssueCampaignFragment) main.getRouter().getTopBaseFragment();
        try {
            assertTrue(Program.find(page.requireView(), "Follow Weekly Garden and get an issue").isShown());
            // The campaign has an issue left: it is allocated to this user, and the open button is enabled.
            assertTrue(Program.waitFor(() -> page.button.isEnabled()));
            synchronized (backend.data) {
                assertEquals(0, campaign.getAsJsonObject("claims").get("remaining").getAsInt());
                assertTrue(backend.data.getAsJsonArray("gifts").toString().contains("\"issue-id\":\"" + issueKey + "\""));
            }
        } finally {
            synchronized (backend.data) {
                campaign.getAsJsonObject("claims").addProperty("remaining", 1);
                backend.data.remove("gifts");
                backend.data.remove("gift-allocations");
            }
        }
    }

    @Test
    public void aCampaignWithNoIssuesLeftSaysSoAndItsCloseButtonLeavesThePage() {
        Main main = Program.start(backend);
        JsonObject claims = backend.data.getAsJsonArray("gift-campaigns").get(0).getAsJsonObject().getAsJsonObject("claims");
        // The backend's server threads change its data under this lock.
        synchronized (backend.data) {
            claims.addProperty("remaining", 0);
        }
        try {
            Bundle args = new Bundle();
            args.putString("id", "1");
            ServiceLocator.getInstance().getAccounts().open(main.getRouter(), "gift_campaign", args, -1);
            assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Program.find(dialog.getWindow().getDecorView(), main.getString(R.string.campaign_all_issues_claimed_description));

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(Program.waitFor(() -> !dialog.isShowing() && !(main.getRouter().getTopBaseFragment() instanceof GiftedIssueCampaignFragment)));
        } finally {
            synchronized (backend.data) {
                claims.addProperty("remaining", 1);
            }
        }
    }

    /** The debug section's onboarding reset opens onboarding at the next start; its skip shows the finished banner on the home. */
    @Test
    public void onboardingOpensAfterItsResetAndItsSkipLeavesTheFinishedBannerOnTheHome() {
        Main main = Program.start(backend);
        // The first skip's banner goes with Got it, the second's with its close button.
        for (int closer : new int[] {R.string.got_it, R.string.close}) {
            OnboardingActivity onboarding = openOnboarding(main);
            onboarding.findViewById(R.id.skip_button).performClick();
            Main second = finishOnboarding(onboarding);

            assertTrue(ServiceLocator.getInstance().getUserSettings().preferences.getBoolean("onboarding_skipped", false));
            View banner = Program.find(second.getWindow().getDecorView(), main.getString(R.string.onboarding_finished));
            // The banner's text, close button and Got it show inside its own opaque block, over none of the home's rows.
            View block = (View) banner.getParent();
            assertEquals(PixelFormat.OPAQUE, block.getBackground().getOpacity());
            View close = Program.find(block, main.getString(R.string.close));
            assertTrue(((ImageButton) close).getDrawable() != null);
            for (View shown : new View[] {banner, close, Program.find(block, main.getString(R.string.got_it))}) {
                assertTrue(!bounds(shown).isEmpty() && bounds(block).contains(bounds(shown)));
            }
            ViewGroup rows = second.findViewById(R.id.recycler_view);
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertFalse(Rect.intersects(bounds(rows.getChildAt(i)), bounds(banner)));
            }
            Program.find(block, main.getString(closer)).performClick();
            assertTrue(Program.waitFor(() -> !banner.isShown()));
            main = second;
        }
    }

    /**
     * Onboarding's trial button opens the sign-in; once signed in, the trial's prompt opens, and its check shows the
     * trial that the server offers, whose button opens the purchase page with the promo code.
     */
    @Test
    public void onboardingsTrialSignsInAndTheOfferedTrialOpensThePurchasePageWithItsPromotion() {
        // The server offers this account a trial with a promotion.
        JsonObject trial = new JsonObject();
        trial.addProperty("eligible", true);
        trial.addProperty("promoCode", "WINTER");
        synchronized (backend.data) {
            backend.data.add("trial", trial);
        }
        Main main = Program.start(backend);
        OnboardingActivity onboarding = openOnboarding(main);
        onboarding.findViewById(R.id.onboarding_trial).performClick();
        Main second = finishOnboarding(onboarding);
        assertTrue(Program.waitFor(() -> second.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && second.getDialogRouter().getTopBaseFragment().getView() != null));
        AuthorizationFragment signIn = (AuthorizationFragment) second.getDialogRouter().getTopBaseFragment();
        ((TextInputLayout) signIn.requireView().findViewById(R.id.authorization_user_name)).getEditText().setText("reader@localhost");
        ((TextInputLayout) signIn.requireView().findViewById(R.id.authorization_password)).getEditText().setText("reader");
        ((TextInputLayout) signIn.requireView().findViewById(R.id.authorization_client_name)).getEditText().setText("My Phone");
        signIn.requireView().findViewById(R.id.authorization_btn_authorize).performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        try {
            latestAlert(main.getString(R.string.trial_prompt)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            JsonObject promo = backend.data.getAsJsonArray("promos").get(0).getAsJsonObject();
            String promotion = promo.get("name").getAsString() + ": " + promo.get("description").getAsString();
            latestAlert(promotion).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(Program.waitFor(() -> second.getDialogRouter().getTopBaseFragment() instanceof IssuePurchaseFragment
                    && second.getDialogRouter().getTopBaseFragment().getView() != null));
            assertEquals("WINTER", second.getDialogRouter().getTopBaseFragment().requireArguments().getString("promo_code"));
            Program.find(second.getDialogRouter().getTopBaseFragment().requireView(), promotion);
            // The purchase page covers the home beneath it: none of the home's texts shows through or below it.
            View home = second.getRouter().getTopBaseFragment().requireView();
            Program.find(home, "The Morning Ledger");
            assertTrue(Program.covers(second.getDialogRouter().getTopBaseFragment().requireView(), home));
        } finally {
            synchronized (backend.data) {
                backend.data.add("trial", new JsonObject());
            }
            ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(
                    ServiceLocator.getInstance().getServiceManager().getCurrentService(), false);
        }
    }

    /** Turns onboarding on with the debug section's reset, starts the app again and opens the onboarding it starts. */
    private static OnboardingActivity openOnboarding(Main main) {
        SettingsFragment settings = openSettings(main);
        for (int i = 0; i < 3; i++) {
            settings.getBinding().sectionInfo.itemVersion.performClick();
        }
        Program.waitFor(() -> settings.getBinding().sectionDebug.itemOnboardingFullReset.isShown());
        settings.getBinding().sectionDebug.itemOnboardingFullReset.performClick();
        Main second = Program.start(backend);
        assertTrue(Program.waitFor(() -> Shadows.shadowOf(second).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(second).getNextStartedActivityForResult();
        assertEquals(OnboardingActivity.REQUEST_CODE, started.requestCode);
        onboardingHost = second;
        return Robolectric.buildActivity(OnboardingActivity.class, started.intent).setup().get();
    }

    private static Main onboardingHost;

    /** Hands the finished onboarding's result to the Main that started it, as the system does. */
    private static Main finishOnboarding(OnboardingActivity onboarding) {
        assertTrue(onboarding.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(onboarding);
        Shadows.shadowOf(onboardingHost).receiveResult(new android.content.Intent(onboardingHost, OnboardingActivity.class),
                shadow.getResultCode(), shadow.getResultIntent());
        return onboardingHost;
    }

    /** The view's area in its window. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean shows(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Waits for the shown alert dialog with that message. */
    private static AlertDialog latestAlert(String message) {
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Signs in the data set's account. */
    private static Service signIn() {
        try {
            return ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Picks the item of the single-choice dialog shown last. */
    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        Program.waitFor(() -> true);
    }

    /** Whether the backend's collection of that name holds the article. */
    private static boolean holds(String name, String articleId) {
        synchronized (backend.data) {
            return collection(name).get("articles").toString().contains("\"id\":\"" + articleId + "\"");
        }
    }

    private static JsonObject collection(String name) {
        return find("name", name);
    }

    private static JsonObject find(String key, String value) {
        synchronized (backend.data) {
            for (JsonElement element : backend.data.getAsJsonArray("collections")) {
                if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return element.getAsJsonObject();
                }
            }
            return null;
        }
    }
}
