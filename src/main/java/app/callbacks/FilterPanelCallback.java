package app.callbacks;

import app.filters.FilterItemView;

/** Joins a filter item to the panel (the target) that holds it. */
public final class FilterPanelCallback implements FilterItemView.Listener {
    public final Object target;
    public final int kind;

    public FilterPanelCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
