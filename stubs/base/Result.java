// Stands in for kotlin.Result under a readable name, as Java sees it: a value that is either the result
// or a Failure holding the exception; exceptionOrNull gives that exception.
package base;

public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
