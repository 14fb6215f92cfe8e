package app.model;

/**
 * A result that may hold no value, so a missing value can pass through a reactive chain.
 */
public final class Response<T> {
    public final T value;

    public Response(T value) {
        this.value = value;
    }

    public static <T> Response<T> of(T value) {
        return new Response<>(value);
    }
}
