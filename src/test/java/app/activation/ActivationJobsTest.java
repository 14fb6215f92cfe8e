package app.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;
import com.evsanor.pressreader.android.core.net.exception.InvalidResponseException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.push.GcmListener;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.catalog3.NewspaperLoader;
import app.catalog3.TaskCallable2;
import app.core.ServiceLocator;
import app.offline.OfflineQueue;
import app.offline.actions.CollectionAction;
import com.evsanor.pressreader.android.oem.Main;
import store.CollectionStore;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static JsonObject device(String activation) {
        return find(backend.data.getAsJsonArray("devices"), "activation-number", activation);
    }

    private static JsonObject find(com.google.gson.JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String storedActivation(String name) {
        try (Cursor row = ServiceLocator.getInstance().databaseHelper.getDatabase().query("services",
                new String[]{"activation_number"}, "name=?", new String[]{name}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** Answers the legacy commands posted to /NAME with the reply and keeps the posted requests. */
    private static List<String> reply(String name, String response) {
        List<String> posted = new ArrayList<>();
        backend.server.createContext("/" + name, exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><response>" + response + "</response></nd>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return posted;
    }

    @Test
    public void mainRegistersTheDeviceAndStoresItsService() {
        Program.start(backend);
        ServiceLocator locator = ServiceLocator.getInstance();

        Service service = locator.getServiceManager().getCurrentService();
        assertTrue(service.hasDeviceAccount());
        // The backend holds the device under the credentials' user name, with the activation the app stored.
        JsonObject device = device(service.activationNumber);
        assertEquals(locator.generalInfo.userName, device.get("user-name").getAsString());
        assertEquals(service.activationNumber, storedActivation(service.getName()));
        // The service's base URL came from get-base-urls, its subscription status from get-subscription-status.
        assertEquals(backend.url(), service.onlineViewUrl);
        app.model.SubscriptionInfo subscription = Program.waitFor(() -> service.subscriptionInfo, info -> info != null);
        assertTrue(subscription != null);
        assertFalse(subscription.trial);
    }

    @Test
    public void signInWithEmailStoresTheUserAndSignOutRemovesIt() throws Exception {
        Program.start(backend);
        ServiceAuthorizer authorizer = ServiceLocator.getInstance().getDeviceAuthorizationManager();

        Service user = authorizer.authorize(null, "Tablet", " reader@localhost ", "reader");
        assertTrue(user.isRegisteredUser());
        assertEquals("Robin Reader", user.fullName);
        assertEquals("reader@localhost", device(user.activationNumber).get("email").getAsString());
        assertEquals(user.activationNumber, storedActivation(user.getName()));

        authorizer.deauthorize(user, false);
        assertNull(device(user.activationNumber));
        assertNull(storedActivation(user.getName()));
        assertNull(authorizer.serviceStore.getService(user.getName()));

        try {
            authorizer.authorize(null, "Tablet", "reader@localhost", "wrong");
            fail();
        } catch (ResponseException e) {
            assertEquals(102, e.statusCode);
        }
        // A ticket key registers only where the service lists it.
        try {
            authorizer.registerByKey(null, "keyed", "K-1999", "Tablet");
            fail();
        } catch (ResponseException e) {
            assertEquals(101, e.statusCode);
            assertNull(storedActivation("keyed"));
        }
    }

    @Test
    public void registrationStopsAtTheDeviceLimitAndRetriesOn206() throws Exception {
        Program.start(backend);
        ServiceAuthorizer authorizer = ServiceLocator.getInstance().getDeviceAuthorizationManager();
        reply("limit", "<error-code>201</error-code><error-message>Limit reached</error-message><user-activations>"
                + "<activation activation-number='7' client-number='1' client-name='Old Phone' last-active-at='100' created-at='50'/>"
                + "<user-name>3 of 3 devices</user-name></user-activations>");

        try {
            authorizer.registerDevice(backend.url() + "limit", "limited");
            fail();
        } catch (DeviceLimitException e) {
            assertEquals(201, e.statusCode);
            assertEquals("Old Phone", e.devices.get(0).clientName);
            assertEquals("3 of 3 devices", e.limitInfo);
        }

        // 206 asks for another client number: each attempt sends the next one until five are used up.
        List<String> posted = reply("busy", "<error-code>206</error-code><error-message>Try again</error-message>");
        int first = authorizer.credentials.getClientNumber();
        try {
            authorizer.registerDevice(backend.url() + "busy", "busy");
            fail();
        } catch (InvalidResponseException e) {
            assertEquals(5 - first, posted.size());
            assertTrue(posted.get(posted.size() - 1).contains("<client-number>4</client-number>"));
        }
        assertNull(storedActivation("busy"));
    }

    @Test
    public void aPushScheduleTheSyncWorkOnlyWhenSyncIsOn() throws Exception {
        Program.start(backend);
        ServiceLocator locator = ServiceLocator.getInstance();
        WorkManager work = WorkManager.getInstance(locator.appContext);
        GcmListener listener = Robolectric.buildService(GcmListener.class).create().get();

        locator.getReaderConfig().preferences.edit().putBoolean("sync", true).commit();
        listener.onMessageReceived(new RemoteMessage.Builder("app").addData("do-get-messages-only", "1").build());
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork("sync_work").get();
        // A periodic job with no delay may already have been started.
        assertTrue(java.util.EnumSet.of(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING).contains(infos.get(0).getState()));

        locator.getReaderConfig().preferences.edit().putBoolean("sync", false).commit();
        listener.onMessageReceived(new RemoteMessage.Builder("app").addData("do-get-messages-only", "1").build());
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("sync_work").get().get(0).getState());
    }

    @Test
    public void aCollectionDeletedOfflineIsQueuedAndSentLater() throws Exception {
        Program.start(backend);
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        JsonObject trips = new JsonObject();
        trips.addProperty("id", "90");
        trips.addProperty("type", 2);
        synchronized (backend.data) {
            backend.data.getAsJsonArray("collections").add(trips);
        }
        // Known only on this device so far: the deletion waits in the queue (CollectionEditDialog offline).
        CollectionStore store = new CollectionStore();
        com.evsanor.pressreader.android.reading.nativeflow.model.Collection collection =
                new com.evsanor.pressreader.android.reading.nativeflow.model.Collection();
        collection.id = "local-7";
        collection.serverId = -1L;
        store.collections.add(collection);

        new NewspaperLoader(store, collection, 1).call();
        assertTrue(store.collections.isEmpty());
        CollectionAction action;
        try (Cursor row = ServiceLocator.getInstance().databaseHelper.getDatabase().query(OfflineQueue.TABLE,
                null, "service_id=?", new String[]{String.valueOf(service.id)}, null, null, null)) {
            assertTrue(row.moveToFirst());
            action = new CollectionAction(row);
        }
        assertEquals("local-7", action.collectionId);

        // Sent once the service knows the collection as 90: the backend drops it and the queue forgets the action.
        new TaskCallable2(90L, service, action, 2).call();
        assertNull(find(backend.data.getAsJsonArray("collections"), "id", "90"));
        try (Cursor row = ServiceLocator.getInstance().databaseHelper.getDatabase().query(OfflineQueue.TABLE,
                null, null, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }

    @Test
    public void anAccountOfSeveralServicesSignsInOnTheOneChosen() {
        Main main = Program.start(backend);
        JsonObject account = new JsonObject();
        account.addProperty("email", "two@localhost");
        account.addProperty("password", "two");
        com.google.gson.JsonArray services = new com.google.gson.JsonArray();
        for (String name : new String[]{"campus", "city"}) {
            JsonObject service = new JsonObject();
            service.addProperty("name", name);
            service.addProperty("display-name", name.toUpperCase() + " Reader");
            services.add(service);
        }
        account.add("services", services);
        synchronized (backend.data) {
            backend.data.getAsJsonArray("accounts").add(account);
        }
        // As the sign-in's retry does: the session asks for the account's services and offers them.
        ActivationSession session = ServiceLocator.getInstance().getAccounts().createActivationSession(main);
        session.serviceChooser = new ChooserHost(session);
        Service[] chosen = new Service[1];
        session.resultListener = (done, service) -> chosen[0] = service;
        Service deviceAccount = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        session.activate("two@localhost", "two", "Tablet", null);

        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getCount());
        int city = "CITY Reader".equals(list.getItemAtPosition(0)) ? 0 : 1;
        assertEquals("CITY Reader", list.getItemAtPosition(city));
        list.performItemClick(list, city, city);

        assertTrue(Program.waitFor(() -> chosen[0] != null));
        assertEquals("city", chosen[0].getName());
        assertTrue(chosen[0].isRegisteredUser());
        assertEquals(chosen[0].activationNumber, storedActivation("city"));
        assertEquals("two@localhost", device(chosen[0].activationNumber).get("email").getAsString());
        assertNull(storedActivation("campus"));
        // The device's own account gave way, its token kept for the settings' migration to the chosen service.
        assertNull(ServiceLocator.getInstance().getServiceManager().getService(deviceAccount.getName()));
        assertEquals(deviceAccount.getToken(), ServiceLocator.getInstance().getDeviceAuthorizationManager().session.key);
    }

    @Test
    public void aRefusedActivationEndsTheSessionOnce() {
        Main main = Program.start(backend);
        ActivationSession session = ServiceLocator.getInstance().getAccounts().createActivationSession(main);
        int[] results = new int[1];
        session.resultListener = (done, service) -> results[0]++;
        session.activate("reader@localhost", "wrong", "Tablet", "");

        assertTrue(Program.waitFor(() -> results[0] > 0));
        assertEquals(1, results[0]);
    }

    @Test
    public void aShareWaitingForSignInIsSentOnceTheUserSignsIn() throws Exception {
        Main main = Program.start(backend);
        android.view.View root = main.getWindow().getDecorView();
        Program.find(root, "The Morning Ledger");
        transitions.AccountAuthorizer.INSTANCE.pageFactory.pages.put("article", article.ArticleFragment.class);
        app.issue.Article opened = new app.issue.Article();
        opened.id = "6f1d2c1e-0b1a-4c55-9a01-000000000001";
        ((galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0)).onArticleOpened(opened);
        android.view.View details = Program.find(root, "City opens its new library");
        while (!(details instanceof com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView)) {
            details = (android.view.View) details.getParent();
        }

        // Not signed in, a related story's Share asks for the sign-in and waits.
        Program.find(details, "Snow expected over the weekend").performLongClick();
        assertTrue(Program.waitFor(() -> org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof app.article.ContextMenuPopup));
        ListView menu = (ListView) org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        int share = 0;
        while (!menu.getAdapter().getItem(share).toString().equals("Share")) {
            share++;
        }
        menu.performItemClick(null, share, share);
        org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(main);
        assertNull(activity.getNextStartedActivity());

        // Signing in sends it: the chooser gets the story's headline.
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        android.content.Intent[] chooser = new android.content.Intent[1];
        assertTrue(Program.waitFor(() -> (chooser[0] = activity.getNextStartedActivity()) != null));
        android.content.Intent sent = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("Snow expected over the weekend", sent.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    @Test
    public void aCommentIsReportedAndDeletedFromItsMenu() throws Exception {
        Main main = Program.start(backend);
        android.view.View root = main.getWindow().getDecorView();
        Program.find(root, "The Morning Ledger");
        transitions.AccountAuthorizer.INSTANCE.pageFactory.pages.put("article", article.ArticleFragment.class);
        app.issue.Article opened = new app.issue.Article();
        opened.id = "6f1d2c1e-0b1a-4c55-9a01-000000000001";
        ((galvevex.home.HomeFragment) main.getRouter().getChildFragmentManager().getFragments().get(0)).onArticleOpened(opened);
        Program.find(root, "City opens its new library").getRootView().findViewById(com.evsanor.pdi.android.hc.R.id.stats_comments_parent).performClick();

        app.comments.CommentsDialog[] dialog = new app.comments.CommentsDialog[1];
        assertTrue(Program.waitFor(() -> (dialog[0] = (app.comments.CommentsDialog) main.getRouter().getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof app.comments.CommentsDialog).findFirst().orElse(null)) != null));

        // The comment's menu: Report, then the third reason.
        android.view.View row = (android.view.View) Program.find(dialog[0].getView(), "The roof garden is worth the queue.").getParent();
        row.findViewById(com.evsanor.pdi.android.hc.R.id.comment_more).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(4));
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(reasons, 2, 2);

        assertTrue(Program.waitFor(() -> {
            synchronized (backend.data) {
                return backend.data.has("abuse-reports") && backend.data.getAsJsonArray("abuse-reports").size() == 1;
            }
        }));
        synchronized (backend.data) {
            JsonObject report = backend.data.getAsJsonArray("abuse-reports").get(0).getAsJsonObject();
            assertEquals("100", report.get("commentId").getAsString());
            assertEquals("6f1d2c1e-0b1a-4c55-9a01-000000000001", report.get("articleId").getAsString());
            assertEquals("Harassment", report.get("action").getAsString());
        }

        // The menu's Delete, confirmed: the backend drops the comment and the thread no longer shows it.
        row.findViewById(com.evsanor.pdi.android.hc.R.id.comment_more).performClick();
        popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertTrue(Program.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Program.waitFor(() -> {
            java.util.ArrayList<android.view.View> shown = new java.util.ArrayList<>();
            dialog[0].getView().findViewsWithText(shown, "The roof garden is worth the queue.", android.view.View.FIND_VIEWS_WITH_TEXT);
            return shown.isEmpty();
        }));
        synchronized (backend.data) {
            assertEquals(0, backend.data.getAsJsonArray("comments").size());
        }
    }
}
