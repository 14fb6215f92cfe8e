package app.collections;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import bus.EventBus;
import events.CollectionEvent;

/**
 * The user's collections with a check box each; the last row asks for a new collection. Ticking
 * changes selected, a long press asks to edit the collection.
 */
public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {
    public final List<Collection> items = new ArrayList<>();
    public final Set<Collection> selected = new LinkedHashSet<>();
    public final mn.a_2 disposables = new mn.a_2();
    /** The holder bound last. */
    public ViewHolder viewHolder;

    public CollectionsAdapter(List<Collection> items, Set<Collection> selected) {
        this.items.addAll(items);
        this.selected.addAll(selected);
    }

    public void setItems(List<Collection> items) {
        this.items.clear();
        this.items.addAll(items);
        // Collections no longer in the list are no longer selected.
        this.selected.retainAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        viewHolder = holder;
        CheckBox box = (CheckBox) holder.itemView;
        box.setOnCheckedChangeListener(null);
        if (position == items.size()) {
            box.setChecked(false);
            box.setText(R.string.collection_new);
            box.setOnClickListener(v -> EventBus.instance.post(new CollectionEvent(CollectionEvent.CREATE, null)));
            box.setOnLongClickListener(null);
            return;
        }
        Collection collection = items.get(position);
        box.setOnClickListener(null);
        box.setText(collection.name);
        box.setChecked(selected.contains(collection));
        box.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                selected.add(collection);
            } else {
                selected.remove(collection);
            }
            EventBus.instance.post(new CollectionEvent(CollectionEvent.SELECTION, collection));
        });
        box.setOnLongClickListener(v -> {
            EventBus.instance.post(new CollectionEvent(CollectionEvent.EDIT, collection));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CollectionsAdapter owner;

        public ViewHolder(CollectionsAdapter owner, CheckBox view) {
            super(view);
            this.owner = owner;
        }
    }
}
