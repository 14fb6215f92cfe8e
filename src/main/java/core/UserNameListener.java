package core;

/**
 * The view model factory over the presenter map that userNameListenerProvider gives.
 */
public final class UserNameListener {
}
