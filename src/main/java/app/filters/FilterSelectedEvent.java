package app.filters;

/** A filter value was picked in the filter dialog. */
public final class FilterSelectedEvent {
    public final Object value;

    public FilterSelectedEvent(Object value) {
        this.value = value;
    }
}
