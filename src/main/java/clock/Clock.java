package clock;

/**
 * The time source of the output store.
 */
public final class Clock {
}
