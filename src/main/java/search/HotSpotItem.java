/*
 * Binds one HotSpotInfo from the adapter's hotspot section to a list row. It shows the hotspot's
 * title and attaches a click handler that receives both the row and the hotspot.
 */
package search;

import android.view.View;

import com.evsanor.pressreader.android.core.hotzone.model.HotSpotInfo;

import handlers.ClickHandler;

public final class HotSpotItem extends SearchAdapter.ListItem {
    public final SearchAdapter adapter;

    public HotSpotItem(final SearchAdapter adapter, final Object item,
                final SearchAdapter.ViewType viewType) {
        // The qualified super call is required because ListItem is an inner class of
        // SearchAdapter.
        adapter.super(item, viewType);
        this.adapter = adapter;
    }

    @Override
    public final View bindView(final View convertView) {
        com.evsanor.pressreader.android.search.SearchListItem view =
                (com.evsanor.pressreader.android.search.SearchListItem) convertView;
        if (view == null) {
            view = new com.evsanor.pressreader.android.search.SearchListItem(adapter.getContext(), null);
        }
        // addHotspotsSearchResults builds these rows only from HotSpotInfo elements, which keeps
        // this cast valid.
        HotSpotInfo hotSpotInfo = (HotSpotInfo) item;
        view.txtTitle.setText(hotSpotInfo.title);
        view.setOnClickListener(new ClickHandler(HotSpotItem.this, hotSpotInfo, 7));
        return view;
    }
}
