package modules;

import android.content.Context;

import javax.inject.Provider;

/** Gives the context of the context module. */
public final class ContextProviders {
    private ContextProviders() {
    }

    public static Context provideContext(Provider<Context> contextModule) {
        return contextModule.get();
    }
}
