/*
 * Wraps another javax.inject.Provider and builds one of three service objects from the value it
 * supplies, chosen by the index fixed at construction, usually through one of the three static
 * factories.
 */
package app.analytics;

import android.content.Context;

import java.util.Set;

import config.AppConfiguration;
import services.ServiceImpl;
import network.ServiceConfig;

public final class ProviderFactory implements javax.inject.Provider {

	public final int index;

	public final javax.inject.Provider provider;

	@Override
	public Object get()
	{
		// Calls the wrapped provider and builds a new object on every get(). Index 0 makes an
		// AnalyticsService from a Set and 1 an AppConfiguration from a Context. Any other index,
		// including 2 from ofEventSource, makes a ServiceImpl from a ServiceConfig. A supplied
		// value of the wrong type throws ClassCastException.
		switch (index) {
			case 0:
				return new AnalyticsService((Set)provider.get());
			case 1:
				return new AppConfiguration((Context)provider.get());
			default:
				return new ServiceImpl((ServiceConfig)provider.get());
		}
	}

	public ProviderFactory(javax.inject.Provider provider, int index)
	{
		this.index = index;
		this.provider = provider;
	}

	public static ProviderFactory ofSet(javax.inject.Provider provider)
	{
		return new ProviderFactory(provider, 0);
	}

	public static ProviderFactory ofContext(javax.inject.Provider provider)
	{
		return new ProviderFactory(provider, 1);
	}

	public static ProviderFactory ofEventSource(javax.inject.Provider provider)
	{
		return new ProviderFactory(provider, 2);
	}
}
