package app.common;

/**
 * The current time.
 */
public interface Clock {
    long now();
}
