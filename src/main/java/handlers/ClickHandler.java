package handlers;

import android.view.View;

import com.evsanor.pressreader.android.core.hotzone.model.HotSpotInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import search.HotSpotItem;
import ui.collections.CollectionsAdapter;

/**
 * Row clicks; kind picks the row. Kind 1: a collection row hands its collection and profile id to
 * the listener. Kind 7: a hotspot row searches for the hotspot's title.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final Object extra;
    public final int kind;

    public ClickHandler(Object owner, Object item, Object extra, int kind) {
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.kind = kind;
    }

    public ClickHandler(Object owner, Object item, int kind) {
        this(owner, item, null, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((CollectionsAdapter.OnCollectionSelectedListener) owner).onCollectionSelected((Collection) item, (String) extra);
                return;
            default:
                HotSpotItem hotSpotItem = (HotSpotItem) owner;
                hotSpotItem.adapter.searchView.setText(((HotSpotInfo) item).title);
                hotSpotItem.adapter.searchView.onSearchAction();
                return;
        }
    }
}
