package com.appboy;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.concurrent.Callable;

import app.catalog.NewspaperFilters;
import app.core.ServiceLocator;

/**
 * A Callable of the app chosen by kind, on the target it was made with: 3 sends an OrderHelper's
 * issue order and gives the answer, or the server's refusal, as a pair; 4 reads the newspapers of
 * a CatalogUpdater's service from the catalog.
 */
public final class i_2 implements Callable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 3: {
                try {
                    return new ko.Pair<Object, Object>(new app.account2.DispatchCallable(this.target, 1).call(), null);
                } catch (com.evsanor.pressreader.android.core.net.exception.ResponseException e) {
                    return new ko.Pair<Object, Object>(null, e);
                }
            }
            default: {
                CatalogUpdater updater = (CatalogUpdater) this.target;
                NewspaperFilter filter = NewspaperFilters.createAllFilter();
                filter.setService(updater.service);
                return ServiceLocator.getInstance().getDatabaseFactory().getNewspapers(filter).f();
            }
        }
    }
}
