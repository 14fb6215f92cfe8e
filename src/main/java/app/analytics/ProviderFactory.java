package app.analytics;

import android.content.Context;

import java.util.Set;

import config.AppConfiguration;
import services.ServiceImpl;
import network.ServiceConfig;

/**
 * One class serves three providers, and index picks what get() builds.
 */
public final class ProviderFactory implements jo.a_2 {

	public final int index;

	public final jo.a_2 provider;

	@Override
	public Object get()
	{
		// Every call builds a new instance. Any index other than 0 or 1 builds ServiceImpl. If the
		// wrapped provider returns the wrong type, the cast throws ClassCastException.
		switch (index) {
			case 0:
				return new AnalyticsService((Set)provider.get());
			case 1:
				return new AppConfiguration((Context)provider.get());
			default:
				return new ServiceImpl((ServiceConfig)provider.get());
		}
	}

	public ProviderFactory(jo.a_2 provider, int index)
	{
		this.index = index;
		this.provider = provider;
	}

	public static ProviderFactory ofSet(jo.a_2 provider)
	{
		return new ProviderFactory(provider, 0);
	}

	public static ProviderFactory ofContext(jo.a_2 provider)
	{
		return new ProviderFactory(provider, 1);
	}

	/**
	 * Index 2 falls into the default branch, so this builds ServiceImpl from a ServiceConfig.
	 */
	public static ProviderFactory ofEventSource(jo.a_2 provider)
	{
		return new ProviderFactory(provider, 2);
	}
}
