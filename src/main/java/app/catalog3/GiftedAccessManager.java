package app.catalog3;

/**
 * Gifted access to issues ("manage-gifted-access" requests of TaskCallable2).
 */
public final class GiftedAccessManager {
    /** The outcome of one request: the service's error text, or null when it succeeded. */
    public static final class GiftAllocation {
        public String error;
    }
}
