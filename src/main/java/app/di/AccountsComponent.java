package app.di;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.account2.AccountViewModel;
import app.account2.AuthorizationFragment;
import app.account2.ProviderFactory;
import app.account2.SocialSettingsFragment;
import app.account2.SocialSettingsViewModel;
import app.account2.ViewModelFactory;
import app.core.ServiceLocator;
import app.core.ViewModelProviderFactory;
import app.notification.UserNotification;

/**
 * Injects the account screens: their view model factory (AccountViewModel from the service
 * locator's parts) and the user notifier.
 */
public final class AccountsComponent {
    public static final Provider<AccountsComponent> componentHolder = AccountsComponent::new;

    public void inject(AuthorizationFragment fragment) {
        ServiceLocator locator = ServiceLocator.getInstance();
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        creators.put(AccountViewModel.class, new ViewModelFactory(
                () -> locator.analyticsTracker,
                locator::getAppConfiguration,
                () -> locator.generalInfo,
                locator::getServiceManager,
                locator::getDeviceAuthorizationManager,
                locator::getMediaProfiles,
                0));
        fragment.viewModelProvider = new ViewModelProviderFactory(creators);
        fragment.userNotification = new UserNotification();
    }

    public void inject(SocialSettingsFragment fragment) {
        ServiceLocator locator = ServiceLocator.getInstance();
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        creators.put(SocialSettingsViewModel.class, new ProviderFactory(locator::getServiceManager, () -> locator.analyticsTracker, 0));
        fragment.viewModelProvider = new ViewModelProviderFactory(creators);
    }
}
