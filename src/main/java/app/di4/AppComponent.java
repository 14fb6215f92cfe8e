/*
 * Wires the app's object graph by hand. The constructor builds each piece from the modules passed
 * in, stores it in a public field and records the instance in a static slot. Later pieces take
 * earlier ones as arguments, so the order of assignments is a dependency order. restModule feeds
 * two things: a one-entry class map keyed by ProgressPresenter, and the view model factory this
 * class hands out.
 */
package app.di4;

import app.analytics.ProviderFactory2;
import billing.PurchaseProviderFactory;
import client.ClientModule_ProvideComponentFactory;
import config.AccountConfig;
import network.ServiceConfig;
import app.core.AppInfoProvider;
import app.core.ComponentProvider;
import app.core.ContextHolder;
import core.LocalStore;
import app.core.ServiceProviderFactory;
import core.StoreChangedListener;
import core.SubscriptionProviderFactory;
import core.UserChangedListener;
import core.UserNameListener;
import factory.UserProvider;
import model.holder.ItemHolder;
import javax.inject.Provider;
import modules.AppModule;
import notifications.NotificationInfo;
import pager.ArticlePager;
import binding.MultiBindingMap;
import app.core.ScopedProvider;
import purchase.PurchaseInfo;
import app.radio.ProgressPresenter;

public final class AppComponent implements Injector {
	public UserProvider client;
	public LocalStore localStore;
	public UserChangedListener preferences;
	public StoreChangedListener networkCache;
	public ClientModule_ProvideComponentFactory restModule;
	public MultiBindingMap mapFactory;
	public Provider<UserNameListener> userNameListenerProvider;
	public Provider<NotificationInfo> notificationInfoProvider;
	public Provider<AccountConfig> accountConfigProvider;
	public Provider<ServiceConfig> serviceConfigProvider;
	public Provider<ItemHolder> itemHolderProvider;
	public Provider<PurchaseInfo> purchaseInfoProvider;

	/** The graph made last; the radio screen takes its view model factory from it. */
	public static AppComponent component;

	/** Makes the radio screen's view model. */
	public androidx.lifecycle.ViewModelProvider.Factory viewModelProviderFactory() {
		return new androidx.lifecycle.ViewModelProvider.Factory() {
			@Override
			@SuppressWarnings("unchecked")
			public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
				// modelClass is ignored, and every request gets whatever restModule.get() returns
				// at the moment create runs. The cast is unchecked, so asking for a class that
				// object is not ends in a ClassCastException where the caller uses the result.
				return (T) restModule.get();
			}
		};
	}

	public AppComponent(AppModule appModule, ContextHolder coreModule, com.bumptech.glide.manager.b_2 credentialsManager, ArticlePager baseArticlePager) {
		// This is assigned before any field, so code that reads AppComponent.component while this
		// constructor runs sees null fields.
		component = this;
		client = UserProvider.create(coreModule);
		localStore = new LocalStore(appModule, client, 4);
		preferences = new UserChangedListener(appModule, 2);
		networkCache = new StoreChangedListener(appModule, 2);
		// It reads the three fields set just above it, so it must stay after them.
		restModule = new ClientModule_ProvideComponentFactory(localStore, preferences, networkCache, 1);
		MultiBindingMap.Builder builder = new MultiBindingMap.Builder<>(1);
		builder.put(ProgressPresenter.class, restModule);
		mapFactory = builder.build();
		userNameListenerProvider = ScopedProvider.of(ProviderFactory2.ofMapProvider(mapFactory));
		notificationInfoProvider = ScopedProvider.of(AppInfoProvider.create(coreModule));
		accountConfigProvider = ScopedProvider.of(ServiceProviderFactory.create(coreModule, client));
		// It is built from client and the two providers assigned just before it, so moving it up
		// would pass null.
		serviceConfigProvider = ScopedProvider.of(new SubscriptionProviderFactory(coreModule, client, notificationInfoProvider, accountConfigProvider));
		itemHolderProvider = ScopedProvider.of(new ComponentProvider(credentialsManager, 4));
		// It comes last because it takes both serviceConfigProvider and itemHolderProvider.
		purchaseInfoProvider = ScopedProvider.of(new PurchaseProviderFactory(baseArticlePager, serviceConfigProvider, itemHolderProvider));
	}
}
