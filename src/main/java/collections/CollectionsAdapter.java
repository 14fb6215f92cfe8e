package collections;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.account2.ActionClickListener;

/**
 * The collections an article can be put in, one checkbox each. Checked ones are in
 * selectedCollections; every collection whose box was touched is in changedCollections.
 */
public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.ViewHolder> {
    public final List<Collection> items = new ArrayList<>();
    public final Set<Collection> selectedCollections = new LinkedHashSet<>();
    public final Set<Collection> changedCollections = new LinkedHashSet<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new CheckBox(parent.getContext()), this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Collection collection = items.get(position);
        holder.checkBox.setText(collection.name);
        holder.checkBox.setChecked(selectedCollections.contains(collection));
        holder.checkBox.setOnClickListener(new ActionClickListener(holder, collection, 15));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final CollectionsAdapter owner;

        public ViewHolder(CheckBox checkBox, CollectionsAdapter owner) {
            super(checkBox);
            this.checkBox = checkBox;
            this.owner = owner;
        }
    }
}
