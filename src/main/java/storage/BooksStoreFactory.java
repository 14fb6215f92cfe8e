package storage;

import android.content.Context;

import app.core.ContextHolder;
import app.model.ServiceLookup;
import books.BooksStore;

/**
 * Builds a new BooksStore on each get() call.
 */
public final class BooksStoreFactory implements javax.inject.Provider {
    public final ContextHolder contextHolder;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider serviceLookupProvider;

    public BooksStoreFactory(ContextHolder contextHolder, javax.inject.Provider contextProvider, javax.inject.Provider serviceLookupProvider) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.serviceLookupProvider = serviceLookupProvider;
    }

    @Override
    public final Object get() {
        return new BooksStore((Context) contextProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
