/*
 * Holds an error value of any type as a Result, with equality, hashing and a text form that all
 * follow that one value.
 */
package app.model;

public final class ErrorResult<T> extends Result {
    public final T error;

    public ErrorResult(T t) {
        this.error = t;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(error=").append(this.error).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) obj;
        // Kotlin's areEqual is null-safe, so two results that both hold a null error count as
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0, which keeps hashCode consistent with equals treating two nulls
        // as equal.
        T t = this.error;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }
}
