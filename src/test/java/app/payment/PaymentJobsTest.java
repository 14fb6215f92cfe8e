package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonArray;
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

import app.core.ServiceLocator;
import app.model.Resource;
import backend.Backend;
import model.SubscriptionRecord;
import start.Program;
import subscription.SubscriptionRepository;
import subscriptions.BundleSubscriptionManager;

/** Ordering an issue, its payment options, auto-delivery subscriptions and the service's bundles. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The backend's auto-delivery orders (cids) of the device that registered last. */
    private static List<String> orders() {
        synchronized (backend.data) {
            JsonArray devices = backend.data.getAsJsonArray("devices");
            String owner = "d" + devices.get(devices.size() - 1).getAsJsonObject().get("activation-number").getAsString();
            List<String> cids = new ArrayList<>();
            if (backend.data.has("orders")) {
                for (JsonElement order : backend.data.getAsJsonArray("orders")) {
                    if (order.getAsJsonObject().get("owner").getAsString().equals(owner)) {
                        cids.add(order.getAsJsonObject().get("cid").getAsString());
                    }
                }
            }
            return cids;
        }
    }

    /** The cids the local subscriptions table holds. */
    private static List<String> stored() {
        List<String> cids = new ArrayList<>();
        for (SubscriptionRecord record : SubscriptionRepository.queryAll()) {
            cids.add(record.cid);
        }
        return cids;
    }

    /** The auto-download switch of the title's publication details (the "issues" page, as the home's newspaper header opens it). */
    private static View autoDownloadSwitch(Main main, String cid) {
        ServiceLocator.getInstance().getNavigationController().openIssues(main.getDialogRouter(), cid, null, main.getString(R.string.other_issues));
        View[] found = new View[1];
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof app.search.FilterFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null
                && (found[0] = main.getDialogRouter().getTopBaseFragment().requireView().findViewById(R.id.order_cb_subscribe)) != null
                && found[0].isShown()));
        return found[0];
    }

    @Test
    public void theAutoDownloadSwitchOrdersAFreeTitleAndNoPaidOne() {
        Main main = Program.start(backend);

        // The switch on The Morning Ledger's details: the backend holds its order, synced into the local table.
        autoDownloadSwitch(main, "d101").performClick();
        assertTrue(Program.waitFor(() -> stored().equals(List.of("d101"))));
        assertEquals(List.of("d101"), orders());
        main.onBackPressed();

        // Weekly Garden is paid: the backend refuses the order and its details show why in a dialog.
        autoDownloadSwitch(main, "d102").performClick();
        assertTrue(Program.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        Program.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Failed");
        assertEquals(List.of("d101"), orders());
        assertEquals(List.of("d101"), stored());
    }

    @Test
    public void theIssuePagesSubscribeToReadOpensThePaymentOptionsWhereNothingIsSold() {
        Main main = Program.start(backend);

        // Weekly Garden's issue on the home feed opens its page; Subscribe to read asks for the subscription options.
        String date = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.GregorianCalendar(2026, 11, 10).getTime());
        // Weekly Garden's block is the home's last: the home scrolled down until its issue shows.
        Program.scrollTo(main, date);
        Program.click(main, date);
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof issues.IssueFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));
        Program.find(main.getDialogRouter().getTopBaseFragment().requireView(), main.getString(R.string.subscribe_to_read)).performClick();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getTopBaseFragment() instanceof PaymentOptionsFragment
                && main.getDialogRouter().getTopBaseFragment().getView() != null));

        // The service has no bundle and the store prices nothing: no option shows, and nothing starts.
        PaymentOptionsFragment payment = (PaymentOptionsFragment) main.getDialogRouter().getTopBaseFragment();
        assertTrue(Program.waitFor(() -> payment.getViewModel().getPaymentOptions().getValue() instanceof Resource.Loaded));
        RecyclerView list = payment.requireView().findViewById(R.id.oem_bundles_payment_options_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSyncKeepsTheBackendsOrdersOfEveryService() {
        Program.start(backend);
        JsonArray devices = backend.data.getAsJsonArray("devices");
        JsonObject order = new JsonObject();
        order.addProperty("id", "71");
        order.addProperty("cid", "d103");
        order.addProperty("owner", "d" + devices.get(devices.size() - 1).getAsJsonObject().get("activation-number").getAsString());
        // The device's one auto-delivery order on the backend.
        JsonArray orders = new JsonArray();
        orders.add(order);
        // The backend's server threads change its data under this lock while the program's requests run.
        JsonElement before;
        synchronized (backend.data) {
            before = backend.data.remove("orders");
            backend.data.add("orders", orders);
        }
        try {
            // The sync that follows an order: the table holds the backend's orders, and the user has subscriptions.
            SubscriptionRepository.loadSubscriptions().f();
            assertEquals(List.of("d103"), stored());
            assertEquals("Le Matin Exemple", SubscriptionRepository.queryAll().get(0).title);
            assertTrue(ServiceLocator.getInstance().getReaderConfig().preferences.getBoolean("has_subscriptions", false));

            // An order gone from the backend leaves the table at the next sync.
            synchronized (backend.data) {
                orders.remove(order);
            }
            SubscriptionRepository.loadSubscriptions().f();
            assertEquals(List.of(), stored());
            assertFalse(ServiceLocator.getInstance().getReaderConfig().preferences.getBoolean("has_subscriptions", true));
        } finally {
            synchronized (backend.data) {
                backend.data.remove("orders");
                if (before != null) {
                    backend.data.add("orders", before);
                }
            }
        }
    }

    @Test
    public void theCurrentServicesBundlesAndSubscribedBundlesLoad() {
        Program.start(backend);
        BundleSubscriptionManager manager = ((app.di2.AppComponent) app.di2.ComponentHolder.component()).bookmarkProvider.get();

        // The backend's subscription status lists no bundle and the device has no active subscription.
        List<List<Bundle>> loaded = Program.waitFor(() -> java.util.Arrays.asList(manager.bundlesState.s().getData(), manager.secondaryBundlesState.s().getData()),
                both -> !both.contains(null));
        assertTrue(!loaded.contains(null));
        assertEquals(ServiceLocator.getInstance().getServiceManager().getCurrentService(), manager.currentService);
        assertEquals(List.<Bundle>of(), loaded.get(0));
        assertEquals(List.<Bundle>of(), loaded.get(1));
    }
}
