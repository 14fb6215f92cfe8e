package app.model;

/**
 * The state of a value that is fetched: loaded, loading, failed or cleared. Every state may hold
 * data (a loading or failed state keeps the last data). The states go by several names in the
 * callers; each alias extends the state it names (Success is Loaded, Idle is Loading, Entry is
 * Error, NotLoaded, Empty, None and Initial are Cleared).
 *
 * The static copies take Kotlin-style default masks: a set bit (1 << i) means the i-th argument
 * after the resource is left at its default. A defaulted data is the resource's own data; every
 * other default is false (the value the callers pass with the bit set).
 */
public abstract class Resource<T> {
    public final T data;
    /** Whether more is on the way: a load in progress, or a loaded page with more after it. */
    public final boolean loading;
    /** The same flag as loading, under the name some callers read. */
    public final boolean loadingMore;

    Resource(T data, boolean loading) {
        this.data = data;
        this.loading = loading;
        this.loadingMore = loading;
    }

    public T getData() {
        return data;
    }

    public T data() {
        return data;
    }

    public T getItems() {
        return data;
    }

    /** The same state holding other data. */
    public abstract Resource<T> withData(T data);

    public Resource<T> copyWith(T data) {
        return withData(data);
    }

    /** A failed state that keeps the given data. */
    /** The same as toError with this resource's data, not silent. */
    public Error<T> toError(String message, boolean canRetry) {
        return toError(message, canRetry, getData(), false);
    }

    public Error<T> toError(String message, boolean canRetry, T data, boolean silent) {
        return new Error<>(message, canRetry, data, silent);
    }

    /** A loaded value; hasMore tells that a further page can be loaded. */
    public static class Loaded<T> extends Resource<T> {
        public Loaded(T data, boolean hasMore) {
            super(data, hasMore);
        }

        public boolean getHasMore() {
            return loading;
        }

        @Override
        public Resource<T> withData(T data) {
            return new Loaded<>(data, loading);
        }
    }

    public static class Success<T> extends Loaded<T> {
        public Success(T data, boolean hasMore) {
            super(data, hasMore);
        }

        @Override
        public Resource<T> withData(T data) {
            return new Success<>(data, loading);
        }
    }

    /** A load in progress that keeps the data it had; loading tells that more is being added. */
    public static class Loading<T> extends Resource<T> {
        public Loading(T data, boolean loading) {
            super(data, loading);
        }

        public Loading(T data, int defaults) {
            this(data, false);
        }

        public Loading(T data) {
            this(data, false);
        }

        public Loading() {
            this(null, false);
        }

        @Override
        public Resource<T> withData(T data) {
            return new Loading<>(data, loading);
        }
    }

    public static class Idle<T> extends Loading<T> {
        public Idle(T data, boolean loading) {
            super(data, loading);
        }

        public Idle(T data, int defaults) {
            this(data, false);
        }

        public Idle(T data) {
            this(data, false);
        }

        @Override
        public Resource<T> withData(T data) {
            return new Idle<>(data, loading);
        }
    }

    /** A failed load: the message to show, whether a retry makes sense, and the data kept. */
    public static class Error<T> extends Resource<T> {
        public final String message;
        public final boolean canRetry;
        /** The same flag as canRetry, under the name some callers read. */
        public final boolean recoverable;
        public final boolean silent;

        public Error(String message, boolean canRetry, T data, boolean silent) {
            super(data, false);
            this.message = message;
            this.canRetry = canRetry;
            this.recoverable = canRetry;
            this.silent = silent;
        }

        public Error(String message, boolean canRetry, T data, int defaults) {
            this(message, canRetry, data, false);
        }

        public Error(String message, boolean canRetry) {
            this(message, canRetry, null, false);
        }

        public String getMessage() {
            return message;
        }

        @Override
        public Resource<T> withData(T data) {
            return new Error<>(message, canRetry, data, silent);
        }
    }

    public static class Entry<T> extends Error<T> {
        public Entry(String message, boolean canRetry, T data, boolean silent) {
            super(message, canRetry, data, silent);
        }

        @Override
        public Resource<T> withData(T data) {
            return new Entry<>(message, canRetry, data, silent);
        }
    }

    /** Nothing loaded, or the value was dropped. */
    public static class Cleared<T> extends Resource<T> {
        public Cleared() {
            super(null, false);
        }

        @Override
        public Resource<T> withData(T data) {
            return this;
        }
    }

    public static class NotLoaded<T> extends Cleared<T> {
    }

    public static class Empty<T> extends Cleared<T> {
    }

    public static class None<T> extends Cleared<T> {
    }

    public static class Initial<T> extends Cleared<T> {
    }

    // Loading copies: (resource, data, loading, defaults, unused).

    public static <T> Idle<T> toLoading(Resource<T> resource, T data, boolean loading, int defaults, Object unused) {
        return new Idle<>((defaults & 1) != 0 ? resource.data : data, loading);
    }

    public static <T> Idle<T> loading(Resource<T> resource, T data, boolean loading, int defaults, Object unused) {
        return toLoading(resource, data, loading, defaults, unused);
    }

    public static <T> Idle<T> copy(Resource<T> resource, T data, boolean loading, int defaults, Object unused) {
        return toLoading(resource, data, loading, defaults, unused);
    }

    public static <T> Idle<T> copy$default(Resource<T> resource, T data, boolean loading, int defaults, Object unused) {
        return toLoading(resource, data, loading, defaults, unused);
    }

    // Loaded copies: (resource, data, hasMore, defaults, unused).

    public static <T> Success<T> success(Resource<T> resource, T data, boolean hasMore, int defaults, Object unused) {
        return new Success<>((defaults & 1) != 0 ? resource.data : data, hasMore);
    }

    public static <T> Success<T> copyData(Resource<T> resource, T data, boolean hasMore, int defaults, Object unused) {
        return success(resource, data, hasMore, defaults, unused);
    }

    public static <T> Success<T> update$default(Resource<T> resource, T data, boolean hasMore, int defaults, Object unused) {
        return success(resource, data, hasMore, defaults, unused);
    }

    public static <T> Success<T> loaded$default(Resource<T> resource, T data, boolean hasMore, int defaults, Object unused) {
        return success(resource, data, hasMore, defaults, unused);
    }

    // Error copies: (resource, message, canRetry, data, silent, defaults, unused).

    public static <T> Entry<T> create(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return new Entry<>(message, canRetry, (defaults & 4) != 0 ? resource.data : data, silent);
    }

    public static <T> Entry<T> error(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }

    public static <T> Entry<T> error$default(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }

    public static <T> Entry<T> toError(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }

    public static <T> Entry<T> withError$default(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }

    public static <T> Entry<T> copy(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }

    public static <T> Entry<T> copy$default(Resource<T> resource, String message, boolean canRetry, T data, boolean silent, int defaults, Object unused) {
        return create(resource, message, canRetry, data, silent, defaults, unused);
    }
}
