/*
 * Shows a CollectionList as rows of titles and reports a tapped row to a listener. Each row is
 * bound with the collection's name and a ClickHandler that carries the listener, the collection
 * and the list's shared profile id. Row count and row contents are both read directly from the
 * collections field.
 */
package ui.collections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import content.CollectionList;
import handlers.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionsAdapter extends RecyclerView.Adapter {
    /**
     * Callers replace this list wholesale; since the count and binding read it directly, a swap
     * needs a RecyclerView notify call before rows update.
     */
    public CollectionList collections = new CollectionList(0);
    /**
     * Read at bind time and captured in each row's click handler, so a listener set later reaches
     * only rows bound after that.
     */
    public OnCollectionSelectedListener listener;

    public interface OnCollectionSelectedListener {
        void onCollectionSelected(Collection collection, String str);
    }

    @Override
    public final int getItemCount() {
        return this.collections.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CollectionViewHolder.Companion companion = CollectionViewHolder.Companion;
        View view = android.support.v4.media.b_2.a(viewGroup, R.layout.collections_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CollectionViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollectionViewHolder collectionViewHolder = (CollectionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(collectionViewHolder, "holder");
        Collection collection = this.collections.get(i);
        Intrinsics.checkNotNullExpressionValue(collection, "collection");
        // One profile id is shared by all rows; if it is null, the Kotlin check throws while
        // binding.
        String str = this.collections.profileId;
        Intrinsics.checkNotNullExpressionValue(str, "collections.profileId");
        OnCollectionSelectedListener onCollectionSelectedListener = this.listener;
        collectionViewHolder.title.setText(collection.name);
        collectionViewHolder.itemView.setOnClickListener(new ClickHandler(onCollectionSelectedListener, collection, str, 1));
    }
}
