package requests;

/**
 * Per-feed request state; the latest-news feed keeps one for its requests.
 */
public final class RequestHelper {
}
