/*
 * Builds BundlesViewModel instances on demand from ten injected providers. The constructor only
 * stores the providers, so no dependency is resolved until get runs. Each get call asks every
 * provider once and passes the results, in a fixed order, to a new view model. Whether
 * dependencies are shared between view models depends on what the providers return.
 */
package app.bundles;

import app.billing.BillingRepository;

import app.catalog3.TrialEligibilityLoader;

import transitions.AccountAuthorizer;

import data.JsonFileReader;

import app.profile.ProfileRepository;

import app.model.ServiceLookup;

import config.AppConfiguration;

import config.UserSettings;

import app.model.ResourceManager;

import subscriptions.BundleSubscriptionManager;

public final class ViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<BundleSubscriptionManager> subscriptionManager;
    public final javax.inject.Provider<ResourceManager> resourceManager;
    public final javax.inject.Provider<AccountAuthorizer> accountProvider;
    public final javax.inject.Provider<JsonFileReader> profileProvider;
    public final javax.inject.Provider<ProfileRepository> profileRepository;
    public final javax.inject.Provider<ServiceLookup> serviceManager;
    public final javax.inject.Provider<TrialEligibilityLoader> trialEligibilityLoader;
    public final javax.inject.Provider<AppConfiguration> appConfiguration;
    public final javax.inject.Provider<BillingRepository> billingRepository;
    public final javax.inject.Provider<UserSettings> userSettings;

    /**
     * Storing providers rather than instances defers creating the dependencies until a view model
     * is actually requested.
     */
    public ViewModelFactory(final javax.inject.Provider<BundleSubscriptionManager> subscriptionManager,
            final javax.inject.Provider<ResourceManager> resourceManager, final javax.inject.Provider<AccountAuthorizer> accountProvider,
            final javax.inject.Provider<JsonFileReader> profileProvider, final javax.inject.Provider<ProfileRepository> profileRepository,
            final javax.inject.Provider<ServiceLookup> serviceManager, final javax.inject.Provider<TrialEligibilityLoader> trialEligibilityLoader,
            final javax.inject.Provider<AppConfiguration> appConfiguration,
            final javax.inject.Provider<BillingRepository> billingRepository, final javax.inject.Provider<UserSettings> userSettings) {
        this.subscriptionManager = subscriptionManager;
        this.resourceManager = resourceManager;
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.profileRepository = profileRepository;
        this.serviceManager = serviceManager;
        this.trialEligibilityLoader = trialEligibilityLoader;
        this.appConfiguration = appConfiguration;
        this.billingRepository = billingRepository;
        this.userSettings = userSettings;
    }

    @Override
    public final Object get() {
        // Returns a new view model on every call, so a caller needing one shared instance must
        // keep it; a provider that throws stops creation before the view model exists.
        return new BundlesViewModel(subscriptionManager.get(),
                resourceManager.get(), accountProvider.get(),
                profileProvider.get(), profileRepository.get(),
                serviceManager.get(), trialEligibilityLoader.get(),
                appConfiguration.get(), billingRepository.get(),
                userSettings.get());
    }
}
