package app.model;

/**
 * A slot for one value that a callback, a parser or a lambda fills in and its creator reads back.
 */
public class ResultHolder<T> {
    public T value;

    public ResultHolder() {
    }

    public ResultHolder(T value) {
        this.value = value;
    }
}
