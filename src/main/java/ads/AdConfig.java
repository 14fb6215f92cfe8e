package ads;

/**
 * The app graph's ad configuration binding (app.analytics.ProviderFactory2 kind 3 fills it).
 */
public final class AdConfig {
}
