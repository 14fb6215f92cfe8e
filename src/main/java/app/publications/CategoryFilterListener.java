/*
 * Relays category taps from CategoriesAdapter, together with the tapped NewspaperFilter, to the
 * listener CategoriesView holds at that moment.
 */
package app.publications;

import catalog.Category;

import app.publications.adapters.CategoriesAdapter;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.CategoriesView;

public final class CategoryFilterListener implements CategoriesAdapter.HubCategoryClickListener {
    public final CategoriesView view;

    public CategoryFilterListener(final CategoriesView view) {
        this.view = view;
    }

    @Override
    public final void onCategoryClick(final Category category, final NewspaperFilter newspaperFilter) {
        // Fetched on each tap, so a listener changed on the view is honoured; with none set the
        // tap is dropped, and neither argument is checked for null.
        final CategoriesView.Listener listener = this.view.getListener();
        if (listener != null) {
            listener.onCategoryClick(category, newspaperFilter);
        }
    }
}
