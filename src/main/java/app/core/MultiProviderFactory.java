/*
 * Builds one of three objects on each get, chosen by kind: a ContextStore or a PlaybackController
 * from a Context that provider supplies, or an ArticleBannerController from a banner view and an
 * app configuration. The two constructors and create set kind once; results are not cached, so
 * every get builds a new object.
 */
package app.core;

import android.content.Context;

import app.ui.DialogUtils;
import banner.ArticleBannerView;
import banners.ArticleBannerController;
import config.AppConfiguration;
import holder.ContextStore;
import media.PlayerOptions;
import playback.PlaybackController;

public final class MultiProviderFactory implements javax.inject.Provider {

    public final Object source;
    public final javax.inject.Provider provider;
    public final int kind;

    public MultiProviderFactory(Object source, javax.inject.Provider provider, int kind){
        this.source = source;
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * create always selects kind 1, the playback branch, which never reads the DialogUtils stored
     * as source.
     */
    public static MultiProviderFactory create(DialogUtils dialogUtils,
                                  javax.inject.Provider contextProvider) {
        return new MultiProviderFactory(dialogUtils, contextProvider, 1);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ContextStore((Context) provider.get());
            case 1:
                {
                    PlayerOptions.Builder builder = new PlayerOptions.Builder((Context) provider.get());
                    // Each controller from this branch gets options with enabled set to true
                    // before it is built.
                    builder.enabled = true;
                    return new PlaybackController(builder);
                }
            case 2:
            // Any kind other than 0 or 1, for example 3, falls through to the banner branch.
            default:
                // Kind 2 needs provider to yield an ArticleBannerView and source to be a javax.inject.Provider
                // that yields an AppConfiguration; otherwise these casts throw.
                return new ArticleBannerController(
                        (ArticleBannerView) provider.get(),
                        (AppConfiguration) ((javax.inject.Provider) source).get()
                );
        }
    }

    /**
     * This constructor fixes kind 2 and assigns roles by position: sourceProvider becomes
     * provider, cast to the banner view, and currentDateProvider becomes source, cast to a
     * configuration provider.
     */
    public MultiProviderFactory(javax.inject.Provider sourceProvider, javax.inject.Provider currentDateProvider) {
        this.kind = 2;
        this.provider = sourceProvider;
        this.source = currentDateProvider;
    }
}
