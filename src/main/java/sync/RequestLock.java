package sync;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Lets one featured-content request run at a time.
 */
public final class RequestLock extends ReentrantLock {
}
