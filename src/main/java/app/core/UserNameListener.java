package app.core;

/**
 * The view model factory over the plugin map that pluginsProvider gives.
 */
public final class UserNameListener {
}
