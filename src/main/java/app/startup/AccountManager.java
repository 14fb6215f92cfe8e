package app.startup;

import config.AppConfiguration;

/**
 * The account manager that goes with LocalStartup.
 */
public class AccountManager {
    public final AppConfiguration configuration;
    public final LocalStartup accounts;

    public AccountManager(AppConfiguration configuration, LocalStartup accounts) {
        this.configuration = configuration;
        this.accounts = accounts;
    }

    /** Whether the user is signed in to the current service. */
    public final Authorization authorization = new Authorization();

    public static final class Authorization {
        public boolean isAuthorized() {
            com.evsanor.pressreader.android.core.Service service = app.core.ServiceLocator.getInstance().getServiceManager().getCurrentService();
            return service != null && service.isAuthorized();
        }
    }
}
