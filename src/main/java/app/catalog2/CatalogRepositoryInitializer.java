/*
 * Kotlin zero-argument function; each invoke looks up the catalog repository from ServiceLocator,
 * and NewspaperCatalog wraps the shared INSTANCE in a Lazy.
 */
package app.catalog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.ServiceLocator;

public final class CatalogRepositoryInitializer extends Lambda implements Function0 {
    public static final CatalogRepositoryInitializer INSTANCE = new CatalogRepositoryInitializer();

    public CatalogRepositoryInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.getInstance().getCatalogRepository();
    }
}
