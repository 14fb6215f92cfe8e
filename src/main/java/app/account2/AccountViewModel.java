/*
 * Holds the sign-in screen's state and turns each AccountAction into a screen change, a network
 * call, a bus post or a one-shot callback for the fragment. dispatch forwards to handleEvent,
 * which switches on the action. Dismissed and LoadOnboarding build a screen from the providers
 * that clientConfigRepository returns. Recovery and service-change actions start Rx chains whose
 * observers are added to disposables, which onCleared reaches. providerId links
 * onSocialSignInCancelled to the Cancelled action, which reads it afterwards. The constructor
 * reports the opened account screen to analytics and shows the Initial screen unless configuration
 * skips it.
 */
package app.account2;

import android.app.Activity;
import android.content.Intent;

import com.evsanor.pdi.android.hc.R;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.activation.ActivationSession;
import app.activation.ChooserHost;
import app.activation.ServiceAuthorizer;
import app.analytics.AnalyticsService;
import app.auth.AuthProvider;
import app.base.BaseViewModel;
import app.base.ViewEvent;
import app.base.ViewScreen;
import config.AppConfiguration;
import config.Credentials;
import app.dispatch.SwitchCallback;
import app.errors.ErrorConsumer;
import bus.EventBus;
import app.model.ServiceLookup;
import app.session.ProfileEvent;
import data.JsonFileReader;
import app.util.NavigationUtils;

public final class AccountViewModel extends BaseViewModel {
    public boolean showSocialLogin;
    public boolean showPasswordRecovery;
    public boolean isGuestAllowed;
    public boolean isAuthorized;
    public boolean isFirstLaunch;
    /**
     * Read only through isAuthTokenBlank, which gates isDeviceAuthorizationAvailable.
     */
    public String authToken;
    /**
     * Written only by onSocialSignInCancelled; a Cancelled action arriving before any cancel
     * passes null to getProvider.
     */
    public String providerId;
    public String email;
    public String password;
    public boolean isLoginInProgress;
    public boolean isRegistration;
    public boolean acceptTerms;
    public boolean subscribeNewsletter;
    public final AnalyticsService analyticsService;
    public final AppConfiguration appConfiguration;
    public final Credentials generalInfo;
    public final ServiceLookup serviceManager;
    public final ServiceAuthorizer deviceAuthorizationManager;
    public final JsonFileReader clientConfigRepository;
    /**
     * Holds the observers of the password-recovery and service-change requests; onCleared calls
     * d() on it.
     */
    public final mn.a_2 disposables;
    /**
     * A boolean copied once in the constructor, so later changes to accountFeatures.enabled are
     * not reflected here.
     */
    public final boolean isFeatureEnabled;
    // The authorization screen's arguments, set by AuthorizationFragment.
    public boolean isUserSigningUp;
    public boolean showSkipButton;
    public String serviceUrl;
    public boolean returnDirectlyToReader;
    public boolean isRecoveryPassword;
    public boolean showOnboardingText;
    public String oauthProvider;
    public boolean isTrialDialogNavigation;
    public boolean isPaymentReturn;
    public String initialLoginName;
    public String initialPassword;
    public boolean toLocalServices;
    public boolean openBookmarks;
    public boolean skipOnboarding;
    public boolean forwardArguments;
    public final List<Object> dialogConstraints = new ArrayList<>();
    /**
     * No replay, one extra buffer slot, SUSPEND on overflow: tryEmit fails while that slot is
     * full, and an emission with no collector is not kept for later collectors.
     */
    public final MutableSharedFlow<AccountEvent> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /**
     * Each new instance reports onAccountOpened; with startup.skipAccountScreen set, the
     * constructor shows no screen.
     */
    public AccountViewModel(AnalyticsService analyticsService, AppConfiguration appConfiguration2, Credentials credentials, ServiceLookup serviceLookup, ServiceAuthorizer serviceAuthorizer, JsonFileReader jsonFileReader) {
        this.analyticsService = analyticsService;
        this.appConfiguration = appConfiguration2;
        this.generalInfo = credentials;
        this.serviceManager = serviceLookup;
        this.deviceAuthorizationManager = serviceAuthorizer;
        this.clientConfigRepository = jsonFileReader;
        this.disposables = new mn.a_2();
        this.isFeatureEnabled = appConfiguration2.accountFeatures.enabled;
        analyticsService.onAccountOpened();
        if (!appConfiguration2.startup.skipAccountScreen) {
            showScreen(ScreenStateKey.Initial.INSTANCE);
        }
    }

    /**
     * Runs handleEvent synchronously on the caller's thread.
     */
    public final void dispatch(AccountAction action) {
        handleEvent(action);
    }

    /** A local account signs in with a plain login ID and no password recovery. */
    public final boolean isRequiredToCreateLocalAccount() {
        return this.appConfiguration.authorization.localAccountRequired;
    }

    /** Signing in is optional unless the app requires an account. */
    public final boolean canBeSkipped() {
        return !this.appConfiguration.features.accountRequired;
    }

    public final Credentials getAccountPreferences() {
        return this.generalInfo;
    }

    /**
     * Only reports the provider and service through selectProvider; no state or screen changes.
     */
    public final void onSocialSignInCompleted(String providerId, Service service) {
        selectProvider(providerId, service);
    }

    /** The provider is kept so that a Cancelled action reopens it. */
    public final void onSocialSignInCancelled(String providerId, Service service) {
        this.providerId = providerId;
    }

    public final boolean isDeviceAuthorizationAvailable() {
        // True only when the token is non-blank, deviceAuthorization is on and a primary service
        // exists. The checks short-circuit in that order, so getPrimaryService runs only after the
        // first two pass; a token with no primary service gives false.
        if ((!isAuthTokenBlank() && this.appConfiguration.features.deviceAuthorization) && this.serviceManager.getPrimaryService() != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // Any other ViewEvent type throws ClassCastException here; an action that matches no
        // branch is ignored.
        AccountAction accountAction = (AccountAction) viewEvent;
        if (kotlin.jvm.internal.Intrinsics.areEqual(accountAction, AccountAction.Dismissed.INSTANCE)) {
            // The provider map is fetched on every Dismissed, so the screen reflects the providers
            // enabled at that moment.
            Map<String, AuthProvider> providers = this.clientConfigRepository.getEnabledProviders();
            showScreen(new ScreenStateKey.Providers(providers));
        } else if (accountAction == AccountAction.LoadOnboarding) {
            // The onboarding page lists the enabled providers, as Dismissed does.
            showScreen(new ScreenStateKey.Providers(this.clientConfigRepository.getEnabledProviders()));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(accountAction, AccountAction.Cancelled.INSTANCE)) {
            AuthProvider provider = this.clientConfigRepository.getProvider(this.providerId);
            // Sets state directly instead of going through showScreen.
            this.state.setValue(new AccountState.SocialProviderState(provider));
        } else if (accountAction instanceof AccountAction.RecoveryAction) {
            String str = ((AccountAction.RecoveryAction) accountAction).userName;
            // Loading is shown before the request is built; the outcome reaches the SwitchCallback
            // and DispatchRunnable passed to the observer below, both bound to this view model and
            // the second also to the user name.
            this.state.setValue(AccountState.Loading.INSTANCE);
            mn.a_2 compositeDisposable = this.disposables;
            JsonObject jsonObject = new JsonObject();
            // The body has a single field, for example {"logonName":"user1"}, posted to
            // auth/RecoverPassword.
            jsonObject.addProperty("logonName", str);
            RestRequest restRequest = new RestRequest(android.support.v4.media.b_2.c(), "auth/RecoverPassword");
            restRequest.body = jsonObject.toString();
            jn.b_2 completable = new sn.k_2<>(restRequest.post()).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, str, 0);
            rn.f_2 observer = new rn.f_2(new SwitchCallback(this, 0), dispatchRunnable);
            completable.a(observer);
            // Adding the observer to disposables ties the request to this view model's lifetime
            // through onCleared.
            NavigationUtils.addTo(compositeDisposable, observer);
        } else if (accountAction instanceof AccountAction.AuthorizeWithService) {
            AccountAction.AuthorizeWithService authorize = (AccountAction.AuthorizeWithService) accountAction;
            // The dialog's session signs the user in: it asks for the account's services (several are offered to
            // choose from) and registers on the one, where the device's own account gives way and its settings carry
            // over (RegisterServiceCall). Success closes the dialog; the session shows an error itself.
            this.events.tryEmit(fragment -> {
                // The collecting fragment runs this callback, so the session is built from that
                // fragment's activity and handed to it via setLoginManager before activate starts.
                ActivationSession session = app.core.ServiceLocator.getInstance().getAccounts().createActivationSession(fragment.requireActivity());
                fragment.setLoginManager(session);
                session.serviceChooser = new ChooserHost(session);
                session.progressListener = new VisibilityCallback(fragment);
                session.resultListener = (completed, service) -> {
                    // Only a completed result finishes with RESULT_OK; otherwise the fragment
                    // stays open.
                    if (completed) {
                        fragment.finishWithResult(Activity.RESULT_OK, false);
                    }
                };
                session.showProgress();
                // Progress is shown first; the user name, password and client name come from the
                // action, and the fourth argument is null.
                session.activate(authorize.userName, authorize.password, authorize.clientName, null);
            });
        } else if (accountAction instanceof AccountAction.OnServiceChangeRequired) {
            AuthProvider authProvider = ((AccountAction.OnServiceChangeRequired) accountAction).provider;
            mn.a_2 compositeDisposable2 = this.disposables;
            // DispatchCallable bound to this view model does the work; its result goes to
            // ActionConsumer type 0, which shows the SelectProvider screen for the captured
            // provider, and its error goes to ErrorConsumer type 1.
            jn.u_2 single = new xn.n_2<>(new DispatchCallable(this, 0)).E(go.a_2.c);
            jn.u_2 observed = single.u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            rn.g_2 consumerCallback = new rn.g_2<>(new ActionConsumer(this, authProvider, 0), new ErrorConsumer(this, 1));
            observed.d(consumerCallback);
            NavigationUtils.addTo(compositeDisposable2, consumerCallback);
        } else if (accountAction == AccountAction.NavigateToTrialDialog) {
            // The sign-in opened for the trial (onboarding's) ended: the activity opens the trial's prompt.
            EventBus.instance.post(accountAction);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(accountAction, AccountAction.Started.INSTANCE)) {
            // Each Started posts a fresh ProfileEvent with the current default service; the view
            // model itself keeps nothing from it.
            EventBus.instance.post(new ProfileEvent(this.serviceManager.getDefaultService()));
        } else if (accountAction instanceof AccountAction.SocialNetworkActivityResult) {
            AccountAction.SocialNetworkActivityResult socialNetworkActivityResult = (AccountAction.SocialNetworkActivityResult) accountAction;
            int i = socialNetworkActivityResult.requestCode;
            int i2 = socialNetworkActivityResult.resultCode;
            Intent intent = socialNetworkActivityResult.data;
            // Request code, result code and intent are forwarded unchanged; the view model's state
            // is not touched.
            this.clientConfigRepository.onActivityResult(i, i2, intent);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(accountAction, AccountAction.Retried.INSTANCE)) {
            // Resets every provider returned by getProviders, not just the map that
            // getEnabledProviders returns.
            for (AuthProvider authProvider2 : this.clientConfigRepository.getProviders().values()) {
                authProvider2.reset();
            }
        }
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    public final void selectProvider(String str, Service service) {
        // Records analytics only.
        this.analyticsService.bindService(str, service);
    }

    public final boolean isAuthTokenBlank() {
        return mr.c0_2.x(this.authToken);
    }

    @Override
    public final ViewScreen getRoute() {
        // Returns Idle regardless of which screen handleEvent has shown.
        return AccountState.Idle.INSTANCE;
    }
}
