package com.evsanor.pressreader.android.core;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.util.Locale;

import app.model.SubscriptionInfo;
import config.Credentials;

/**
 * One account with a content service: the row kept in the "services" table plus what was learned
 * from the service since (user info, subscription status, validity). A device account is made
 * when the device registers; a registered user has signed in.
 */
public class Service implements java.io.Serializable {

    public enum AccountType { DeviceAccount, RegisteredUser, Enterprise }

    public long id;
    public long rowId = -1;
    public long serviceId;
    public long accountNumber;

    public String name;
    public String displayName;
    public String clientName;
    public String url;
    public String applicationUrl;
    public String onlineViewUrl;
    public String baseUrl;
    public String serverUrl;
    public String localServer;

    public AccountType accountType;
    public String userName;
    public String activationNumber;
    public String activationId;
    public String logonName;
    public String login;
    public String fullName;
    public String firstName;
    public String lastName;
    public String email;
    public String photoUrl;
    public String avatarUrl;

    public UserInfo userInfo;
    public SubscriptionInfo subscriptionInfo;
    public TrialEligibilityResponse trialEligibility;

    public boolean valid;
    public boolean activated;
    public boolean enabled = true;
    public boolean isDefault;
    public boolean offline;
    public boolean anonymous;
    public boolean restricted;
    public boolean hasFullAccess;
    /** The region the account belongs to. */
    public String region;
    public boolean unlimited;
    public boolean testMode;
    public boolean isLocal;
    public boolean isLocalService;
    public boolean allowsRegistration;
    public long lastContentUpdate;

    public Credentials credentials;

    private String userKey;
    private String internalRefNumber;

    public static void setInternalRefNumber(Service service, String refNumber) {
        service.internalRefNumber = refNumber;
    }

    public String getName() {
        return name;
    }

    public String getServiceName() {
        return name;
    }

    public String getKey() {
        return name;
    }

    public String getCode() {
        return name;
    }

    public String getDisplayName() {
        return displayName != null && !displayName.isEmpty() ? displayName : name;
    }

    /** The name a list of services (the details' service picker) shows. */
    @Override
    public String toString() {
        return getDisplayName();
    }

    public long getServiceId() {
        return id;
    }

    public String getUserId() {
        return userName;
    }

    public String getActivationId() {
        return activationId;
    }

    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public String getToken() {
        return activationNumber;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isRegisteredUser() {
        return accountType == AccountType.RegisteredUser;
    }

    public boolean isRegistered() {
        return isRegisteredUser();
    }

    public boolean isUnregistered() {
        return !isRegisteredUser();
    }

    public boolean isActivationType() {
        return isRegisteredUser();
    }

    public boolean isAuthenticated() {
        return isRegisteredUser();
    }

    public boolean isSignedIn() {
        return isRegisteredUser();
    }

    public boolean isLoggedIn() {
        return isRegisteredUser();
    }

    public boolean isAnonymous() {
        return !isRegisteredUser();
    }

    public boolean requiresAuthorization() {
        return !isRegisteredUser();
    }

    public boolean isDeviceAccount() {
        return accountType == AccountType.DeviceAccount;
    }

    public boolean hasDeviceAccount() {
        return isDeviceAccount();
    }

    public boolean supportsDeviceIds() {
        return isDeviceAccount();
    }

    public boolean isReadOnly() {
        return isDeviceAccount();
    }

    public boolean isEnterprise() {
        return accountType == AccountType.Enterprise;
    }

    public boolean isAuthorized() {
        return activationNumber != null && !activationNumber.isEmpty();
    }

    public boolean isReady() {
        return valid;
    }

    /** Whether the account has an active premium subscription. */
    public boolean hasPro() {
        return subscriptionInfo != null && subscriptionInfo.hasActiveSubscription();
    }

    public boolean isActive() {
        return enabled && valid;
    }

    public boolean isAuthErrorHandlingDisabled() {
        return isLocal;
    }

    /** A reply from the service shows it can be reached. */
    public void onResponseReceived() {
        offline = false;
    }

    /** The service as links name it: its name. */
    public String getSlug() {
        return name;
    }
}
