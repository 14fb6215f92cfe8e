/*
 * Relays country clicks from a CountryAdapter to the FilterListener held by the
 * PublicationsFilterView at click time.
 */
package app.publications;

import app.catalog.CountryInfo;
import app.localstore.CountryAdapter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;

public final class SectionFilterForwarder implements CountryAdapter.CountryClickListener {

    public final PublicationsFilterView filterView;

    public SectionFilterForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(CountryInfo country, NewspaperFilter filter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");

        // The listener is looked up per click, and with none the click is dropped. Only filter is
        // null-checked, so country may arrive null.
        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            listener.onCountryClick(country, filter);
        }
    }
}
