package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.oem.Main;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account2.AccountState;
import androidx.appcompat.app.AlertDialog;

import app.account2.AuthorizationFragment;
import backend.Backend;
import start.Program;

/** The account jobs as a user reaches them: Main's "account" button, the sign-in button, the sign-in dialog. */
// The sign-in test leaves the user signed in for the rest of the class, so it runs after the others (by name).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the sign-in dialog from the navigation bar's account button. */
    private static AuthorizationFragment openSignIn(Main main) {
        main.findViewById(R.id.navigation_account).performClick();
        Program.click(main, "Sign in");
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        return (AuthorizationFragment) main.getDialogRouter().getTopBaseFragment();
    }

    /** An anonymous reader's More, Bookmarks opens the sign-in dialog; signed in there by e-mail, the bookmarks page lists the read-later story. */
    @Test
    public void anAnonymousReadersBookmarksAskToSignInAndThenListTheReadLaterStory() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Bookmarks");
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        AuthorizationFragment dialog = (AuthorizationFragment) main.getDialogRouter().getTopBaseFragment();
        Program.find(dialog.requireView(), "Continue with Email").performClick();
        android.view.View authorize = dialog.requireView().findViewById(R.id.authorization_btn_authorize);
        assertTrue(Program.waitFor(() -> authorize.isShown() && authorize.getHeight() > 0));
        try {
            signIn(dialog, "reader@localhost", "reader");
            assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof bookmarks.BookmarksFragment
                    && main.getRouter().getTopBaseFragment().getView() != null));
            bookmarks.BookmarksFragment page = (bookmarks.BookmarksFragment) main.getRouter().getTopBaseFragment();
            android.view.View story = Program.find(page.list, "City opens its new library");
            // The story's row is of a size, with the sign-in gone from the dialog router over the page and the status view hidden.
            assertTrue(Program.waitFor(() -> story.getWidth() > 0 && story.getHeight() > 0
                    && main.getDialogRouter().getTopBaseFragment() == null && !page.statusView.isShown()));
        } finally {
            app.core.ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(
                    app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService(), false);
        }
    }

    /** An anonymous reader's "Save" in an article's menu opens the sign-in dialog; once signed in there, the article is saved. */
    @Test
    public void anArticlesSaveAsksAnAnonymousReaderToSignInAndThenSavesTheArticle() {
        Main main = Program.start(backend);
        android.view.View root = main.getWindow().getDecorView();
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
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        AuthorizationFragment dialog = (AuthorizationFragment) main.getDialogRouter().getTopBaseFragment();

        signIn(dialog, "reader@localhost", "reader");
        try {
            // Signed in, the Save goes on: with page sets on (the shipped configuration) it asks for the collection.
            assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialogs.CollectionEditDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            app.dialogs.CollectionEditDialog collections = (app.dialogs.CollectionEditDialog) ShadowDialog.getLatestDialog();
            Program.find(collections.bookmarks, "Read later").performClick();
            collections.doneButton.performClick();
            assertTrue(Program.waitFor(() -> savedToReadLater("6f1d2c1e-0b1a-4c55-9a01-000000000002")));
        } finally {
            // The sign-in test that follows starts from an anonymous reader.
            app.core.ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(
                    app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService(), false);
        }
    }

    private static boolean savedToReadLater(String articleId) {
        // The backend's server threads change its data under this lock.
        synchronized (backend.data) {
            return backend.data.getAsJsonArray("collections").get(0).toString().contains("\"id\":\"" + articleId + "\"");
        }
    }

    /** The sign-in dialog's "Sign up" opens the form; an e-mail without a domain is refused there, a valid form creates the account. */
    @Test
    public void createAccountFromTheSignInDialogStoresTheAccountAtTheBackend() {
        Main main = Program.start(backend);
        android.widget.Button signUp = openSignIn(main).requireView().findViewById(R.id.authorization_btn_signup);
        assertEquals("Sign up", signUp.getText().toString());
        signUp.performClick();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.registration.CreateAccountFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        android.view.View form = main.getDialogRouter().getTopBaseFragment().requireView();
        android.widget.EditText email = form.findViewById(R.id.user_email);
        ((android.widget.EditText) form.findViewById(R.id.user_first_name)).setText("Ann");
        ((android.widget.EditText) form.findViewById(R.id.user_last_name)).setText("Lee");
        ((android.widget.EditText) form.findViewById(R.id.user_pwd)).setText("secret1");
        email.setText("ann@localhost");
        form.findViewById(R.id.create_account_process_button).performClick();
        assertEquals("Invalid e-mail address", String.valueOf(email.getError()));
        assertFalse(backend.data.getAsJsonArray("accounts").toString().contains("ann@"));

        email.setText("ann@reader.test");
        form.findViewById(R.id.create_account_process_button).performClick();
        assertTrue(Program.waitFor(() -> !(main.getDialogRouter().getTopBaseFragment() instanceof app.registration.CreateAccountFragment)));
        assertTrue(backend.data.getAsJsonArray("accounts").toString()
                .contains("{\"email\":\"ann@reader.test\",\"password\":\"secret1\",\"first-name\":\"Ann\",\"last-name\":\"Lee\"}"));

        // The same e-mail again: the backend refuses it, the form stays and says why.
        openSignIn(main).requireView().findViewById(R.id.authorization_btn_signup).performClick();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.registration.CreateAccountFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        android.view.View again = main.getDialogRouter().getTopBaseFragment().requireView();
        ((android.widget.EditText) again.findViewById(R.id.user_first_name)).setText("Ann");
        ((android.widget.EditText) again.findViewById(R.id.user_last_name)).setText("Lee");
        ((android.widget.EditText) again.findViewById(R.id.user_pwd)).setText("other2");
        ((android.widget.EditText) again.findViewById(R.id.user_email)).setText("ann@reader.test");
        again.findViewById(R.id.create_account_process_button).performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        Program.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "An account with this e-mail exists");
        assertTrue(main.getDialogRouter().getTopBaseFragment() instanceof app.registration.CreateAccountFragment);
        synchronized (backend.data) {
            assertFalse(backend.data.getAsJsonArray("accounts").toString().contains("other2"));
        }
    }

    /** An article's menu (long press on a related story) has "Font size": its panel's bar moves the reader's font size a level. */
    @Test
    public void fontSizePanelFromAnArticlesMenuMovesTheFontSizeLevel() {
        Main main = Program.start(backend);
        android.view.View root = main.getWindow().getDecorView();
        Program.find(root, "The Morning Ledger");
        app.issue.Article article = new app.issue.Article();
        article.id = "6f1d2c1e-0b1a-4c55-9a01-000000000001";
        ((galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0)).onArticleOpened(article);
        Program.find(root, "City opens its new library");
        Program.find(root, "Snow expected over the weekend").performLongClick();
        assertTrue(Program.waitFor(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof app.article.ContextMenuPopup));
        android.widget.ListView menu = (android.widget.ListView) org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        int font = 0;
        while (!menu.getAdapter().getItem(font).toString().equals("Font size")) {
            font++;
        }
        menu.performItemClick(null, font, font);
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.widget.SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.font_size_bar);
        int level = app.core.ServiceLocator.getInstance().getReaderConfig().getFontSizeLevel();
        assertEquals(5 + level, bar.getProgress());

        // A drag to the end moves the size one level up, and the bar stays where the new level is.
        org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 10, true);
        assertEquals(level + 1, app.core.ServiceLocator.getInstance().getReaderConfig().getFontSizeLevel());
        assertEquals(6 + level, bar.getProgress());
    }

    /**
     * The sign-in dialog opens on its providers' page, over the Account page that it covers; "Continue with Email" turns
     * it to the e-mail form, back closes it.
     */
    @Test
    public void onboardingPageListsTheProvidersAndEmailTurnsToTheSignInForm() {
        Main main = Program.start(backend);
        AuthorizationFragment dialog = openSignIn(main);
        android.view.View authorize = dialog.requireView().findViewById(R.id.authorization_btn_authorize);
        assertFalse(authorize.isShown());
        // The providers' page covers the Account page beneath: none of its texts (its "Sign in") shows through.
        android.view.View account = main.getRouter().getTopBaseFragment().requireView();
        Program.find(account, "Sign in");
        assertTrue(Program.covers(dialog.requireView(), account));
        Program.find(dialog.requireView(), "Continue with Email").performClick();
        assertTrue(Program.waitFor(authorize::isShown));

        // The toolbar's back closes the dialog without signing in.
        dialog.requireView().findViewById(R.id.dialog_back).performClick();
        assertTrue(Program.waitFor(() -> !dialog.isAdded()));
    }

    /** The client file's outside provider has its button too; the backend's outside sign-in refuses, and the dialog says so. */
    @Test
    public void onboardingPageOutsideProviderShowsTheRefusal() {
        Main main = Program.start(backend);
        assertTrue(Program.waitFor(() -> app.core.ServiceLocator.getInstance().getMediaProfiles().getProvider("library") != null));
        AuthorizationFragment dialog = openSignIn(main);
        Program.find(dialog.requireView(), "Continue with Library").performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Program.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "HTTP 403 from ExternalAuth/AuthorizeToken");
        assertTrue(dialog.isAdded());
    }

    @Test
    public void passwordRecoverySucceedsForTheDataSetsAccountAndFailsForAnUnknownOne() {
        Main main = Program.start(backend);
        AuthorizationFragment dialog = openSignIn(main);
        dialog.requireView().findViewById(R.id.authorization_btn_recovery).performClick();
        TextInputLayout name = dialog.requireView().findViewById(R.id.recovery_user_name);
        name.getEditText().setText("nobody@localhost");
        dialog.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        assertTrue(Program.waitFor(() -> dialog.getViewModel().state.getValue() instanceof AccountState.RecoveryStateError));

        name.getEditText().setText("reader@localhost");
        dialog.requireView().findViewById(R.id.recovery_btn_recovery).performClick();
        Object state = Program.waitFor(() -> dialog.getViewModel().state.getValue(), value -> value instanceof AccountState.RecoveryStateSuccess);
        assertTrue(state instanceof AccountState.RecoveryStateSuccess);
        assertEquals("reader@localhost", ((AccountState.RecoveryStateSuccess) state).userName);
    }

    /** Types the e-mail, password and device name into the sign-in form, signs in and accepts the consent dialog. */
    private static android.app.Dialog signIn(AuthorizationFragment dialog, String email, String password) {
        ((TextInputLayout) dialog.requireView().findViewById(R.id.authorization_user_name)).getEditText().setText(email);
        ((TextInputLayout) dialog.requireView().findViewById(R.id.authorization_password)).getEditText().setText(password);
        ((TextInputLayout) dialog.requireView().findViewById(R.id.authorization_client_name)).getEditText().setText("My Phone");
        dialog.requireView().findViewById(R.id.authorization_btn_authorize).performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return consent;
    }

    private static boolean deviceOf(String email) {
        // The backend's server threads change its data under this lock.
        synchronized (backend.data) {
            return backend.data.getAsJsonArray("devices").toString().contains("\"email\":\"" + email + "\"");
        }
    }

    @Test
    public void signInWithAWrongPasswordShowsTheErrorAndWithTheRightOneSignsTheUserIn() {
        Main main = Program.start(backend);
        AuthorizationFragment dialog = openSignIn(main);
        android.app.Dialog consent = signIn(dialog, "reader@localhost", "wrong");
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != consent && ShadowDialog.getLatestDialog().isShowing()));
        Program.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.error_user_authorization));
        assertFalse(deviceOf("reader@localhost"));
        ShadowDialog.getLatestDialog().dismiss();

        com.evsanor.pressreader.android.core.Service device = app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService();
        signIn(dialog, "reader@localhost", "reader");
        assertTrue(Program.waitFor(() -> deviceOf("reader@localhost") && !dialog.isAdded()));
        // The device's own account gave way to the user's, its token kept for carrying its settings over.
        assertEquals(device.getToken(), app.core.ServiceLocator.getInstance().getDeviceAuthorizationManager().session.key);
        assertTrue(app.core.ServiceLocator.getInstance().getServiceManager().getService(device.getName()).isSignedIn());
        // The account screen that the sign-in started from hides its sign-in block.
        assertTrue(Program.waitFor(() -> main.findViewById(R.id.sign_in_block) != null
                && main.findViewById(R.id.sign_in_block).getVisibility() == android.view.View.GONE));
    }

    /** Runs after the sign-in: the account screen shows the news and promo switches, each sent to the backend. */
    @Test
    public void theSignedInAccountScreenKeepsASwitchTheBackendTookAndRevertsOneItRefused() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_account).performClick();
        assertTrue(Program.waitFor(() -> main.findViewById(R.id.news_digest_switch) != null && main.findViewById(R.id.news_digest_switch).isShown()));
        androidx.appcompat.widget.SwitchCompat news = main.findViewById(R.id.news_digest_switch);
        androidx.appcompat.widget.SwitchCompat promo = main.findViewById(R.id.promo_switch);
        news.performClick();
        app.account2.SocialSettingsViewModel model = ((app.account2.SocialSettingsFragment) androidx.fragment.app.FragmentManager
                .findFragment(news)).getViewModel();
        assertTrue(Program.waitFor(() -> model.newsEnabled));
        assertTrue(news.isChecked());

        // Without the account at the backend the update is refused, and the switch goes back.
        com.google.gson.JsonArray accounts = backend.data.getAsJsonArray("accounts");
        com.google.gson.JsonElement reader;
        synchronized (backend.data) {
            reader = accounts.remove(0);
        }
        try {
            promo.performClick();
            assertTrue(Program.waitFor(() -> !promo.isChecked()));
            assertFalse(model.promoEnabled);
        } finally {
            synchronized (backend.data) {
                accounts.add(reader);
            }
        }
    }

    /** Runs after the sign-in: the account screen's personal info shows the account's e-mail, and Save stores a new one. */
    @Test
    public void theSignedInUserChangesTheEMailInPersonalInfo() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_account).performClick();
        Program.click(main, "Personal info");
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.EditText email = dialog.findViewById(R.id.user_email);
        assertTrue(Program.waitFor(() -> "reader@localhost".equals(email.getText().toString())));

        email.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("This field cannot be empty", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.til_email)).getError()));

        email.setText("robin@reader.test");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> !dialog.isShowing()));
        assertTrue(backend.data.getAsJsonArray("accounts").toString().contains("\"email\":\"robin@reader.test\""));
    }

    /** Runs after the sign-in: change password refuses a wrong current password with the backend's message, and stores a new one. */
    @Test
    public void theSignedInUserChangesThePassword() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_account).performClick();
        Program.click(main, "Change password");
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout current = dialog.findViewById(R.id.til_current_password);
        ((TextInputLayout) dialog.findViewById(R.id.til_new_password)).getEditText().setText("garden");
        current.getEditText().setText("wrong");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        assertEquals("HTTP 403 from v1/accounts/current/password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(backend.data.getAsJsonArray("accounts").toString().contains("\"password\":\"reader\""));

        current.getEditText().setText("reader");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> !dialog.isShowing()));
        assertTrue(backend.data.getAsJsonArray("accounts").toString().contains("\"password\":\"garden\""));
    }

    /** Runs after the sign-in: the change-password form's content height is that of its toolbar and its fields together. */
    @Test
    public void theSignedInUsersChangePasswordFormGivesItsContentHeight() {
        Main main = Program.start(backend);
        main.findViewById(R.id.navigation_account).performClick();
        Program.click(main, "Change password");
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        android.view.View view = ShadowDialog.getLatestDialog().findViewById(R.id.til_current_password);
        while (!(view instanceof com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView))
            view = (android.view.View) view.getParent();
        com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView form = (com.evsanor.pressreader.android.accounts.settings.view.ChangePasswordView) view;
        assertTrue(Program.waitFor(() -> form.getHeight() > 0));
        assertEquals(form.getHeight(), form.getContentHeight());
    }
}
