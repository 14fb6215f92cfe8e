package app.filters;

import android.view.View;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.List;

/** Asks for the menu of a filter's options, anchored at the view tapped. */
public final class FilterMenuEvent {
    public final NewspaperFilter filter;
    public final List<?> options;
    public final View anchor;

    public FilterMenuEvent(NewspaperFilter filter, List<?> options, View anchor) {
        this.filter = filter;
        this.options = options;
        this.anchor = anchor;
    }
}
