/*
 * Relays region clicks from a RegionAdapter to the PublicationsFilterView's current
 * FilterListener.
 */
package app.publications;

import app.localstore.RegionAdapter;
import com.evsanor.pressreader.android.publications.model.Region;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;

public final class RegionForwarder implements RegionAdapter.RegionClickListener {

    public final PublicationsFilterView filterView;

    public RegionForwarder(PublicationsFilterView view) {
        this.filterView = view;
    }

    @Override
    public final void onClick(Region region) {

        // The listener is read per click, and with none the click is dropped. region is passed on
        // without a null check.
        PublicationsFilterView.FilterListener listener = filterView.getListener();
        if (listener != null) {
            listener.onRegionClick(region);
        }
    }
}
