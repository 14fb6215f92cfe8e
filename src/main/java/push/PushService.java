package push;

/**
 * Push messaging; the app graph hands the same instance out as its push receiver.
 */
public final class PushService {
}
