package events;

import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * The toolbar's filter button for hub categories was tapped.
 */
public class HubCategoryFilterEvent extends ToolbarEvent {
    public HubCategoryFilterEvent(NewspaperFilter filter, java.util.List<?> items, View view) {
        super(filter, items, view);
    }
}
