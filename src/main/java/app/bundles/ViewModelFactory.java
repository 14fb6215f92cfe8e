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

/**
 * Factory for BundlesViewModel built from ten providers.
 */
public final class ViewModelFactory implements jo.a_2 {
    public final jo.a_2<BundleSubscriptionManager> subscriptionManager;
    public final jo.a_2<ResourceManager> resourceManager;
    public final jo.a_2<AccountAuthorizer> accountProvider;
    public final jo.a_2<JsonFileReader> profileProvider;
    public final jo.a_2<ProfileRepository> profileRepository;
    public final jo.a_2<ServiceLookup> serviceManager;
    public final jo.a_2<TrialEligibilityLoader> trialEligibilityLoader;
    public final jo.a_2<AppConfiguration> appConfiguration;
    public final jo.a_2<BillingRepository> billingRepository;
    public final jo.a_2<UserSettings> userSettings;

    public ViewModelFactory(final jo.a_2<BundleSubscriptionManager> subscriptionManager,
            final jo.a_2<ResourceManager> resourceManager, final jo.a_2<AccountAuthorizer> accountProvider,
            final jo.a_2<JsonFileReader> profileProvider, final jo.a_2<ProfileRepository> profileRepository,
            final jo.a_2<ServiceLookup> serviceManager, final jo.a_2<TrialEligibilityLoader> trialEligibilityLoader,
            final jo.a_2<AppConfiguration> appConfiguration,
            final jo.a_2<BillingRepository> billingRepository, final jo.a_2<UserSettings> userSettings) {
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
        // Each call constructs a new BundlesViewModel and reads every provider again at that
        // moment. The argument order must match the BundlesViewModel constructor, because several
        // of these types could be swapped without the mistake being obvious.
        return new BundlesViewModel(subscriptionManager.get(),
                resourceManager.get(), accountProvider.get(),
                profileProvider.get(), profileRepository.get(),
                serviceManager.get(), trialEligibilityLoader.get(),
                appConfiguration.get(), billingRepository.get(),
                userSettings.get());
    }
}
