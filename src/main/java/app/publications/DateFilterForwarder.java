/*
 * Relays language clicks from a LanguageAdapter to the FilterListener that the
 * PublicationsFilterView holds at click time.
 */
package app.publications;

import app.catalog.LanguageCodes;
import app.localstore.LanguageAdapter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;

public final class DateFilterForwarder implements LanguageAdapter.LanguageClickListener {

    public final PublicationsFilterView filterView;

    public DateFilterForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(LanguageCodes languageCodes, NewspaperFilter filter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");

        // The listener is looked up per click, so one set later is still used. With none set, the
        // click is dropped. A null languageCodes is passed on unchecked.
        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            listener.onLanguageClick(languageCodes, filter);
        }
    }
}
