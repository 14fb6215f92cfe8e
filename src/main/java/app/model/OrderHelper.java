/*
 * Runs the ordering of one newspaper issue on behalf of an Activity. setIssue or
 * resolvePreferredService fill the shared OrderState. startOrder launches a request and shows its
 * result on the main thread. handleOrderResponse reads the server's "result" and
 * "request-access-result" values and then opens the payment screen, asks for sign-in or
 * confirmation, or ends with an error dialog. The pending flag blocks a second order while one is
 * running, and the closing error dialog appears only once a branch has cleared it. callback is
 * reported at most once through notifyAndReset.
 */
package app.model;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.catalog3.ServiceRequest;
import app.catalog3.SubscriptionStatusLoader;
import transitions.AccountAuthorizer;
import bus.EventBus;
import config.AppConfiguration;
import app.database.DatabaseQuery;
import app.database.FilterDatabase;
import dialogs.SubscriptionDialog;
import hotspot.HotSpotHelper;
import app.auth.AuthProvider;
import billing.BillingManager;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import app.analytics.Navigator;
import app.catalog.Newspaper;
import progress.Releasable;
import data.JsonFileReader;
import app.network.NetworkManager;
import purchase.PurchaseInfo;
import app.core.ServiceLocator;
import app.issue.SourceType;

public final class OrderHelper {
    public boolean isLong;
    public boolean showSingleIssueAsLatest;
    public boolean isSingleCopy;
    public boolean isSingleDate;
    public boolean isSingleIssue;
    public boolean processAfterSignIn;
    public NewspaperInfo newspaperInfo;
    public OrderEvent event;
    public ResultCallback callback;
    public OrderListener listener;
    /**
     * Set by startOrder and cleared by branches that end the flow. While it stays true, startOrder
     * ignores new requests and handleOrderResponse shows no error dialog.
     */
    public boolean pending;
    public PurchaseInfo purchaseInfo;
    public boolean busy;
    /**
     * Every subscription and event listener started by this helper is registered here through
     * b(...).
     */
    public final mn.a_2 disposables = new mn.a_2();
    public Activity activity;
    public final FilterDatabase serviceRepository;
    public final HotSpotHelper issueRepository;
    public final AppConfiguration settings;
    /**
     * Used only to look up the ordered issue in the local library via findIssue.
     */
    public final MyLibraryCatalog resourceProvider;
    /**
     * Opens the payment screen with the bundle built in openIssueScreen.
     */
    public final AccountAuthorizer router;
    public final BillingManager orderSupport;
    public final Navigator navigator;
    public final um.a_2<CustomProfiles> profileProvider;
    /**
     * Supplies the auth provider registered under "library" for the external-id sign-in path.
     */
    public final JsonFileReader libraryProvider;
    public final NetworkManager libraryRegistry;
    /**
     * Shared order data that setIssue writes and handleOrderResponse and the dialogs read. The
     * final reference lets callers keep a pointer to it.
     */
    public final OrderState state = new OrderState();
    /** Where the order was started from, passed on with the response. */
    public Object orderSource;

    /** Posted when an ordered issue is waiting to become ready: its service and cid. */
    public static final class PendingIssue {
        public final Service service;
        public final String cid;

        public PendingIssue(Service service, String cid) {
            this.service = service;
            this.cid = cid;
        }
    }

    /** Told whether the purchase went through. */
    public interface PurchaseListener {
        void onResult(boolean purchased);
    }

    /**
     * Listened for on the EventBus each time openIssueScreen runs.
     */
    public static final class ServiceSelectedEvent {
        public String id;
        public Service service;

        /**
         * The constructor takes the service first and the id second, which is the reverse of the
         * field order.
         */
        public ServiceSelectedEvent(Service service, String id) {
            this.id = id;
            this.service = service;
        }
    }

    /** What the order screen knows of the title's purchase: its service, subscription and whether it and its supplements are bought. */
    public static final class State {
        public String cid;
        public Service service;
        public SubscriptionInfo subscriptionInfo;
        public boolean isPurchased;
        public boolean supplementsPurchased;
    }

    /**
     * Per-order data. cid, issueDate and service come from setIssue; service and subscriptionInfo
     * come from resolvePreferredService.
     */
    public static final class OrderState {
        public String cid;
        public IssueDateInfo issueDate;
        public boolean confirmed;
        public boolean purchased;
        public Service service;
        public SubscriptionInfo subscriptionInfo;
        public boolean processed;
        public SubscriptionStatusLoader.ExternalIdPayload externalIdPayload;
        public boolean enabled;
        public boolean isFavorite;
        /** Whether the order asks for the title's supplements too. */
        public boolean includeSupplements;
        /** Whether the server is asked not to queue messages for this order. */
        public boolean skipMessageQueue;
    }

    public interface OrderEvent {

    }

    public interface OrderListener {
        void onIssueReady(GetIssuesResponse response);

        void onIssueFailed(GetIssuesResponse response);
    }

    /**
     * Receives the final outcome of an order through notifyAndReset.
     */
    public interface ResultCallback {
        void onResult(boolean b);
    }

    public OrderHelper(
            Activity activity,
            FilterDatabase serviceRepository,
            HotSpotHelper issueRepository,
            AppConfiguration settings,
            MyLibraryCatalog resourceProvider,
            AccountAuthorizer router,
            BillingManager orderSupport,
            Navigator navigator,
            um.a_2<CustomProfiles> profileProvider,
            JsonFileReader libraryProvider,
            NetworkManager libraryRegistry)
    {
        this.activity = activity;
        this.serviceRepository = serviceRepository;
        this.issueRepository = issueRepository;
        this.settings = settings;
        this.resourceProvider = resourceProvider;
        this.router = router;
        this.orderSupport = orderSupport;
        this.navigator = navigator;
        this.profileProvider = profileProvider;
        this.libraryProvider = libraryProvider;
        this.libraryRegistry = libraryRegistry;
    }

    /**
     * Picks the service a title is ordered through and records it in state, adding each usable
     * service to services. Usable means available, enabled and with subscription info present or
     * loadable. Candidates come from the newspapers rows for the title's cid, and service ids
     * missing from serviceCache are skipped. state.service must be null on entry, or the fallback
     * passes never run.
     */
    public static void resolvePreferredService(Newspaper newspaper, Service service, List<Service> services, OrderState state) {
        FilterDatabase repository = ServiceLocator.getInstance().getDatabaseFactory();
        String cid = newspaper.cid;
        LinkedList<Service> candidates = new LinkedList<>();
        // The cursor is closed in the finally block even if reading a row throws.
        Cursor cursor = DatabaseQuery.query(ServiceLocator.getInstance().databaseHelper.getDatabase(), "newspapers", null, "cid=?", new String[]{String.valueOf(cid)}, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("service_id");
                while (cursor.moveToNext()) {
                    Service candidate = repository.serviceCache.get(cursor.getLong(columnIndex));
                    if (candidate != null) {
                        candidates.add(candidate);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        if (!candidates.isEmpty()) {
            // The requested service wins when it is usable
            for (Service candidate : candidates) {
                // Compares by identity, so this pass matches only when service is the very
                // instance held in serviceCache.
                if (candidate != service || !ServiceLocator.getInstance().getServiceManager().isAvailable(candidate) || !candidate.enabled) {
                    continue;
                }
                SubscriptionInfo info = candidate.subscriptionInfo;
                if (info == null) {
                    info = SubscriptionStatusLoader.load(candidate);
                }
                if (info != null) {
                    services.add(candidate);
                    state.service = candidate;
                    state.subscriptionInfo = info;
                    break;
                }
            }

            // Second pass over all candidates, in order of preference: the service id saved under
            // "Order-PreferService-" plus state.cid, then the first service meeting the configured
            // minimum subscription level, then a default or a fallback after the loop.
            if (state.service == null) {
                long preferredServiceId = ServiceLocator.getInstance().getUserSettings().preferences
                        .getLong("Order-PreferService-" + state.cid, -1L);
                Service defaultService = null;
                Service fallbackService = null;
                for (Service candidate : candidates) {
                    if (ServiceLocator.getInstance().getServiceManager().isAvailable(candidate) && candidate.enabled) {
                        SubscriptionInfo info = candidate.subscriptionInfo;
                        if (info == null) {
                            info = SubscriptionStatusLoader.load(candidate);
                        }
                        if (info != null) {
                            services.add(candidate);
                            // A stored preference wins over the default flag, because this check
                            // runs first. A missing preference reads as -1 and never matches.
                            if (preferredServiceId > 0L && preferredServiceId == candidate.id) {
                                state.service = candidate;
                                state.subscriptionInfo = info;
                                continue;
                            }
                            // If several candidates are defaults, the last one seen is kept.
                            if (candidate.isDefault) {
                                defaultService = candidate;
                                continue;
                            }
                            if (info.level >= ServiceLocator.getInstance().getAppConfiguration().subscriptionLevel.minimum && state.service == null) {
                                state.service = candidate;
                                state.subscriptionInfo = info;
                                continue;
                            }
                            // Reached when a usable service is neither preferred nor default and
                            // either falls below the minimum level or arrives after a choice was
                            // made. The last such service is kept.
                            fallbackService = candidate;
                        }
                    }
                }

                if (state.service == null) {
                    // Worked example with a minimum level of 2: default A at level 1 and B at
                    // level 1. B becomes the fallback, and A is chosen only if the user is
                    // authorized; otherwise B is chosen.
                    if (defaultService != null && (ServiceLocator.getInstance().getAccountManager().authorization.isAuthorized()
                            || defaultService.subscriptionInfo.level >= ServiceLocator.getInstance().getAppConfiguration().subscriptionLevel.minimum)) {
                        state.service = defaultService;
                        state.subscriptionInfo = defaultService.subscriptionInfo;
                        return;
                    }
                    if (fallbackService != null) {
                        state.service = fallbackService;
                        state.subscriptionInfo = fallbackService.subscriptionInfo;
                        return;
                    }
                    // Only reached when every usable candidate was a default that failed the check
                    // above, so the first one collected is used.
                    if (services.size() > 0) {
                        state.service = services.get(0);
                        state.subscriptionInfo = services.get(0).subscriptionInfo;
                    }
                }
            }
        }
    }

    /**
     * Clears the callback after invoking it, so a second call, or a call with no callback set,
     * reports nothing.
     */
    public final void notifyAndReset(boolean result) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(result);
            this.callback = null;
        }
    }

    /**
     * Dropping the callback means an order cancelled here is never reported through
     * notifyAndReset.
     */
    public final void cancelRequests() {
        disposables.d();
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Does nothing while an order is pending or the activity is finishing.
     */
    public final void startOrder() {
        if (pending) {
            return;
        } else if (activity.isFinishing()) {
            return;
        }
        // Set before the request is built, so a repeated tap cannot start a second order before
        // the first one ends.
        pending = true;

        com.appboy.i_2 issuesCall = new com.appboy.i_2(this, 3);
        xn.n_2 fromCallable = new xn.n_2<>(issuesCall);
        j0_2 flatMapper = new j0_2(this, 0);
        xn.l_2 flatMapped = new xn.l_2<>(fromCallable, flatMapper);
        i0_2 mapper = new i0_2(this, 0);
        // The chain is tied to a Releasable on the activity with the opening text, and its result
        // is observed on the Android main thread.
        jn.u_2 single = new xn.q<>(flatMapped, mapper).E(go.a_2.c).g(new Releasable<>(activity, R.string.dlg_opening)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        h0_2 onResult = new h0_2(this, 0);

        pn.a_2.l_2 onError = pn.a_2.e;
        rn.g_2 observer = new rn.g_2<>(onResult, onError);
        single.d(observer);
        // Registered so that cancelRequests can reach this subscription.
        disposables.b(observer);
    }

    /**
     * The dialog cannot be cancelled and shows the given text for the service currently in state.
     */
    public final void showSubscriptionMessage(String str) {
        SubscriptionDialog builder = new SubscriptionDialog(activity);
        builder.cancelable = false;
        builder.service = state.service;
        builder.create().show(str);
    }

    /**
     * Reflects the app configuration's subscription switch, not whether the user holds a
     * subscription.
     */
    public final boolean hasSubscription() {
        return settings.subscription.enabled;
    }

    /**
     * Turns an order response, or the exception raised instead of one, into the next step.
     * Branches that hand off to a screen or dialog return early. The rest either clear pending, so
     * the closing error dialog shows message, or leave it set, which suppresses that dialog.
     */
    public final void handleOrderResponse(GetIssuesResponse response, ResponseException e) {
        LibraryItem libraryItem = null;
        HashMap<String, String> values;
        if (response == null) {
            values = null;
        } else {
            values = response.values;
        }

        Service service = this.state.service;
        // Generic text, replaced by the exception message or by text tied to a specific access
        // result.
        String message = this.activity.getString(R.string.error_ordering_issue);
        if (values != null) {
            String result = values.get("result");
            if (result != null) {
                switch (result) {
                    // With a subscription configured, the payment screen opens at once. With a
                    // price, the screen opens only if sign-in is enabled and an account is
                    // required; otherwise the user is asked to authorize. Without a price, the
                    // order ends in the error dialog.
                    case "3": {
                        if (this.hasSubscription()) {
                            this.openIssueDirect(response);
                            return;
                        }
                        if (values.get("price") != null) {
                            this.pending = false;
                            AppConfiguration config = this.settings;
                            if (config.account.signInEnabled && config.features.accountRequired) {
                                this.openIssueScreen(response, Boolean.FALSE);
                            } else {
                                this.showAuthorizationDialog(response);
                            }
                            return;
                        }
                        this.pending = false;
                        break;
                    }
                    // A service that needs authorization always gets the sign-in dialog. Otherwise
                    // request-access-result decides the outcome.
                    case "6":
                    case "7": {
                        if (this.state.service.requiresAuthorization()) {
                            this.showAuthorizationDialog(response);
                            return;
                        }
                        String accessResult = values.get("request-access-result");
                        // A missing access result is logged and ends in the error dialog, unless a
                        // subscription is configured and the description is SubscriptionNotValid.
                        if (accessResult == null) {
                            ot.a_2.a_3 logger = ot.a_2.a;
                            logger.o("OrderHelper");
                            logger.c("Unable to get request-access-result for " + this.state.cid + " " + this.state.issueDate);
                            this.pending = false;
                            String description = values.get("result-description");
                            if (this.hasSubscription() && description != null && description.equals("SubscriptionNotValid")) {
                                this.openIssueDirect(response);
                                return;
                            }
                        } else if (accessResult.equals("102")) {
                            message = this.activity.getString(R.string.error_request_access_result_102);
                            this.pending = false;
                        } else {
                            // "202" without a subscription configured does not return here. It
                            // falls through to the logging branch below and ends with the generic
                            // or full description message.
                            if (accessResult.equals("202") && this.hasSubscription()) {
                                this.openIssueDirect(response);
                                return;
                            }
                            if (accessResult.equals("103")) {
                                if (values.get("price") != null) {
                                    String formattedPrice = values.get("price-formatted");
                                    String priceValue = values.get("price");
                                    // When price-formatted is absent, the raw price is printed
                                    // with two decimals in the default locale, so "4.5" becomes
                                    // "4.50", or "4,50" in a comma locale.
                                    String price = formattedPrice == null && priceValue != null
                                            ? String.format(Locale.getDefault(), "%.2f", Float.valueOf(Float.parseFloat(priceValue)))
                                            : formattedPrice;
                                    this.showConfirmDialog(this.activity.getString(R.string.dlg_confirm_archived_issue_purchase, price), response);
                                    return;
                                }
                                // "103" without a price ends in the error dialog with the generic
                                // message.
                                this.pending = false;
                            } else {
                                ot.a_2.a_3 logger = ot.a_2.a;
                                logger.o("OrderHelper");
                                logger.c("Request-access-result " + accessResult + " when retrieving " + this.state.cid + " " + this.state.issueDate);
                                this.pending = false;
                                // The server's full description replaces the generic text, but the
                                // known codes in the switch below replace it again with local
                                // strings.
                                if (values.containsKey("result-full-description")) {
                                    message = values.get("result-full-description");
                                }

                                switch (accessResult) {
                                    case "203":
                                        message = this.activity.getString(R.string.dlg_inactive_subscription);
                                        break;
                                    case "401":
                                        message = this.activity.getString(R.string.error_request_access_result_401);
                                        break;
                                    case "410":
                                        message = this.activity.getString(R.string.error_request_access_result_410);
                                        break;
                                    case "411":
                                        message = this.activity.getString(R.string.error_request_access_result_411);
                                        break;
                                    case "420":
                                        message = this.activity.getString(R.string.error_request_access_result_420);
                                        break;
                                    case "450":
                                        message = this.activity.getString(R.string.error_request_access_result_450);
                                        break;
                                    case "451":
                                        message = this.activity.getString(R.string.error_request_access_result_451);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    }
                    // Every path in this case returns, so the closing error dialog never appears
                    // here and pending stays as it was, except where openIssueScreen's path below
                    // clears it.
                    case "10": {
                        // Non-empty text from the external service is shown as an account status
                        // dialog, and the OK button carries the response on.
                        if (!TextUtils.isEmpty(values.get("external-service-response"))) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setTitle(this.activity.getString(R.string.account_status));
                            builder.setMessage(values.get("external-service-response"));
                            builder.setPositiveButton(R.string.btn_ok, new b0(this, response, 1));
                            builder.show();
                        } else if (service != null && service.subscriptionInfo != null && !service.requiresAuthorization() && !service.subscriptionInfo.active) {
                            if (this.settings.payment.enabled) {
                                if (this.hasSubscription()) {
                                    this.openIssueDirect(response);
                                } else {
                                    // Without a formatted price, only the inactive-subscription
                                    // notice is shown; with one, the purchase must be confirmed.
                                    String price = values.get("price-formatted");
                                    if (price == null) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                                        builder.setTitle(this.activity.getString(R.string.account_status));
                                        builder.setMessage(this.activity.getString(R.string.dlg_inactive_subscription));
                                        builder.setPositiveButton(this.activity.getString(R.string.btn_ok), new c0_2(this, 0));
                                        builder.show();
                                    } else {
                                        this.showConfirmDialog(this.activity.getString(R.string.dlg_confirm_issue_purchase, price), response);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(values.get("subscription-behaviour"))) {
                                this.showSubscriptionMessage(values.get("subscription-behaviour"));
                            } else {
                                SubscriptionStatusLoader.ExternalIdPayload payload = this.state.externalIdPayload;
                                if (payload != null && !TextUtils.isEmpty(payload.externalId)) {
                                    SubscriptionStatusLoader.ExternalIdPayload externalPayload = this.state.externalIdPayload;
                                    AuthProvider provider = this.libraryProvider.getProvider("library");
                                    String id = provider.id;
                                    Service currentService = android.support.v4.media.b_2.c();
                                    // The provider receives the external id from state, and the
                                    // disposable it returns is kept only when non-null.
                                    io.reactivex.disposables.Disposable disposable = provider.authorize(this.activity, currentService, true, externalPayload.externalId, new k0_2(this, id));
                                    if (disposable != null) {
                                        this.disposables.b(disposable);
                                    }
                                } else {
                                    SubscriptionInfo info = this.state.subscriptionInfo;
                                    // Copies the payment method into the response so the payment
                                    // screen receives it. When no subscription info exists, an
                                    // empty string is used.
                                    response.paymentMethod = info != null ? info.paymentMethod : "";
                                    this.pending = false;
                                    this.openIssueScreen(response, Boolean.FALSE);
                                }
                            }
                        } else if (response.issues.isEmpty()) {
                            this.showAuthorizationDialog(response);
                        } else {
                            this.openIssueScreen(response, Boolean.FALSE);
                        }
                        return;
                    }
                    // Covers "0" and every result code not listed above. Nothing in this branch
                    // clears pending, so the closing error dialog never shows for it.
                    default: {
                        // When the single issue is shown as latest, the screen blocks buying a
                        // single issue only for result "0".
                        if (this.showSingleIssueAsLatest && service != null && !service.requiresAuthorization() && this.settings.payment.enabled && this.hasSubscription()) {
                            this.openIssueScreen(response, result.equals("0"));
                            return;
                        }
                        if (this.state.issueDate != null) {
                            // The issue id is the cid followed by the issue date as eight digits
                            // in yyyyMMdd form.
                            String issueId = this.state.cid + new SimpleDateFormat("yyyyMMdd", Locale.US).format(this.state.issueDate.date);
                            CustomProfiles profiles = this.profileProvider.get();
                            SourceType sourceType = new SourceType(issueId, "");
                            jn.o_2 profile = profiles.getProfile(sourceType);
                            vb.b_2 onProfile = new vb.b_2(sourceType, 8);
                            ot.a_2.a_3 logger = ot.a_2.a;
                            profile.o(onProfile, new hc.b_2(logger, 8), pn.a_2.c, pn.a_2.d);
                        }

                        // A pending alert command supplies the message shown before opening
                        String alertMessage = "";
                        // The first scan, under the list's lock, only checks whether any Alert
                        // command is waiting.
                        ServiceRequest.Command.ActionType alertType = ServiceRequest.Command.ActionType.Alert;
                        List commands = ServiceRequest.pendingCommands;
                        boolean hasAlert = false;
                        synchronized (commands) {
                            for (Object command : commands) {
                                if (((ServiceRequest.Command) command).action.equals(alertType)) {
                                    hasAlert = true;
                                    break;
                                }
                            }
                        }

                        boolean showAlert = false;
                        if (hasAlert) {
                            LinkedList pendingCommands = ServiceRequest.pendingCommands;
                            ArrayList snapshot;
                            // Copying the list under the lock lets the loop run without holding
                            // the lock. Removal then takes the lock again, so other threads can
                            // change the list in between.
                            synchronized (pendingCommands) {
                                snapshot = new ArrayList<>(pendingCommands);
                            }
                            for (Object item : snapshot) {
                                ServiceRequest.Command command = (ServiceRequest.Command) item;
                                if (ServiceRequest.Command.ActionType.Alert.equals(command.action)) {
                                    // The Alert is consumed even when the activity is finishing;
                                    // only its text is skipped in that case.
                                    if (!this.activity.isFinishing()) {
                                        alertMessage = command.data;
                                    }
                                    // Only the first Alert command is removed; any later ones stay
                                    // queued.
                                    LinkedList currentCommands = ServiceRequest.pendingCommands;
                                    synchronized (currentCommands) {
                                        currentCommands.remove(command);
                                    }
                                    showAlert = true;
                                    break;
                                }
                            }
                        }

                        OrderState orderState = this.state;
                        IssueDateInfo issueDate = orderState.issueDate;
                        if (issueDate != null) {
                            libraryItem = this.resourceProvider.findIssue(orderState.cid, issueDate.date);
                        }
                        // A limited library item adds an availability note, unless the service is
                        // unlimited or the configuration hides limited publications.
                        if (libraryItem != null && libraryItem.isLimited() && !this.state.service.unlimited
                                && ServiceLocator.getInstance().getAppConfiguration().library.showLimitedPublications) {
                            DateFormat format = new SimpleDateFormat("MMM dd yyyy HH:mm", Locale.US);
                            // A blank line separates the note from any alert text taken from the
                            // command.
                            if (alertMessage != null && !alertMessage.isEmpty()) {
                                alertMessage = alertMessage + "\n\n";
                            }
                            alertMessage = new StringBuilder(alertMessage)
                                    .append(String.format(this.activity.getString(R.string.limited_publications_dialog_message),
                                            format.format(libraryItem.availableUntil))).toString();
                            showAlert = true;
                        }
                        // The dialog needs non-empty text, so a consumed Alert whose text was
                        // skipped shows nothing.
                        if (showAlert && alertMessage != null && !alertMessage.isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                            builder.setMessage(alertMessage);
                            builder.setCancelable(true);
                            builder.setOnCancelListener(new ob.i0_2(this, 2));
                            builder.setPositiveButton(this.activity.getString(R.string.btn_ok), new nc.a_2(this, 2));
                            builder.show();
                        }
                        // After an alert was consumed, the callback is not reported here, even
                        // when no dialog was shown.
                        if (!showAlert) {
                            this.notifyAndReset(true);
                        }
                        break;
                    }
                }
            } else {
                ot.a_2.a_3 logger = ot.a_2.a;
                logger.o("OrderHelper");
                logger.c("Unable to retrieve issue " + this.state.cid + " " + this.state.issueDate);
                this.pending = false;
            }
        } else {
            if (e != null) {
                message = e.getMessage();
            } else {
                ot.a_2.a_3 logger = ot.a_2.a;
                logger.o("OrderHelper");
                logger.c("Unable to retrieve issue " + this.state.cid + " " + this.state.issueDate);
            }
            this.pending = false;
        }

        // Reached by branches that break instead of returning. A finishing activity gets no
        // dialog.
        if (!this.pending && !this.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(this.activity.getString(R.string.error_dialog_title));
            builder.setMessage(message);
            builder.setPositiveButton(this.activity.getString(R.string.btn_ok), new xb.e(this, 4));
            builder.show();
        }
    }

    /**
     * Like startOrder, this chain is tied to a Releasable with the opening text, observed on the
     * main thread, and registered in disposables, but it does not check or set pending.
     */
    public final void openIssueInfo() {
        this.disposables.b(jn.u_2.r(new qb.v_2(this, 1)).m(new h0_2(this, 1)).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .g(new Releasable<>(this.activity, R.string.dlg_opening)).C(new g0_2(this, 0), new ob.h_2(this, 7)));
    }

    /**
     * Expects a four-character cid followed by an eight-digit yyyyMMdd date, for example "abcd"
     * plus eight digits. Characters after the twelfth are ignored, and a shorter string throws
     * from substring. Returns this so calls can be chained.
     */
    public final OrderHelper setIssue(String date, Service service) {
        String cid = date.substring(0, 4);

        Date issueDate;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing.
            issueDate = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(date.substring(4, 12));
            OrderState st = this.state;
            st.cid = cid;
            st.issueDate = new IssueDateInfo(issueDate);
            st.service = service;
            return this;
        } catch(ParseException e) {
            ot.a_2.a(e);
            throw new IllegalArgumentException("Invalid issue format");
        }
    }

    /**
     * Asks the user to sign in, sign up or get the full version before the order continues.
     * Nothing happens if the activity is missing or finishing.
     */
    public final void showAuthorizationDialog(GetIssuesResponse result) {
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            AppConfiguration config = this.settings;
            // && binds tighter than ||, so this branch runs when payments are off, or when an
            // account is required, a subscription is configured and its service id is empty. In
            // both cases the payment screen replaces the dialog if sign-in is enabled.
            if (!config.payment.enabled || config.features.accountRequired && this.hasSubscription() && this.settings.subscription.serviceId.isEmpty()) {
                pending = false;
                if (this.settings.account.signInEnabled) {
                    this.openIssueScreen(result, Boolean.FALSE);
                    return;
                }
            }

            // Shared between the cancel listener and the buttons; it starts as FALSE.
            ResultHolder<Boolean> qostResponse = new ResultHolder<>(Boolean.FALSE);
            // The app's edition name is used when set; otherwise the selected service's name is
            // used.
            String service = this.activity.getString(R.string.smart_edition_name);
            if (service.isEmpty()) {
                Service selected = state.service;
                if (selected != null) {
                    service = selected.getName();
                }
            }

            AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
            dialog.setTitle(this.activity.getString(R.string.account_status));
            Spanned login = Html.fromHtml(this.activity.getString(R.string.authorization_text, service));
            dialog.setMessage(login);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new a0_2(this, qostResponse, 0));
            AppConfiguration.Account paywall = settings.account;
            // With sign-in enabled, the dialog offers sign-in plus an optional sign-up. Without
            // the full version, it offers install or cancel. Otherwise it offers only cancel.
            if (paywall.signInEnabled) {
                dialog.setPositiveButton(R.string.sing_in, new f0_2(this, qostResponse, result));
                if (!this.settings.features.signUpDisabled) {
                    dialog.setNegativeButton(R.string.sign_up, new ob.f_2(this, qostResponse, result, 1));
                }
            }
            else if (!paywall.fullVersion) {
                dialog.setPositiveButton(R.string.install_fullversion, new c0_2(this, 1));
                dialog.setNegativeButton(R.string.btn_cancel, new t_2(this, qostResponse, 1));
            }
            else {
                dialog.setNegativeButton(R.string.btn_cancel, new tb.b_2(this, qostResponse, 2));
            }

            if (!this.activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Confirmation applies only to a service that does not require authorization; any other case
     * is sent to the sign-in dialog.
     */
    public final void showConfirmDialog(String msg, GetIssuesResponse response) {
        Service state = this.state.service;
        if(state != null && !state.requiresAuthorization()) {
            ResultHolder<Boolean> isConfirmed = new ResultHolder<>(Boolean.FALSE);
            if(!this.activity.isFinishing()) {
                AlertDialog.Builder _d = new AlertDialog.Builder(this.activity);
                _d.setTitle(this.activity.getString(R.string.confirmation));
                _d.setMessage(msg);
                // The dialog cannot be cancelled, so one of the two buttons always sets the shared
                // confirmation holder.
                _d.setCancelable(false);
                _d.setPositiveButton(this.activity.getString(R.string.btn_confirm), new d0(this, isConfirmed, 1));
                _d.setNegativeButton(this.activity.getString(R.string.btn_cancel), new e0_2(this, isConfirmed, 2));
                _d.show();
            }
            return;
        }
        this.showAuthorizationDialog(response);
    }

    public final void openIssueScreen(GetIssuesResponse result, Boolean notAllowBuyingSingleIssue) {
        // Each call adds one more ServiceSelectedEvent listener on the main thread to disposables.
        this.disposables.b(EventBus.instance.listen(ServiceSelectedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new g0_2(this, 1)));
        Bundle bundle = new Bundle();

        bundle.putParcelable("get_issues_result", result);
        bundle.putBoolean("is_long", isLong);
        bundle.putParcelable("newspaper_info", newspaperInfo);
        bundle.putBoolean("process_after_sign_in", processAfterSignIn);
        bundle.putBoolean("show_single_issue_as_latest", showSingleIssueAsLatest);
        bundle.putBoolean("not_allow_buying_single_issue", notAllowBuyingSingleIssue);
        // True only when the order is not a single copy, issue or date and payments are off. For
        // example, with all three single flags false and payment disabled, it is true.
        bundle.putBoolean("PaymentViewModelPremiumConfirmationKey", !isSingleCopy && !isSingleIssue && !isSingleDate && !settings.payment.enabled);

        // The bundle is handed to the router together with an authorizer built from the current
        // activity.
        router.openPayment(AccountAuthorizer.from(this.activity), bundle);
    }

    /**
     * Opens the payment screen without blocking single-issue purchase.
     */
    public final void openIssueDirect(GetIssuesResponse response) {
        this.openIssueScreen(response, Boolean.FALSE);
    }
}
