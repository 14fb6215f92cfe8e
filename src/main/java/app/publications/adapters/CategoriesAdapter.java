package app.publications.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.List;

import catalog.Category;

/**
 * Category names with the filter to open for each; a tap reports both.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Category> items = new ArrayList<>();
    public NewspaperFilter filter;
    public HubCategoryClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = items.get(position);
        ((TextView) holder.itemView).setText(category.title != null ? category.title : category.name);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCategoryClick(category, filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface HubCategoryClickListener {
        void onCategoryClick(Category category, NewspaperFilter filter);
    }
}
