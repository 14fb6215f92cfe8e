package device;

/**
 * The clock the profile repository reads.
 */
public final class TimeSource {
}
