package app.startup;

import config.AppConfiguration;

/**
 * The account manager that goes with RemoteStartup, used when kym is on.
 */
public class ExtendedAccountManager extends AccountManager {
    public ExtendedAccountManager(AppConfiguration configuration, LocalStartup accounts) {
        super(configuration, accounts);
    }
}
