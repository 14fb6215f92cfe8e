package events;

import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * The toolbar's filter button for languages was tapped.
 */
public class LanguageFilterEvent extends ToolbarEvent {
    public LanguageFilterEvent(NewspaperFilter filter, java.util.List<?> items, View view) {
        super(filter, items, view);
    }
}
