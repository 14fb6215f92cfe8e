package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.account2.AuthorizationFragment;
import app.core.ServiceLocator;
import app.dialogs.CollectionEditDialog;
import backend.Backend;
import order.IssuePurchaseFragment;
import start.Program;
import ui.GiftedIssueCampaignFragment;
import ui.dismiss.ActivityPresenter;

/** Area A17: the settings screen, the collection dialog, a gift campaign and the trial check at activity start. */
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
        assertTrue(Program.waitFor(() -> collection("Soups") != null));
        String id = collection("Soups").get("id").getAsString();
        Program.find(dialog.bookmarks, "Soups").performLongClick();
        Program.waitFor(() -> dialog.deleteLabelButton.isShown());
        dialog.deleteLabelButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> collection("Soups") == null && dialog.bookmarks.getChildCount() == 3));
        assertEquals(null, find("id", id));
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    /** An article's Save opens the collection dialog (page sets are on); the collection picked there gets the article. */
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
            View root = main.getWindow().getDecorView();
            Program.find(root, "The Morning Ledger");
            app.issue.Article article = new app.issue.Article();
            article.id = "6f1d2c1e-0b1a-4c55-9a01-000000000001";
            ((galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0)).onArticleOpened(article);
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
        } finally {
            synchronized (backend.data) {
                picks.add("articles", before);
            }
            ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
        }
    }

    @Test
    public void aGiftCampaignShowsItsOfferAndAPaidIssueIsNotAllocated() {
        Main main = Program.start(backend);
        Bundle args = new Bundle();
        args.putString("id", "1");
        ServiceLocator.getInstance().getAccounts().open(main.getRouter(), "gift_campaign", args, -1);
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof GiftedIssueCampaignFragment));
        GiftedIssueCampaignFragment page = (GiftedIssueCampaignFragment) main.getRouter().getTopBaseFragment();

        assertTrue(Program.find(page.requireView(), "Follow Weekly Garden and get an issue").isShown());
        assertTrue(page.button.isShown());
        // Campaign 1 gives an issue of a paid title: the allocation is refused, the open button stays disabled.
        Program.waitFor(() -> !page.allocating);
        assertFalse(page.button.isEnabled());
        assertFalse(backend.data.has("gifts") && backend.data.getAsJsonArray("gifts").size() > 0);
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

    @Test
    public void theStartCheckSendsAnAnonymousUserToSignIn() {
        Main main = Program.start(backend);
        // As a prompt's confirm button calls it (MultiActionClickListener kind 3, ActivityPresenter.onConfirmed).
        new ActivityPresenter(main).onConfirmed();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment));
    }

    @Test
    public void theStartCheckOffersASignedInReaderTheTrialOnItsPurchasePage() {
        Main main = Program.start(backend);
        Service user = signIn();
        // The data set offers no trial: the check ends with no purchase page.
        new ActivityPresenter(main).onConfirmed();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(Program.waitFor(() -> !progress.isShowing()));
        assertFalse(main.getDialogRouter().getTopBaseFragment() instanceof IssuePurchaseFragment);

        JsonObject trial = new JsonObject();
        trial.addProperty("eligible", true);
        trial.addProperty("promoCode", "WINTER");
        JsonElement before;
        synchronized (backend.data) {
            before = backend.data.remove("trial");
            backend.data.add("trial", trial);
        }
        try {
            // The reader has no subscription and the server offers a trial: its purchase page opens with the promo code.
            new ActivityPresenter(main).onConfirmed();
            assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof IssuePurchaseFragment));
            assertEquals("WINTER", main.getDialogRouter().getTopBaseFragment().requireArguments().getString("promo_code"));
            // The page shows the promotion of that code.
            JsonObject promo = backend.data.getAsJsonArray("promos").get(0).getAsJsonObject();
            Program.find(main.getDialogRouter().getTopBaseFragment().requireView(),
                    promo.get("name").getAsString() + ": " + promo.get("description").getAsString());
        } finally {
            synchronized (backend.data) {
                backend.data.add("trial", before);
            }
            ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
        }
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
