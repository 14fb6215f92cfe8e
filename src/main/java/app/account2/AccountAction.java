/*
 * Defines the events the account and sign-in screen can emit, all typed as AccountAction, a
 * ViewEvent. Actions without data are shared instances compared by reference: either anonymous
 * constants on the interface or an INSTANCE field on a small class. Actions with data are final
 * classes whose public final fields are set once in the constructor. Most of them compare and hash
 * by those fields, so two events with equal payloads count as equal, while AuthorizeWithService
 * keeps reference equality.
 */
package app.account2;

import android.content.Intent;

import app.base.ViewEvent;
import app.auth.AuthProvider;

public interface AccountAction extends ViewEvent {

    /** Loads the sign-in providers of the onboarding page. */
    AccountAction LoadOnboarding = new AccountAction() { };

    /** Starts the sign-in with the provider named in the screen's arguments. */
    AccountAction OpenOAuthProvider = new AccountAction() { };

    /**
     * Like the other anonymous constants, this has no fields and no equals, so a handler can only
     * recognise it by comparing against this exact reference.
     */
    AccountAction NavigateToTrialDialog = new AccountAction() { };

    /** The user answered a permission request of a sign-in provider. */
    AccountAction PermissionsResult = new AccountAction() { };

    /**
     * Carries a user name, password and client name as given; with no equals override, two
     * instances holding the same values are still unequal.
     */
    public static final class AuthorizeWithService implements AccountAction {
        public final String userName;
        public final String password;
        public final String clientName;

        public AuthorizeWithService(String userName, String password, String clientName) {
            this.userName = userName;
            this.password = password;
            this.clientName = clientName;
        }
    }

    /**
     * A check against INSTANCE matches only that reference, since the class keeps Object's equals.
     */
    public static final class Cancelled implements AccountAction {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Dismissed implements AccountAction {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class OnServiceChangeRequired implements AccountAction {
        public final AuthProvider provider;

        public OnServiceChangeRequired(AuthProvider provider) {
            this.provider = provider;
        }

        /**
         * Intrinsics.areEqual tolerates null on either side, so two events with a null provider
         * are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof OnServiceChangeRequired) && kotlin.jvm.internal.Intrinsics.areEqual(this.provider, ((OnServiceChangeRequired) obj).provider);
        }

        /**
         * Expects a non-null provider; a null one makes hashing throw NullPointerException even
         * though equals accepts it.
         */
        public int hashCode() {
            return this.provider.hashCode();
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.h("OnServiceChangeRequired(provider=");
            builder.append(this.provider);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class RecoveryAction implements AccountAction {
        public final String userName;

        public RecoveryAction(String str) {
            this.userName = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof RecoveryAction) && kotlin.jvm.internal.Intrinsics.areEqual(this.userName, ((RecoveryAction) obj).userName);
        }

        /**
         * As with OnServiceChangeRequired, a null userName passes equals but throws here.
         */
        public int hashCode() {
            return this.userName.hashCode();
        }

        public String toString() {
            return android.support.v4.media.a_2.e(android.support.v4.media.b_2.h("RecoveryAction(userName="), this.userName, ')');
        }
    }

    public static final class Retried implements AccountAction {
        public static final Retried INSTANCE = new Retried();
    }

    public static final class SocialNetworkActivityResult implements AccountAction {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        /**
         * Holds the three values of an activity result; data may be null, which both equals and
         * hashCode handle.
         */
        public SocialNetworkActivityResult(int requestCode, int resultCode, Intent intent) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = intent;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SocialNetworkActivityResult)) {
                return false;
            }
            SocialNetworkActivityResult socialNetworkActivityResult = (SocialNetworkActivityResult) obj;
            return this.requestCode == socialNetworkActivityResult.requestCode && this.resultCode == socialNetworkActivityResult.resultCode && kotlin.jvm.internal.Intrinsics.areEqual(this.data, socialNetworkActivityResult.data);
        }

        /**
         * A null data Intent adds 0 to the hash, so results without data still hash.
         */
        public int hashCode() {
            int hash = androidx.activity.result.c_2.a(this.resultCode, Integer.hashCode(this.requestCode) * 31, 31);
            Intent intent = this.data;
            return hash + (intent == null ? 0 : intent.hashCode());
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.h("SocialNetworkActivityResult(requestCode=");
            builder.append(this.requestCode);
            builder.append(", resultCode=");
            builder.append(this.resultCode);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Started implements AccountAction {
        public static final Started INSTANCE = new Started();
    }
}
