/*
 * Function0 singleton whose invoke returns ServiceLocator's database factory;
 * PublicationSearchModel builds lazyServiceProvider from INSTANCE through ko.e.b.
 */
package app.catalog2;

import app.core.ServiceLocator;

public final class SearchServiceSupplier extends xo.k_2 implements kotlin.jvm.functions.Function0 {
    public static final SearchServiceSupplier INSTANCE = new SearchServiceSupplier();

    public SearchServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getInstance().getDatabaseFactory();
    }
}
