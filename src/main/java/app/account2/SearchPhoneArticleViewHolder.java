package app.account2;

import com.appboy.Appboy;

import app.catalog2.CaptionedCardStore;
import mappers.CardMapper;

/**
 * Builds a new CaptionedCardStore on each get() call from the Appboy instance and a card mapper.
 */
public final class SearchPhoneArticleViewHolder implements javax.inject.Provider {
    public final javax.inject.Provider appboyProvider;
    public final javax.inject.Provider mapperProvider;
    public final int kind;

    public SearchPhoneArticleViewHolder(javax.inject.Provider appboyProvider, javax.inject.Provider mapperProvider, int kind) {
        this.appboyProvider = appboyProvider;
        this.mapperProvider = mapperProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new CaptionedCardStore((Appboy) appboyProvider.get(), (CardMapper) mapperProvider.get());
    }
}
