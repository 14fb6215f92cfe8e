package app.holder;

import app.model.Result;

/** A successful result with its value. */
public final class SuccessResult<T> extends Result {
    public final T value;

    public SuccessResult(T value) {
        this.value = value;
    }
}
