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
}
