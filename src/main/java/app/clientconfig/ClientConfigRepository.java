package app.clientconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The client configuration: the login providers the app offers, in the order they were
 * registered.
 */
public class ClientConfigRepository {
    public final List<LoginProvider> providers = new ArrayList<>();

    public void register(LoginProvider provider) {
        providers.add(provider);
    }

    /** A way to sign in, named by the provider. */
    public interface LoginProvider {
        String getName();
    }
}
