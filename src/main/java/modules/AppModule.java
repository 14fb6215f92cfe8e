package modules;

/**
 * The app module of the purchase-info graph (app.di4.AppComponent).
 */
public final class AppModule {
}
