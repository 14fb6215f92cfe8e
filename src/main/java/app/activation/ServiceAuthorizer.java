/*
 * Registers this device or a user with the backend, turns the XML reply into a Service and stores
 * it in the database, the in-memory store and the session. registerDevice, registerByKey and
 * authorize each take the shared lock, build their request XML and hand the request to
 * parseAndStoreService. That method attaches SAX listeners, sends the request, checks the reply
 * and writes the services row. It then starts migration, profile and subscription-status loading
 * before notifying listeners. deauthorize goes the other way: it keeps the device token in the
 * session for a later migration, sends unregister and removes the service locally.
 */
package app.activation;

import android.content.ContentValues;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.core.net.exception.InvalidResponseException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.ServiceLocator;
import bus.EventBus;
import defaults.CallbackDefaults;
import app.events.ServiceChangedEvent;
import app.model.ResultHolder;
import app.model.ServiceLookup;
import logging.Log2;
import app.account3.AccountMigrationContext;
import observers.ConsumerObserver;
import operators.ActionFromResult;
import operators.WrappedAction;
import io.reactivex.Completable;
import io.reactivex.Single;
import reactive.AsyncStream;
import app.catalog3.AccountRequests;
import app.catalog3.BaseUrlLoader;
import app.catalog3.ServiceRequest;
import app.catalog3.SubscriptionStatusLoader;
import scheduling.SchedulerPool;
import config.Credentials;
import config.UserSettings;
import streams.MappedAction;
import subscribers.CallbackSubscriber;
import subscriptions.CallbackDispatcher;
import account.TaskRunnable;
import text.Images;

public final class ServiceAuthorizer {
    public final UserSettings settings;
    public final Credentials credentials;
    public final ServiceLookup serviceStore;
    public final AccountMigrationContext session;
    /**
     * Serializes registration and sign-in so two callers cannot register or store a service at the
     * same time; deauthorize does not take it.
     */
    public final Object lock = new Object();

    public ServiceAuthorizer(
            UserSettings settings,
            Credentials credentials,
            ServiceLookup serviceStore,
            AccountMigrationContext session) {
        this.settings = settings;
        this.credentials = credentials;
        this.serviceStore = serviceStore;
        this.session = session;
    }

    /** Reads the stored services again from the database after the service's data changed. */
    public void reload(Service service, boolean registered) {
        serviceStore.refresh();
    }

    /** Drops the stored services held in memory. */
    public void clear() {
        // Only the in-memory map is cleared; database rows stay.
        serviceStore.services.clear();
    }

    public Service getDefaultService() throws Exception {
        // A null framework means parseAndStoreService does not make the stored service the
        // default.
        return registerDevice(null, credentials.defaultServiceName);
    }

    /**
     * key is the service name looked up in the store and sent as service-name.
     */
    public Service registerDevice(String framework, String key) throws Exception {
        synchronized (lock) {
            // A stored service that already has a device account is returned without any network
            // call.
            Service result = this.serviceStore.getService(key);

            if (result != null && result.hasDeviceAccount()) {
                return result;
            }

            // retryCount is not a plain counter: on status 206 it is replaced by
            // credentials.nextAttempt(), and the loop ends once that value reaches 5. Any other
            // ResponseException is rethrown at once, and other exceptions propagate.
            int retryCount = 0;
            int maximumRetry = 5;
            boolean success = false;

            while (retryCount < maximumRetry) {

                ServiceRequest request = new ServiceRequest("register-device", false);

                // A stored activation device id is used only once: it is removed from preferences
                // before the request is built, so a 206 retry sends no activation-device-id
                // element.
                String AID = settings.prefs.getString("activationDeviceId", null);
                if (!TextUtils.isEmpty(AID)) {
                    settings.prefs.edit().remove("activationDeviceId").apply();
                }

                // User text goes through htmlEncode, so "a&b" is sent as "a&amp;b". The client
                // number is appended as it is.
                StringBuilder authXml = new StringBuilder()
                        .append("<service-name>")
                        .append(TextUtils.htmlEncode(key))
                        .append("</service-name>")
                        .append("<authentication>")
                        .append("<user-name>")
                        .append(TextUtils.htmlEncode(credentials.userName))
                        .append("</user-name>")
                        .append("<user-password>")
                        .append(TextUtils.htmlEncode(credentials.password))
                        .append("</user-password>")
                        .append("<client-number>")
                        .append(credentials.getClientNumber())
                        .append("</client-number>")
                        .append("<device-id>")
                        .append(TextUtils.htmlEncode(credentials.deviceId))
                        .append("</device-id>");
                if (!TextUtils.isEmpty(AID)) {
                    authXml.append("<activation-device-id>")
                            .append(TextUtils.htmlEncode(AID))
                            .append("</activation-device-id>");
                }
                // The advertising and vendor ids are appended without htmlEncode, and the client
                // name is always My Phone, the same name passed to parseAndStoreService.
                String extraAuthXml = authXml
                        .append("<advertising-id>" + credentials.advertisingId + "</advertising-id>")
                        .append("<vendor-id>" + credentials.vendorId + "</vendor-id>")
                        .append("</authentication>")
                        .append("<client-name>")
                        .append("My Phone")
                        .append("</client-name>")
                        .append("<resend-issues>0</resend-issues>")
                        .toString();
                request.extraAuthXml = extraAuthXml;

                try {
                    result = parseAndStoreService(framework, "My Phone", request, Service.AccountType.DeviceAccount);
                    success = true;
                } catch (ResponseException e1) {
                    Log2.report(e1);
                    // Status 206 is retried with the next attempt number
                    if (e1.statusCode == 206) {
                        retryCount = credentials.nextAttempt();
                        continue;
                    } else {
                        throw e1;
                    }
                }

                if (success) break;
            }

            // Reached only when the loop runs out of attempts, for example after nextAttempt()
            // returns 5 for a 206 reply.
            if (!success) {
                throw new InvalidResponseException();
            }

            return result;
        }
    }

    public Service registerByKey(String framework, String serviceName, String ticketKey, String clientName) throws Exception {
        synchronized (lock) {
            Service result = this.serviceStore.getService(serviceName);

            // Only a stored registered-user service returns early; a device-only service with this
            // name is registered again.
            if (result != null && result.isRegisteredUser()) {
                return result;
            }

            // The key argument, device user name and client name are htmlEncoded, while the
            // service name and client number are inserted as they are.
            String str = "<service-name>" + serviceName + "</service-name>" +
                    "<authentication>" + "<ticket-key>" + TextUtils.htmlEncode(ticketKey) + "</ticket-key>" +
                    "<client-number>" + credentials.getClientNumber() + "</client-number>" +
                    "<device-username>" + TextUtils.htmlEncode(credentials.userName) + "</device-username>" +
                    "</authentication>" + "<client-name>" + TextUtils.htmlEncode(clientName) + "</client-name>";
            ServiceRequest request = new ServiceRequest("register-by-key", false);
            // sendAuth is turned off here as in authorize, whereas registerDevice keeps the
            // request's default.
            request.sendAuth = false;
            request.extraAuthXml = str;

            return parseAndStoreService(framework, clientName, request, Service.AccountType.RegisteredUser);
        }
    }

    /**
     * Builds the authentication element followed by the client-name element. userName must not be
     * null because it is trimmed before encoding. extra is inserted raw as the last child of
     * authentication, so it must already be valid XML. For example, user ' Ann ' becomes
     * <user-name>Ann</user-name>.
     */
    public String buildAuthXml(String userName, String password, String clientName, String extra) {
        return new StringBuilder()
                .append("<authentication>")
                .append("<user-name>")
                .append(TextUtils.htmlEncode(userName.trim()))
                .append("</user-name>")
                .append("<user-password>")
                .append(TextUtils.htmlEncode(password))
                .append("</user-password>")
                .append("<client-number>")
                .append(credentials.getClientNumber())
                .append("</client-number>")
                .append("<device-username>")
                .append(TextUtils.htmlEncode(credentials.userName))
                .append("</device-username>")
                .append(extra)
                .append("</authentication>")
                .append("<client-name>")
                .append(TextUtils.htmlEncode(clientName))
                .append("</client-name>")
                .toString();
    }

    /**
     * Signs a user in with user name and password on the default service (universal-register) and
     * stores the service as a registered user.
     */
    public Service authorize(String framework, String clientName, String userName, String password) throws Exception {
        synchronized (lock) {
            ServiceRequest request = new ServiceRequest("universal-register", false);
            request.sendAuth = false;
            // The configured default service name is always sent, whatever service is current, and
            // no extra XML is added inside authentication.
            request.extraAuthXml = "<service-name>" + TextUtils.htmlEncode(credentials.defaultServiceName) + "</service-name>"
                    + buildAuthXml(userName, password, clientName, "") + "<resend-issues>0</resend-issues>";
            return parseAndStoreService(framework, clientName, request, Service.AccountType.RegisteredUser);
        }
    }

    /**
     * A null service is ignored. Each failure is logged rather than thrown, and the removal sits
     * in finally, so the local service is deleted even when the unregister request fails.
     */
    public void deauthorize(Service service, boolean removeProfileFile) {
        if (service != null) {
            try {
                if (service.hasDeviceAccount()) {
                    // The device account's token is kept in the session so a later
                    // parseAndStoreService for a valid registered user can start a migration with
                    // it.
                    session.key = AuthService.getToken(service);
                }
            } catch (AuthService.TokenRetrievalException e) {
                Log2.report(e);
            }
            try {
                new ServiceRequest("unregister", false)
                        .sendWithDefaultTimeouts(service, null);
            } catch (Exception e) {
                Log2.report(e);
            } finally {
                Log2.Logger logger = Log2.logger;
                logger.setTag("AuthorizationManager");
                logger.log("deauthorize | service == " + service.getDisplayName());
                serviceStore.removeService(service.getName(), removeProfileFile);
            }
        }
    }

    /**
     * Callers in this class run it with lock held. Listeners are attached to the response element
     * before the request is sent, so values are captured while the reply is parsed. The method
     * then builds and saves the Service and blocks for up to 60 seconds on the profile load.
     */
    public Service parseAndStoreService(String framework, String clientName, ServiceRequest request, Service.AccountType accountType) throws Exception {
        // Each holder receives the text of one reply element through a SAX listener; an element
        // that is absent leaves its holder null.
        final ResultHolder<String> activationNumber = new ResultHolder();
        final ResultHolder<String> activationId = new ResultHolder();
        final ResultHolder<String> onlineViewUrl = new ResultHolder();
        final ResultHolder<String> newspaperURL = new ResultHolder();
        final ResultHolder<String> serviceName = new ResultHolder();
        final ResultHolder<String> displayServiceName = new ResultHolder();
        final ResultHolder<String> userName = new ResultHolder();
        final ResultHolder<String> firstName = new ResultHolder();
        final ResultHolder<String> lastName = new ResultHolder();
        final ResultHolder<String> logonName = new ResultHolder();
        final ResultHolder<String> profilePhotoUrl = new ResultHolder();
        final ResultHolder<String> accountNumberText = new ResultHolder();
        final ResultHolder<String> internalRef = new ResultHolder();

        final Element resultElement = request.responseElement;
        resultElement.getChild("activation-number")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        activationNumber.value = body;
                    }
                });

        resultElement.getChild("activation-id")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        activationId.value = body;
                    }
                });

        resultElement.getChild("service-url")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        onlineViewUrl.value = body;
                    }
                });

        resultElement.getChild("baseapplication-url")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        newspaperURL.value = body;
                    }
                });

        resultElement.getChild("service-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        serviceName.value = body;
                    }
                });

        resultElement.getChild("display-service-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        displayServiceName.value = body;
                    }
                });

        // user-name is read both here and under user-profile into the same holder, so whichever
        // element ends later in the reply wins.
        resultElement.getChild("user-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        userName.value = body;
                    }
                });


        final Element userProfileElement = resultElement.getChild("user-profile");

        userProfileElement.getChild("first-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        firstName.value = body;
                    }
                });

        userProfileElement.getChild("last-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        lastName.value = body;
                    }
                });

        userProfileElement.getChild("user-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        userName.value = body;
                    }
                });

        userProfileElement.getChild("logon-name")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        logonName.value = body;
                    }
                });

        userProfileElement.getChild("profile-photo-url")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        profilePhotoUrl.value = body;
                    }
                });

        userProfileElement.getChild("account-number")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        accountNumberText.value = body;
                    }
                });

        userProfileElement.getChild("internal-ref-number")
                .setEndTextElementListener(new EndTextElementListener() {
                    public void end(String body) {
                        internalRef.value = body;
                    }
                });

        // Sending parses the reply and fires the listeners above. It passes null for the service,
        // since the Service is only built after this call.
        request.sendWithDefaultTimeouts(null, framework);

        // activation-number and service-url are the only required elements; if either is missing,
        // nothing is stored.
        if ((activationNumber.value == null) || (onlineViewUrl.value == null)) {
            throw new InvalidResponseException();
        }

        long accountInfo;
        try {
            // A missing or non-numeric account number becomes -1; for example, null or abc makes
            // parseLong throw NumberFormatException.
            accountInfo = Long.parseLong(accountNumberText.value);
        } catch (NumberFormatException e) {
            Log2.report(e);
            accountInfo = -1L;
        }

        String name = serviceName.value;
        String displayName = displayServiceName.value;
        String url = onlineViewUrl.value;
        String appUrl = newspaperURL.value;
        String username = userName.value;
        String activation = activationNumber.value;
        String id = activationId.value;
        String logon = logonName.value;
        String first = firstName.value;
        String last = lastName.value;
        String photoUrl =  profilePhotoUrl.value;
        String refNumber = internalRef.value;

        Service service = new Service();
        service.accountNumber = accountInfo;
        service.name = name;
        service.displayName = displayName;
        service.clientName = clientName;
        service.url = url;
        // An empty or missing baseapplication-url falls back to a fixed default address.
        service.applicationUrl = TextUtils.isEmpty(appUrl) ? "http://www.newsstand.example/newsstand/" : appUrl;
        service.userName = username;
        service.activationNumber = activation;
        service.accountType = accountType;
        service.activationId = id;
        service.logonName = logon;
        // Missing name parts become empty and the result is trimmed: first name Ann with no last
        // name gives Ann, and neither part gives an empty string.
        service.fullName = String.format("%s %s", (first != null) ? first : "", (last != null) ? last : "").trim();
        service.photoUrl = photoUrl;
        service.setUserKey(framework);
        Service.setInternalRefNumber(service, refNumber);

        try {
            // valid comes from Images.matches between the configured default service name and the
            // returned name; if that check throws, valid keeps the value the new Service already
            // had.
            boolean valid = Images.matches(
                    ServiceLocator.getInstance().preferences.defaultServiceName,
                    name,
                    true);
            service.valid = valid;
        } catch (Exception e) {
            Log2.logger.error(e);
        }

        ContentValues newRecord = new ContentValues();
        newRecord.put("name", service.getName());
        newRecord.put("display_name", service.getDisplayName());
        newRecord.put("client_name", service.clientName);
        newRecord.put("url", service.url);
        newRecord.put("application_url", service.applicationUrl);
        newRecord.put("user_name", service.userName);
        newRecord.put("activation_number", service.activationNumber);
        // activation_type stores 1 for a registered user and 0 otherwise.
        newRecord.put("activation_type", service.isRegisteredUser() ? 1 : 0);
        newRecord.put("activation_id", service.getActivationId());
        // online_view_url is written from the value the new Service holds at this point; the base
        // URL fetch happens later.
        newRecord.put("online_view_url", service.onlineViewUrl);
        newRecord.put("logon_name", service.logonName);
        newRecord.put("full_name", service.fullName);
        newRecord.put("photo_url", service.photoUrl);
        newRecord.put("account_number", service.accountNumber);

        if (service.userInfo != null) {
            newRecord.put("user_info", service.userInfo.toJson().toString());
        }

        long rowId = -1;
        // Deleting by name before inserting keeps one row per service name. If either step throws,
        // the error is logged and rowId stays -1.
        try {
            // Remove the current service.
            ServiceLocator.getInstance().databaseHelper.getDatabase().delete(
                    "services",
                    "name=?",
                    new String[]{service.getName()});

            rowId = ServiceLocator.getInstance().databaseHelper.getDatabase().insert(
                    "services",
                    null,
                    newRecord);
        } catch (Exception e) {
            Log2.report(e);
        }
        // rowId and id get the same value, so both are -1 after a failed insert.
        service.rowId = rowId;
        service.id = rowId;

        // Any non-empty framework marks the service as default; getDefaultService passes null
        // through registerDevice.
        if (!TextUtils.isEmpty(framework)) {
            service.setDefault(true);
        }

        // Reload onlineViewUrl
        service.onlineViewUrl = BaseUrlLoader.fetchBaseUrl(service);

        session.target = service;
        String key = session.key;
        // A migration runs only when deauthorize left a token and the new service is valid and a
        // registered user. It is subscribed on the background pool and not awaited.
        if (key != null && session.getTarget().valid && session.getTarget().isRegisteredUser()) {
            AsyncStream singleMigration = AsyncStream.of(session.migrations);
            MappedAction migrationTask = new MappedAction<>(singleMigration, new CallbackDispatcher(key, session, 0));
            migrationTask
                    .observeOn(SchedulerPool.background)
                    .subscribe();
        }

        // Credentials are persisted first. The service is then put into the in-memory map under
        // its name, replacing any entry with that name, and the store is saved.
        credentials.persist();

        serviceStore.services.put(service.getName(), service);
        serviceStore.save();

        // Blocks the calling thread until the profile task counts the latch down or 60 seconds
        // pass; a timeout or an interrupt is not an error, and the method carries on.
        final CountDownLatch downLatch = new CountDownLatch(1);
        Single singleGetProfile = AccountRequests.getProfile(service);
        Completable getProfile = new WrappedAction(new ActionFromResult<>(singleGetProfile));
        TaskRunnable task = new TaskRunnable(downLatch, 1);
        ConsumerObserver observer = new ConsumerObserver(task);
        getProfile.subscribe(observer);
        try {
            downLatch.await(60L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log2.logger.error(e);
        }

        // Subscription status loading is fire-and-forget with an empty consumer.
        SubscriptionStatusLoader.createStatusObservable(service)
                .subscribe(new CallbackSubscriber<>(CallbackDefaults.emptyConsumer));

        serviceStore.serviceListener.onServiceAdded(service);
        // The pending action travels with this event and is then cleared, so it is posted only
        // once.
        EventBus.bus.post(new ServiceChangedEvent(service, serviceStore.pendingAction));
        serviceStore.pendingAction = null;

        return service;
    }
}
