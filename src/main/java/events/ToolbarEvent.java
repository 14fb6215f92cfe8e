package events;

import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * A toolbar filter button was tapped: the current filter, the choices to offer and the tapped view. It goes
 * through the list's events, as a change that the list's screen shows.
 */
public class ToolbarEvent extends app.publications2.HubStateProvider.ListingState {
    public final NewspaperFilter filter;
    public final java.util.List<?> items;
    public final View view;

    public ToolbarEvent(NewspaperFilter filter, java.util.List<?> items, View view) {
        this.filter = filter;
        this.items = items;
        this.view = view;
    }
}
