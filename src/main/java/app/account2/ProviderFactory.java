package app.account2;

import com.appboy.Appboy;

import app.analytics.AnalyticsService;
import app.catalog2.CaptionedCardStore;
import app.model.ServiceLookup;
import javax.inject.Provider;
import mappers.CardMapper;

/**
 * Implements javax.inject.Provider for two object graphs chosen by type. Each get builds a new
 * instance, pulling both dependencies from the wrapped providers at that moment: type 0 gives a
 * SocialSettingsViewModel, and any other type gives a CaptionedCardStore.
 */
public final class ProviderFactory implements Provider {
    public final int type;
    public final Provider first;
    public final Provider second;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new SocialSettingsViewModel((ServiceLookup) this.first.get(), (AnalyticsService) this.second.get());
            default:
                return new CaptionedCardStore((Appboy) this.first.get(), (CardMapper) this.second.get());
        }
    }

    public ProviderFactory(Provider provider, Provider provider2, int type) {
        this.type = type;
        this.first = provider;
        this.second = provider2;
    }
}
