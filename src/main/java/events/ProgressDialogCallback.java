package events;

/**
 * One notification carrying a value, or null when it carries none.
 */
public class ProgressDialogCallback<T> {
    public final T value;

    public ProgressDialogCallback(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
