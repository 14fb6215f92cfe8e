package core;

import java.util.Objects;

import javax.inject.Provider;

import app.core.ServiceLocator;

/**
 * Gives the service lookup that the service locator holds at call time; the module is only null-checked.
 */
public final class StoreChangedListener implements Provider {
    public final Object module;
    public final int kind;

    public StoreChangedListener(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return ServiceLocator.getInstance().getServiceManager();
    }
}
