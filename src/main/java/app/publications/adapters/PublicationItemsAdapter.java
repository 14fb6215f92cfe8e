package app.publications.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Newspaper;

/**
 * A publication's issues; item type 16 is the full-width loading row at the end.
 */
public class PublicationItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ISSUE = 1;
    public static final int TYPE_LOADING = 16;

    public final List<Newspaper> items = new ArrayList<>();
    public boolean loading;

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ISSUE : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            ((TextView) holder.itemView).setText(items.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }
}
