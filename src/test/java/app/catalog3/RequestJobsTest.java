package app.catalog3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import app.catalog.Newspaper;
import app.core.ServiceLocator;
import app.favorites.FavoritesManager;
import app.gifts.GiftHandler;
import app.model.SubscriptionInfo;
import backend.Backend;
import start.Program;

@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static Service start() {
        Program.start(backend);
        return ServiceLocator.getInstance().getServiceManager().getCurrentService();
    }

    /** Answers the legacy commands posted to /NAME with the reply. */
    private static void reply(String name, String response) {
        backend.server.createContext("/" + name, exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><nd><response>" + response + "</response></nd>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void aLegacyCommandFailsOverToTheNextServer() {
        Service service = start();
        // The servers that the service locator lists by mode are the failover list. The one in use refuses
        // connections, and so does the next test mode; the ping moves on to one that answers. The productive
        // server stays up, and the program's own requests keep to the backend meanwhile and never fail over.
        String serverUrl = service.serverUrl;
        service.serverUrl = backend.url() + "services";
        assertTrue(List.of(ServiceRequest.getServerKeys()).containsAll(List.of("Productive", "test/dq", "test/devuser", "test/qa")));
        DefaultServerSelector selector = (DefaultServerSelector) ServiceRequest.serverManager;
        ServiceRequest.serverUrls.put("test/dq", "http://127.0.0.1:1/services");
        ServiceRequest.serverUrls.put("test/devuser", "http://127.0.0.1:1/services");
        ServiceRequest.serverUrls.put("test/qa", backend.url() + "services");
        try {
            ServiceRequest.currentServer = "test/dq";
            assertTrue(new ConnectivityChecker(ServiceLocator.getInstance().getAppConfiguration()).pingService(null, 10000));
            assertTrue(selector.tried.contains("test/dq"));
            // With no server left to try, the failure reaches the caller.
            ServiceRequest.currentServer = "test/dq";
            selector.tried.addAll(List.of(ServiceRequest.getServerKeys()));
            assertFalse(new ConnectivityChecker(ServiceLocator.getInstance().getAppConfiguration()).pingService(null, 2000));
        } finally {
            ServiceRequest.serverUrls.put("test/dq", "test/dq/services");
            ServiceRequest.serverUrls.put("test/devuser", "test/devuser-dq/services");
            ServiceRequest.serverUrls.put("test/qa", "test/qa/services");
            ServiceRequest.currentServer = null;
            selector.tried.clear();
            service.serverUrl = serverUrl;
        }
    }

    @Test
    public void theSubscriptionStatusReadsItsAttributes() throws Exception {
        Service service = start();
        reply("status", "<account-status subscription-id='s-1' subscription-plan='Premium' subscription-status='2'"
                + " remaining-free-credits='3' trial='1' initialFreeTrial='1' expiration-date='2027-01-31'"
                + " is-unlimited-account='0' premium-product-id='p.month'/>");
        service.serverUrl = backend.url() + "status";

        SubscriptionInfo status = SubscriptionStatusLoader.loadStatus(service);
        assertEquals("Premium", status.plan);
        assertEquals(2, status.status);
        assertEquals(3, status.remainingFreeCredits);
        assertTrue(status.trial && status.initialFreeTrial);
        assertFalse(status.unlimited);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2027-01-31"), status.expirationDate);
        assertEquals("p.month", status.premiumProductId);
        assertEquals(status, service.subscriptionInfo);
        service.serverUrl = null;
    }

    @Test
    public void aFreeTrialIsOfferedOnlyToASignedInAccount() throws Exception {
        start();
        synchronized (backend.data) {
            backend.data.getAsJsonObject("trial").addProperty("eligible", true);
        }
        TrialEligibilityLoader loader = new TrialEligibilityLoader(ServiceLocator.getInstance().getServiceManager());
        assertFalse(loader.getEligibility().blockingGet().eligible);

        JsonObject account = new JsonObject();
        account.addProperty("email", "trial@localhost");
        account.addProperty("password", "trial");
        synchronized (backend.data) {
            backend.data.getAsJsonArray("accounts").add(account);
        }
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "trial@localhost", "trial");
        assertTrue(loader.fetchEligibility(user).blockingGet().eligible);
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
        synchronized (backend.data) {
            backend.data.getAsJsonObject("trial").addProperty("eligible", false);
        }
    }

    @Test
    public void anArticleLoadsForTheReader() {
        Service service = start();
        JsonObject article = backend.data.getAsJsonArray("titles").get(0).getAsJsonObject().getAsJsonArray("issues")
                .get(0).getAsJsonObject().getAsJsonArray("articles").get(0).getAsJsonObject();

        // The reader's article parser (app.parser.ArticleParser) reads the id and language only.
        assertEquals(article.get("id").getAsString(),
                ArticleApi.loadArticle(service, article.get("id").getAsString()).blockingGet().id);
    }

    @Test
    public void theServiceConfigAndImageHostAreRead() throws Exception {
        Service service = start();
        Map config = (Map) new ConfigTask(service, 0).call();
        for (Map.Entry<String, JsonElement> entry : backend.data.getAsJsonObject("config").entrySet()) {
            assertEquals(entry.getValue().getAsString(), config.get(entry.getKey()));
        }
        assertEquals(backend.url() + "images/", ImageUrls.getImagesUrl(service).blockingGet());
    }

    @Test
    public void searchHistoryIsListedAndCleared() {
        start();
        synchronized (backend.data) {
            backend.data.add("search-history", new com.google.gson.JsonArray());
            backend.data.getAsJsonArray("search-history").add("snow");
            backend.data.getAsJsonArray("search-history").add("library");
        }

        List history = SearchApi.getHistory("sn", 0, 10).blockingGet();
        assertEquals(1, history.size());
        assertEquals("snow", ((app.search.SearchTerm) history.get(0)).text);
        SearchApi.removeHistory(0).blockingAwait();
        assertEquals(0, backend.data.getAsJsonArray("search-history").size());
    }

    @Test
    public void aFavouriteTitleIsStoredForTheService() {
        Service service = start();
        FavoritesManager favorites = new FavoritesManager(6);
        Newspaper newspaper = new Newspaper();
        newspaper.cid = "d101";

        favorites.setFavorite(service, newspaper, true).blockingAwait();
        assertEquals(List.of("d101"), favorites.load(service, null).blockingGet());
        favorites.setFavorite(service, newspaper, false).blockingAwait();
        assertTrue(favorites.load(service, null).blockingGet().isEmpty());
    }

    @Test
    public void giftedAccessIsRefusedWithTheServiceText() {
        Service service = start();
        try {
            new GiftHandler(6).handleGift(service, "d10220261210", true).blockingAwait();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No gift is allocated for this issue", e.getMessage());
        }
    }

    @Test
    public void readMessagesAreDeletedAndIssueInfoIsRead() throws Exception {
        Service service = start();
        JsonObject message = new JsonObject();
        message.addProperty("id", "41");
        message.addProperty("owner", "d" + service.activationNumber);
        synchronized (backend.data) {
            backend.data.add("messages", new com.google.gson.JsonArray());
            backend.data.getAsJsonArray("messages").add(message);
        }

        IssueApi.deleteMessages(service, List.of(41L));
        assertEquals(0, backend.data.getAsJsonArray("messages").size());
        JsonObject info = IssueApi.getIssueInfo(service, "d10120261214" + "00000000001001").blockingGet().getAsJsonObject();
        assertEquals("2026-12-14", info.get("issueDate").getAsString());
    }

    @Test
    public void theSignedInAccountsProfileEmailAndPassword() {
        start();
        Service user;
        try {
            user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        com.evsanor.pressreader.android.view.model.UserInfo info = AccountRequests.getProfile(user).blockingGet();
        assertEquals("Robin", info.firstName);

        info.email = "robin@localhost";
        AccountRequests.updateEmail(user, info).blockingAwait();
        assertEquals("robin@localhost", backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().get("email").getAsString());
        // The password changes only with the current one.
        assertTrue(AccountRequests.changePassword(user, "wrong", "garden").blockingGet() instanceof Throwable);
        AccountRequests.changePassword(user, "reader", "garden").blockingAwait();
        assertEquals("garden", backend.data.getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    @Test
    public void anArticleVoteIsCountedAndCollectionsAndPageSetsAreKept() {
        Service service = start();
        String article = "6f1d2c1e-0b1a-4c55-9a01-000000000002";
        assertArrayEquals(new int[]{1, 1, 0}, SocialVoter.requestVote(service, article, 1).blockingGet());
        assertArrayEquals(new int[]{-1, 0, 1}, SocialVoter.requestVote(service, article, -1).blockingGet());

        JsonElement collections = CollectionsApi.getCollections(service).blockingGet();
        assertEquals("Read later", collections.getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
        String id = PageSetApi.postIssueSelection(service, "d10120261215" + "00000000001001", java.util.Set.of(2)).blockingGet();
        JsonObject pageSet = backend.data.getAsJsonArray("pagesets").get(0).getAsJsonObject();
        assertEquals(pageSet.get("id").getAsString(), id);
        assertEquals(2, pageSet.getAsJsonArray("pages").get(0).getAsInt());
    }

    @Test
    public void theHomeFeedTokenIsSaved() {
        start();
        HomeFeedRequests.updateToken("t-5").blockingAwait();
        assertEquals("t-5", backend.data.get("homefeed-token").getAsString());
    }

    @Test
    public void aReloadCommandInAServiceReplyUpdatesTheCatalog() {
        Service service = start();
        String updated = "CatalogUpdateDate_" + service.id;
        Program.waitFor(() -> app.catalog.ReloadHandler.getCatalog(service, false).isReady()
                && ServiceLocator.getInstance().getReaderConfig().preferences.contains(updated));
        JsonObject title = com.google.gson.JsonParser.parseString("{\"cid\": \"d198\", \"name\": \"Harbour Weekly\","
                + " \"issues\": [{\"date\": \"2026-12-12\", \"pages\": 1, \"articles\": []}]}").getAsJsonObject();
        synchronized (backend.data) {
            backend.data.getAsJsonArray("titles").add(title);
        }
        try {
            // The catalog is current, so only the server's reload_catalog command, carried by the next reply to the
            // service (here its subscription status), brings the new title in.
            synchronized (backend.data) {
                backend.data.add("commands", new com.google.gson.JsonArray());
                backend.data.getAsJsonArray("commands").add("reload_catalog");
            }
            SubscriptionStatusLoader.loadStatus(service);
            assertTrue(Program.waitFor(() -> {
                try (android.database.Cursor row = ServiceLocator.getInstance().databaseHelper.getDatabase().rawQuery(
                        "SELECT title FROM newspapers WHERE service_id=? AND cid='d198'", new String[]{String.valueOf(service.id)})) {
                    return row.moveToFirst() && "Harbour Weekly".equals(row.getString(0));
                }
            }));
        } finally {
            synchronized (backend.data) {
                backend.data.getAsJsonArray("titles").remove(title);
                backend.data.remove("commands");
            }
        }
    }
}
