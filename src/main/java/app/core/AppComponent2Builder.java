package app.core;

import app.device.DeviceUtils;
import app.util.DateUtils;

public final class AppComponent2Builder {
    public ContextHolder contextHolder;
    public AccountsModule accountsModule;
    public DateUtils dateUtils;
    public DeviceUtils deviceUtils;
    public ProviderPair providerPair;
}
