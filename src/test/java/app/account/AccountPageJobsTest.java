package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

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

import app.account2.AuthorizationFragment;
import app.core.ServiceLocator;
import backend.Backend;
import start.Program;

/** The signed-in reader's Account tab: its subscriptions, its rows, and the account page with the accounts panel. */
// The first test (by name) signs in and out, the second signs in again; the account is deleted by the last test.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AccountPageJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Starts the program on the Account tab, signing in from its sign-in dialog unless the reader is signed in already. */
    private static Main signedIn() {
        Main main = Program.start(backend);
        if (!ServiceLocator.getInstance().getServiceManager().getCurrentService().isSignedIn()) {
            main.findViewById(R.id.navigation_account).performClick();
            Program.click(main, "Sign in");
            assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                    && main.getDialogRouter().getTopBaseFragment().getView() != null));
            signIn(main.getDialogRouter().getTopBaseFragment().requireView());
        } else {
            main.findViewById(R.id.navigation_account).performClick();
        }
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.observers.AccountSettingsFragment
                && main.getRouter().getTopBaseFragment().getView() != null));
        return main;
    }

    /** Fills the sign-in form, signs in, accepts the consent and waits until the reader's service is the current one. */
    private static void signIn(View dialog) {
        ((TextInputLayout) dialog.findViewById(R.id.authorization_user_name)).getEditText().setText("reader@localhost");
        ((TextInputLayout) dialog.findViewById(R.id.authorization_password)).getEditText().setText("reader");
        ((TextInputLayout) dialog.findViewById(R.id.authorization_client_name)).getEditText().setText("My Phone");
        dialog.findViewById(R.id.authorization_btn_authorize).performClick();
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> deviceOf("reader@localhost") && ServiceLocator.getInstance().getServiceManager().getCurrentService() != null
                && ServiceLocator.getInstance().getServiceManager().getCurrentService().isSignedIn()));
    }

    private static boolean deviceOf(String email) {
        // The backend's server threads change its data under this lock.
        synchronized (backend.data) {
            return backend.data.getAsJsonArray("devices").toString().contains("\"email\":\"" + email + "\"");
        }
    }

    private static boolean hasOrder(String cid) {
        synchronized (backend.data) {
            return backend.data.has("orders") && backend.data.getAsJsonArray("orders").toString().contains("\"cid\":\"" + cid + "\"");
        }
    }

    private static boolean hasBundle(String id) {
        synchronized (backend.data) {
            return backend.data.getAsJsonArray("accounts").toString().contains("\"bundle-id\":\"" + id + "\"");
        }
    }

    /** Taps the text's row and answers its confirmation dialog with the button given. */
    private static void confirm(Main main, String row, int button) {
        Program.click(main, row);
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The bundle of the free title shows as a block; its auto-download switch orders the title's delivery and deletes it again. */
    @Test
    public void aSubscriptionsAutoDownloadSwitchOrdersAndDeletesTheTitlesDelivery() {
        Main main = signedIn();
        View root = main.getWindow().getDecorView();
        View page = main.getRouter().getTopBaseFragment().requireView();
        Program.find(page, "The Morning Ledger");
        Program.find(root, "1 month");
        SwitchCompat autoDownload = (SwitchCompat) ((View) Program.find(root, "Auto-download").getParent()).findViewById(R.id.switch_view);
        assertFalse(autoDownload.isChecked());

        app.observers.AccountSettingsFragment account = (app.observers.AccountSettingsFragment) main.getRouter().getTopBaseFragment();
        Program.click(main, "Auto-download");
        // The switch follows the orders stored once the server took the new one.
        assertTrue(Program.waitFor(() -> hasOrder("d101") && account.subscriptionViewModel.autoDeliveries.getValue() != null
                && !account.subscriptionViewModel.autoDeliveries.getValue().getData().isEmpty()));
        assertTrue(autoDownload.isChecked());

        Program.click(main, "Auto-download");
        assertTrue(Program.waitFor(() -> !hasOrder("d101") && !autoDownload.isChecked()));

        // Cancel asks first; past Yes the purchase is billing's, which isn't here: nothing changes.
        Program.click(main, "Cancel subscription");
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Program.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Are you sure?");
        android.app.Dialog cancel = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) cancel).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> !cancel.isShowing()));
        assertTrue(hasBundle("ledger-monthly"));
    }
    /** Opens the account page from the Account tab's Manage account and waits for the signed-in service's page. */
    private static account.HomeFragment accountPage(Main main) {
        Program.click(main, "Manage account");
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof account.AccountFragment
                && main.getRouter().getTopBaseFragment().getChildFragmentManager().findFragmentById(R.id.account_home) != null));
        return (account.HomeFragment) main.getRouter().getTopBaseFragment().getChildFragmentManager().findFragmentById(R.id.account_home);
    }

    private static com.google.gson.JsonObject readersSettings() {
        synchronized (backend.data) {
            return backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("notification-settings");
        }
    }

    /**
     * The account page's rows: Notifications and Offers and promotions are sent and kept, Refresh builds the page
     * again, Local store opens the sign-in for a local store and Edit the service's edit page.
     */
    @Test
    public void bAccountPagesRowsSendTheSettingsRefreshAndOpenTheirPages() {
        Main main = signedIn();
        account.HomeFragment page = accountPage(main);
        Program.click(main, "Notifications");
        assertTrue(Program.waitFor(() -> readersSettings() != null && readersSettings().has("notifications")
                && readersSettings().get("notifications").getAsBoolean()));
        assertTrue(page.notificationsEnabled);

        Program.click(main, "Offers and promotions");
        assertTrue(Program.waitFor(() -> readersSettings().get("isEmailCampaignDisabled").getAsBoolean()
                && ServiceLocator.getInstance().getUserSettings().preferences.getBoolean("promo", false)));

        // Refresh: the accounts panel is built again and the service's page with it.
        page.requireView().findViewById(R.id.account_refresh_button).performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment().getChildFragmentManager().findFragmentById(R.id.account_home) != page));
        account.HomeFragment again = (account.HomeFragment) main.getRouter().getTopBaseFragment().getChildFragmentManager().findFragmentById(R.id.account_home);
        assertTrue(Program.waitFor(() -> again.getView() != null));
        // The settings stored show on the page built again.
        assertTrue(((com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView) again.requireView().findViewById(R.id.promo_row)).getCheckBox().isChecked());

        Program.click(main, "Edit");
        assertTrue(Program.waitFor(() -> main.getRouter().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof editing.EditServiceFragment && f.isResumed()
                        && f.requireArguments().getLong("service_id") == again.service.id)));
        main.onBackPressed();

        // Local store asks to sign in for the local store; leaving the sign-in opens the local store's page.
        Program.click(main, "Local store");
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        assertTrue(((AuthorizationFragment) main.getDialogRouter().getTopBaseFragment()).getViewModel().toLocalServices);
        ((AuthorizationFragment) main.getDialogRouter().getTopBaseFragment()).requireView().findViewById(R.id.dialog_back).performClick();
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof hub.HubFragment));
    }

    /**
     * Signed in from the Account tab, the tab shows the account's rows and subscription at once. Manage account opens
     * the account page: the accounts panel lists the reader's service, whose page sends the news digest choice; Sign
     * out there unregisters the device, the panel drops the service, and back on the tab the sign-in block shows.
     */
    @Test
    public void aManageAccountListsTheServiceKeepsTheNewsDigestAndSignsOut() {
        Main main = signedIn();
        View page = main.getRouter().getTopBaseFragment().requireView();
        Program.find(page, "Personal info");
        Program.find(page, "The Morning Ledger");
        Program.click(main, "Manage account");
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof account.AccountFragment));
        android.widget.ListView panel = (android.widget.ListView) ((account.AccountFragment) main.getRouter().getTopBaseFragment()).accountsFragment.getView();
        account.AccountsFragment accounts = ((account.AccountFragment) main.getRouter().getTopBaseFragment()).accountsFragment;
        com.evsanor.pressreader.android.core.Service reader = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        assertTrue(Program.waitFor(() -> panel.getCount() > 0 && accounts.items.get(0).service == reader));
        assertEquals(reader.getDisplayName(), accounts.items.get(0).title);

        Program.click(main, "News digest");
        assertTrue(Program.waitFor(() -> {
            synchronized (backend.data) {
                return backend.data.getAsJsonArray("accounts").toString().contains("\"isSmsCampaignDisabled\":true");
            }
        }));
        assertTrue(Program.waitFor(() -> ServiceLocator.getInstance().getUserSettings().preferences.getBoolean("newsdigest", false)));

        Program.click(main, "Sign out");
        // The reader's device is unregistered and the service goes; the device registers its own account again at
        // once, and the panel is built again with that one.
        assertTrue(Program.waitFor(() -> !deviceOf("reader@localhost") && accounts.items.stream().noneMatch(item -> item.service == reader)));
        com.evsanor.pressreader.android.core.Service device = ServiceLocator.getInstance().getServiceManager().getService(reader.getName());
        assertTrue(device.hasDeviceAccount());
        assertTrue(accounts.items.get(0).service == device);
        synchronized (backend.data) {
            assertTrue(backend.data.getAsJsonArray("devices").toString().contains("{\"activation-number\":\"" + device.activationNumber
                    + "\",\"user-name\":\"" + ServiceLocator.getInstance().generalInfo.userName + "\"}"));
        }
        // Manage account cleared the back stack: back on the Account tab from its button.
        main.findViewById(R.id.navigation_account).performClick();
        assertTrue(Program.waitFor(() -> main.findViewById(R.id.sign_in_block) != null && main.findViewById(R.id.sign_in_block).isShown()));
        assertFalse(main.findViewById(R.id.personal_info_button).isShown());
    }

    /** A paid issue's order opens its payment options, where nothing is sold; signing in from there comes back to the page, which reads the account and its options again. */
    @Test
    public void aPaymentPagesSignInComesBackToItsOptions() {
        Main main = Program.start(backend);
        // Weekly Garden's issue on the home feed, then its page's Open: the backend answers that it is to be bought.
        String date = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.GregorianCalendar(2026, 11, 10).getTime());
        // Weekly Garden's block is the home's last: the home scrolled down until its issue shows.
        Program.scrollTo(main, date);
        Program.click(main, date);
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof issues.IssueFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        Program.find(main.getDialogRouter().getTopBaseFragment().requireView(), main.getString(R.string.menu_issue_open)).performClick();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.payment.PaymentOptionsFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        app.payment.PaymentOptionsFragment payment = (app.payment.PaymentOptionsFragment) main.getDialogRouter().getTopBaseFragment();
        assertEquals("d102", payment.getViewModel().getArgs().getGetIssuesResult().values.get("cid"));
        assertEquals(null, payment.getViewModel().getAccountState().getValue());
        // The options loaded: the service has no bundle and the store prices nothing, so no option shows and nothing is bought.
        assertTrue(Program.waitFor(() -> payment.getViewModel().getPaymentOptions().getValue() instanceof app.model.Resource.Loaded));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) payment.requireView().findViewById(R.id.oem_bundles_payment_options_list)).getAdapter().getItemCount());
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        Program.click(main, main.getString(R.string.sign_in_to_buy));
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof AuthorizationFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        signIn(main.getDialogRouter().getTopBaseFragment().requireView());

        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() == payment && payment.getView() != null
                && Boolean.FALSE.equals(payment.getViewModel().getAccountState().getValue())
                && payment.getViewModel().getPaymentOptions().getValue() instanceof app.model.Resource.Loaded));
    }

    /** Reload offline store asks, then works behind a progress dialog; Delete account asks, then the backend holds the account no more. */
    @Test
    public void cDeleteAccountRemovesItAtTheBackend() {
        Main main = signedIn();
        confirm(main, "Reload offline store", AlertDialog.BUTTON_POSITIVE);
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(Program.waitFor(() -> !progress.isShowing()));

        confirm(main, "Delete account", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(backend.data.getAsJsonArray("accounts").toString().contains("reader@localhost"));
        confirm(main, "Delete account", AlertDialog.BUTTON_POSITIVE);
        assertTrue(Program.waitFor(() -> {
            synchronized (backend.data) {
                return !backend.data.getAsJsonArray("accounts").toString().contains("reader@localhost");
            }
        }));
    }

    /** Offline, turning the free title's auto-download off can't delete its delivery: a toast says so, the backend keeps it. */
    @Test
    public void bAutoDownloadSwitchOfflineSaysTheDeliveryWasNotDeleted() {
        Main main = signedIn();
        Program.find(main.getWindow().getDecorView(), "1 month");
        app.observers.AccountSettingsFragment account = (app.observers.AccountSettingsFragment) main.getRouter().getTopBaseFragment();
        Program.click(main, "Auto-download");
        assertTrue(Program.waitFor(() -> hasOrder("d101") && account.subscriptionViewModel.autoDeliveries.getValue() != null
                && !account.subscriptionViewModel.autoDeliveries.getValue().getData().isEmpty()));

        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        try {
            Program.click(main, "Auto-download");
            assertTrue(Program.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(main.getString(R.string.error_contacting_server))));
            assertTrue(hasOrder("d101"));
        } finally {
            org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(network);
        }
    }
}
