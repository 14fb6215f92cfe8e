/*
 * Provides a purchase data source, a storage lookup or a theme, chosen by an integer kind.
 */
package app.core;

import java.util.Objects;

import datasource.PurchaseRemoteDataSource;
import dependencies.CoreDependencies;
import app.model.ServiceLookup;
import modules.AppDependencies;
import theme.Theme;

public final class DataSourceProvider implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    ComponentDependencies dependencies = (ComponentDependencies) this.source;
                    // Kind 0 passes storage on with no null check.
                    return new PurchaseRemoteDataSource(dependencies.storage);
                }
            case 1:
                {
                    // Kind 1 needs a CoreDependencies source and throws NullPointerException with
                    // the message below when its serviceLookup is null.
                    ServiceLookup serviceLookup = ((CoreDependencies) this.source).serviceLookup;
                    Objects.requireNonNull(serviceLookup, "Cannot return null from a non-@Nullable @Provides method");
                    return serviceLookup;
                }
            // Every other kind needs a modules.AppDependencies source, a different class from the
            // app.di2 one used elsewhere in this package.
            default:
                {
                    Theme theme = ((AppDependencies) this.source).theme;
                    Objects.requireNonNull(theme, "Cannot return null from a non-@Nullable @Provides method");
                    return theme;
                }
        }
    }

    public DataSourceProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
