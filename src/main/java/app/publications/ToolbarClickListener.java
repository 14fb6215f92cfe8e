/*
 * Raises a category filter event on the toolbar model when a toolbar control is clicked. The event
 * carries the current filter, the category items and the clicked view. kind picks a book-category
 * event (0) or a hub-category event (any other value).
 */
package app.publications;

import android.view.View;

import catalog.Category;
import publications2.ToolbarModel;
import events.BookCategoryFilterEvent;
import events.HubCategoryFilterEvent;
import events.ToolbarEvent;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import java.util.ArrayList;
import java.util.List;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Decides which event type onClick builds.
     */
    public final int kind;
    public final List items;
    public final ToolbarModel model;
    public final NewspaperFilter filter;

    public ToolbarClickListener(List categories, ToolbarModel model, NewspaperFilter filter) {
        super();
        this.kind = 1;
        this.items = categories;
        this.model = model;
        this.filter = filter;
    }

    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0: {
                ToolbarModel model = this.model;
                NewspaperFilter filter = this.filter;
                List bookCategories = this.items;

                androidx.lifecycle.g0_2<ToolbarEvent> toolbarEvents = model.getEvents();
                toolbarEvents.l(new BookCategoryFilterEvent(filter, bookCategories, view));
                model.getEvents().l(null);
                break;
            }
            default: {
                ToolbarModel model = this.model;
                NewspaperFilter filter = this.filter;
                Iterable categories = this.items;

                // A null list raises no event at all. An empty list still raises one, with no
                // categories.
                if (categories != null) {
                    androidx.lifecycle.g0_2<ToolbarEvent> toolbarEvents = model.getEvents();
                    // The result is used only as the initial capacity of the list below.
                    int size = lo.m_2.p1(categories, 10);
                    ArrayList<HubItem.Category> hubCategories = new ArrayList<>(size);
                    for (Category category : (Iterable<Category>) categories) {
                        // Each Category is wrapped in a HubItem.Category, keeping the source
                        // order.
                        hubCategories.add(new HubItem.Category(category));
                    }
                    toolbarEvents.l(new HubCategoryFilterEvent(filter, hubCategories, view));
                    // The event and then null go to the same events object, in that order.
                    model.getEvents().l(null);
                }
            }
        }
    }
}
