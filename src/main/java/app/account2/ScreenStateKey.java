package app.account2;

import java.util.Map;

import app.auth.AuthProvider;
import app.base.ViewScreen;

/** The screens of the account flow. */
public interface ScreenStateKey extends ViewScreen {

    final class Initial implements ScreenStateKey {
        public static final Initial INSTANCE = new Initial();
    }

    /** The list of sign-in providers, by id. */
    final class Providers implements ScreenStateKey {
        public final Map<String, AuthProvider> providers;

        public Providers(Map<String, AuthProvider> providers) {
            this.providers = providers;
        }
    }

    /** Choosing a service for this provider's sign-in. */
    final class SelectProvider implements ScreenStateKey {
        public final AuthProvider provider;

        public SelectProvider(AuthProvider provider) {
            this.provider = provider;
        }
    }
}
