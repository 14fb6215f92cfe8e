package app.providers;

import android.content.Context;

import app.clientconfig.ClientConfigRepository;

/**
 * Sign-in with an account of the app's own service, on this context.
 */
public final class ContextProvider implements ClientConfigRepository.LoginProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "service";
    }
}
