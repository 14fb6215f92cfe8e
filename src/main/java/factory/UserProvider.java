package factory;

import javax.inject.Provider;

import app.core.ContextHolder;
import app.di3.ContextProvider;

/**
 * Gives the holder's context, failing when it is null.
 */
public final class UserProvider implements Provider {
    public final ContextHolder contextHolder;

    public UserProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    public static UserProvider create(ContextHolder contextHolder) {
        return new UserProvider(contextHolder);
    }

    @Override
    public final Object get() {
        return ContextProvider.provideContext(contextHolder);
    }
}
