package push;

/**
 * The app graph's push receiver binding: ServiceProvider kind 1 hands out the push.PushService there.
 */
public final class PushReceiver {
}
