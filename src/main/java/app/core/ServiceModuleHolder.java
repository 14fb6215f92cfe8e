/*
 * Plain container of five public module references; it neither creates nor validates them.
 */
package app.core;

import app.util.DateUtils;

public final class ServiceModuleHolder {

    public ContextHolder appModule;
    public PageControllerModule serviceModule;
    public DateUtils databaseModule;
    public xo.d0 contextProvider;
    public ProviderPair networkModule;

}
