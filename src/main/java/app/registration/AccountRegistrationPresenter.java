/*
 * Handles the registration screen's events. A Submitted event's fields become an XML
 * authentication payload, which is sent as a "sign-up" or "register-account" service request. A
 * Cancelled event posts a ProfileEvent for the current service instead. The request chain is
 * subscribed with an observer built from a success consumer and an error consumer, and that
 * observer is kept in disposable so onCleared can dispose it.
 */
package app.registration;

import android.text.TextUtils;
import android.util.SparseArray;

import accounts.RegisterAccountResponseMapper;
import app.catalog3.ServiceRequest;
import api.ServiceRequestCallable;
import api.SignUpResponseMapper;
import app.analytics.AnalyticsService;
import app.core.ServiceLocator;
import app.model.ServiceLookup;

import bus.EventBus;

import callbacks.IndexedConsumer;

import com.evsanor.pressreader.android.core.Service;

import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;

import app.session.ProfileEvent;

import java.util.Locale;

import jn.b_2;
import jn.u_2;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import app.base.ViewEvent;
import app.base.ViewScreen;

import registration.RegistrationField;

import xn.n_2;

public final class AccountRegistrationPresenter extends BaseViewModel {
    public final AnalyticsService analyticsService;
    public final AppConfiguration appConfiguration;
    /**
     * Observer of the latest submit request, kept so onCleared can dispose it; null until the
     * first Submitted event.
     */
    public rn.f_2 disposable;
    public final Credentials generalInfo;
    public boolean isCompleted;
    public boolean isRetrying;
    public boolean isSubmitting;
    public final ServiceLookup serviceManager;
    public final UserSettings userSettings;

    /**
     * Dispatches on the event type, and events of any other RegistrationEvent type do nothing. An
     * event that is not a RegistrationEvent fails the cast with ClassCastException before the null
     * check runs.
     */
    @Override // app.base.BaseViewModel
    public final void handleEvent(ViewEvent viewEvent) {
        RegistrationEvent event = (RegistrationEvent) viewEvent;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof RegistrationEvent.Submitted) {
            SparseArray<RegistrationField> fields = ((RegistrationEvent.Submitted) event).fields;
            b_2 request;
            // The feature flag chooses only the request name and the response mapper: "sign-up"
            // with SignUpResponseMapper when enabled, "register-account" with
            // RegisterAccountResponseMapper otherwise. The XML payload is built the same way in
            // both branches, so a change to it must be made twice.
            if (this.appConfiguration.featureFlags.enabled) {
                Credentials info = ServiceLocator.getInstance().generalInfo;
                Service service = android.support.v4.media.b_2.c();
                ServiceRequest serviceRequest = new ServiceRequest("sign-up", true);
                // sendAuth is turned off, and the identity fields built below are carried in
                // extraAuthXml.
                serviceRequest.sendAuth = false;
                StringBuilder builder = new StringBuilder();
                builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(info.deviceUserName)));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(info.carrierId)));
                builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(info.getClientNumber())));
                // With no current service, the element is written empty, as
                // <activation-number></activation-number>.
                builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", service != null ? service.activationNumber : ""));
                builder.append("<advertising-id>" + info.advertisingId + "</advertising-id>");
                builder.append("<vendor-id>" + info.vendorId + "</vendor-id>");
                // Fields are visited in ascending SparseArray key order, because valueAt walks the
                // keys sorted. TextUtils.isEmpty treats null and "" alike, so a blank field is
                // left out entirely rather than sent as an empty element.
                for (int i = 0; i < fields.size(); i++) {
                    RegistrationField field = fields.valueAt(i);
                    String value = field.value;
                    if (!TextUtils.isEmpty(value)) {
                        // Values are HTML-encoded. Example: tag "x" with value "a&b" becomes
                        // <x>a&amp;b</x>.
                        builder.append(String.format("<%1$s>%2$s</%1$s>", field.xmlId, TextUtils.htmlEncode(value)));
                    }
                }
                // Everything is wrapped in one root element. For example, a builder holding
                // <carrier-id>c</carrier-id> becomes
                // <authentication><carrier-id>c</carrier-id></authentication>.
                serviceRequest.extraAuthXml = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());
                ServiceRequestCallable callable = new ServiceRequestCallable(serviceRequest, service, 0);
                u_2 source = new n_2<>(callable).E(go.a_2.c);
                SignUpResponseMapper mapper = SignUpResponseMapper.INSTANCE;
                request = new xn.m_2<>(source, mapper);
            } else {
                Credentials info = ServiceLocator.getInstance().generalInfo;
                Service service = android.support.v4.media.b_2.c();
                ServiceRequest serviceRequest = new ServiceRequest("register-account", true);
                serviceRequest.sendAuth = false;
                StringBuilder builder = new StringBuilder();
                builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(info.deviceUserName)));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(info.carrierId)));
                builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(info.getClientNumber())));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", service != null ? service.activationNumber : ""));
                builder.append("<advertising-id>" + info.advertisingId + "</advertising-id>");
                builder.append("<vendor-id>" + info.vendorId + "</vendor-id>");
                for (int i = 0; i < fields.size(); i++) {
                    RegistrationField field = fields.valueAt(i);
                    String value = field.value;
                    if (!TextUtils.isEmpty(value)) {
                        builder.append(String.format("<%1$s>%2$s</%1$s>", field.xmlId, TextUtils.htmlEncode(value)));
                    }
                }
                serviceRequest.extraAuthXml = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());
                ServiceRequestCallable callable = new ServiceRequestCallable(serviceRequest, service, 0);
                u_2 source = new n_2<>(callable).E(go.a_2.c);
                RegisterAccountResponseMapper mapper = RegisterAccountResponseMapper.INSTANCE;
                request = new xn.m_2<>(source, mapper);
            }
            // Both branches meet here. The mapped request is given RxAndroid's main-thread
            // scheduler and then subscribed with an observer whose first argument is
            // SubmitResultConsumer and whose second is IndexedConsumer built with 1.
            b_2 observed = request.p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            IndexedConsumer onError = new IndexedConsumer(this, 1);
            SubmitResultConsumer onSuccess = new SubmitResultConsumer(this, 0);
            rn.f_2 observer = new rn.f_2(onSuccess, onError);
            observed.a(observer);
            // The observer is stored only after subscribing. Each Submitted event overwrites it,
            // so onCleared disposes only the most recent one.
            this.disposable = observer;
        } else if (Intrinsics.areEqual(event, RegistrationEvent.Cancelled.INSTANCE)) {
            // Cancel sends no request and leaves disposable untouched; it only publishes a
            // ProfileEvent for the current service on the shared EventBus.
            EventBus.INSTANCE.post(new ProfileEvent(this.serviceManager.getCurrentService()));
        }
    }

    /**
     * If no Submitted event was ever handled, disposable is still null and nothing is disposed.
     */
    @Override // app.base.BaseViewModel
    public final void onCleared() {
        rn.f_2 current = this.disposable;
        if (current != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(current);
        }
    }

    /**
     * Every instance reports the same ScreenStateKey route.
     */
    @Override // app.base.BaseViewModel
    public final ViewScreen getRoute() {
        return ScreenKeys.ScreenStateKey.INSTANCE;
    }

    /**
     * Intrinsics throws NullPointerException naming the offending parameter, so none of the final
     * fields can hold null.
     */
    public AccountRegistrationPresenter(AnalyticsService analyticsService2, AppConfiguration appConfiguration, Credentials credentials, UserSettings userSettings2, ServiceLookup serviceManager2) {
        Intrinsics.checkNotNullParameter(analyticsService2, "analyticsService");
        Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
        Intrinsics.checkNotNullParameter(credentials, "generalInfo");
        Intrinsics.checkNotNullParameter(userSettings2, "userSettings");
        Intrinsics.checkNotNullParameter(serviceManager2, "serviceManager");
        this.analyticsService = analyticsService2;
        this.appConfiguration = appConfiguration;
        this.generalInfo = credentials;
        this.userSettings = userSettings2;
        this.serviceManager = serviceManager2;
    }
}
