package app.data;

import app.core.ContextHolder;
import app.core.ProviderPair;
import app.dates.DateUtils;

/**
 * The data component: the app context, the shared provider pair and the locator's dependencies.
 */
public final class DataComponent implements Store {
    public final DateUtils dateModule;
    public final ContextHolder contextModule;
    public final ProviderPair providerModule;
    public final Dependencies dependencies;

    public DataComponent(DateUtils dateModule, ContextHolder contextModule, ProviderPair providerModule, Dependencies dependencies) {
        this.dateModule = dateModule;
        this.contextModule = contextModule;
        this.providerModule = providerModule;
        this.dependencies = dependencies;
    }
}
