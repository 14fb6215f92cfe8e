/*
 * Function0 singleton whose invoke returns ServiceLocator's database factory;
 * LatestIssuesRepository builds its lazyServices from INSTANCE through ko.e.b.
 */
package app.catalog2;

import app.core.ServiceLocator;

public final class IssuesServiceSupplier extends xo.k_2 implements kotlin.jvm.functions.Function0 {
    public static final IssuesServiceSupplier INSTANCE = new IssuesServiceSupplier();

    public IssuesServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getInstance().getDatabaseFactory();
    }
}
