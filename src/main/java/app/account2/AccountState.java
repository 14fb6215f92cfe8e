/*
 * Defines the screen states of the account flow as AccountState, a ViewScreen. Idle and Loading
 * are single shared instances, and Loading alone overrides isLoading to return true. The other
 * three classes each wrap one value (a sign-in provider, a recovery error or a recovered user
 * name) and compare and hash by it, so re-emitting an equal value yields an equal state.
 */
package app.account2;

import app.base.ViewScreen;
import app.auth.AuthProvider;

public interface AccountState extends ViewScreen {

    public static final class Idle implements AccountState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading implements AccountState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public boolean isLoading() {
            return true;
        }
    }

    /**
     * The provider may be null; equals and hashCode both accept that case, hashing it as 0.
     */
    public static final class SocialProviderState implements AccountState {
        public final AuthProvider provider;

        public SocialProviderState(AuthProvider provider) {
            this.provider = provider;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SocialProviderState) && kotlin.jvm.internal.Intrinsics.areEqual(this.provider, ((SocialProviderState) obj).provider);
        }

        public int hashCode() {
            AuthProvider provider = this.provider;
            if (provider == null) {
                return 0;
            }
            return provider.hashCode();
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.h("SocialProviderState(provider=");
            builder.append(this.provider);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Throwable does not override equals, so two errors match only when they are the same object
     * unless a subclass defines otherwise; hashCode needs a non-null error.
     */
    public static final class RecoveryStateError implements AccountState {
        public final Throwable error;

        public RecoveryStateError(Throwable error) {
            this.error = error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof RecoveryStateError) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((RecoveryStateError) obj).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.h("RecoveryStateError(error=");
            builder.append(this.error);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Equal when the user names are equal, so the same name reported twice gives equal states;
     * hashCode throws on a null name.
     */
    public static final class RecoveryStateSuccess implements AccountState {
        public final String userName;

        public RecoveryStateSuccess(String str) {
            this.userName = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof RecoveryStateSuccess) && kotlin.jvm.internal.Intrinsics.areEqual(this.userName, ((RecoveryStateSuccess) obj).userName);
        }

        public int hashCode() {
            return this.userName.hashCode();
        }

        public String toString() {
            return android.support.v4.media.a_2.e(android.support.v4.media.b_2.h("RecoveryStateSuccess(userName="), this.userName, ')');
        }
    }
}
