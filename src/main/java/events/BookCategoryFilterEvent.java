package events;

import android.view.View;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * The toolbar's filter button for book categories was tapped.
 */
public class BookCategoryFilterEvent extends ToolbarEvent {
    public BookCategoryFilterEvent(NewspaperFilter filter, java.util.List<?> items, View view) {
        super(filter, items, view);
    }
}
