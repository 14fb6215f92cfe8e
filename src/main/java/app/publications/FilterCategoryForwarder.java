/*
 * Relays hub-category clicks from a HubCategoryAdapter to the PublicationsFilterView's current
 * FilterListener.
 */
package app.publications;

import catalog.Category;
import app.localstore.HubCategoryAdapter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;

public final class FilterCategoryForwarder implements HubCategoryAdapter.HubCategoryClickListener {

    public final PublicationsFilterView filterView;

    public FilterCategoryForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(Category category, NewspaperFilter filter) {
        // Neither argument is null-checked here. The listener is read on each click, and when
        // there is none the click is silently dropped.
        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            listener.onCategoryClick(category, filter);
        }
    }
}
