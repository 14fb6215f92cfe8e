package app.data;

import app.core.ContextHolder;
import app.core.ProviderPair;
import app.dates.DateUtils;

/**
 * The inputs of the data component; the bootstrap checks the required ones.
 */
public final class Builder {
    public DateUtils dateModule;
    public ContextHolder contextModule;
    public ProviderPair providerModule;
    public Dependencies dependencies;
}
