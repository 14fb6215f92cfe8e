package holder;

import android.content.Context;

import java.util.Objects;

import app.core.ServiceLocator;
import app.model.ServiceLookup;
import app.ui.DialogUtils;
import books.BooksRepository;
import bookshelf.BookshelfPresenter;
import settings.SettingsStore;

/**
 * Kind 0 (the DialogUtils constructor) builds a SettingsStore from the context, kind 1 (create)
 * returns the process-wide Reachability, and any other kind builds a BookshelfPresenter.
 */
public final class ReachabilityFactory implements javax.inject.Provider {
    public final Object first;
    public final javax.inject.Provider second;
    public final int kind;

    public ReachabilityFactory(Object first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ReachabilityFactory(DialogUtils module, javax.inject.Provider contextProvider) {
        this(module, contextProvider, 0);
    }

    /**
     * The text repository and the service lookup are what the Reachability serves; the one
     * instance is the ServiceLocator's.
     */
    public static ReachabilityFactory create(javax.inject.Provider textRepositoryProvider, javax.inject.Provider serviceLookupProvider) {
        return new ReachabilityFactory(textRepositoryProvider, serviceLookupProvider, 1);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Objects.requireNonNull((DialogUtils) first);
                return new SettingsStore((Context) second.get());
            case 1:
                return ServiceLocator.getInstance().getStatusProvider();
            default:
                return new BookshelfPresenter((BooksRepository) ((javax.inject.Provider) first).get(), (ServiceLookup) second.get());
        }
    }
}
