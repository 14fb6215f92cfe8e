package rxutil;

/**
 * Retries a failed request after delayMillis, up to maxRetries times in the whole life of this
 * object; ResultRouter (kind 11) decides each retry from these fields.
 */
public final class RetryWithDelay {
    public final int maxRetries;
    public final long delayMillis;
    public int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }
}
