/*
 * RecyclerView adapter that lists hub categories, each row showing the wrapped Category's title
 * and count. Row taps go with the adapter's NewspaperFilter to a CategoryClickListener. Rows are
 * inflated from local_store_custom_category_item, and the adapter only reads the list given to it.
 */
package app.localstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.Category;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final List<HubItem.Category> categories;
    public final NewspaperFilter filter;
    /**
     * Left null until the owner assigns it; this is fine because the click handler looks it up
     * only when a row is tapped.
     */
    public CategoryClickListener listener;

    public CategoryAdapter(List<HubItem.Category> list, NewspaperFilter newspaperFilter) {
        this.categories = list;
        this.filter = newspaperFilter;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.local_store_custom_category_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…gory_item, parent, false)");
        return new CategoryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder2 = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder2, "holder");
        HubItem.Category category = this.categories.get(position);
        Intrinsics.checkNotNullParameter(category, "category");
        categoryViewHolder2.title.setText(category.getCategory().title);
        // String.valueOf writes the count without locale grouping, unlike CountryAdapter; 1500
        // shows as "1500".
        categoryViewHolder2.count.setText(String.valueOf(category.getCategory().count));
        // The handler reads the listener field at tap time instead of capturing it, so a listener
        // assigned after binding still receives the tap. The category captured here is the one
        // bound to this holder now.
        categoryViewHolder2.itemView.setOnClickListener(v -> {
            CategoryClickListener categoryClickListener = listener;
            if (categoryClickListener != null) {
                categoryClickListener.onClick(category.getCategory(), filter);
            }
        });
    }

    public interface CategoryClickListener {
        void onClick(Category catalogCategory, NewspaperFilter newspaperFilter);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView count;

        public CategoryViewHolder(View view) {
            super(view);
            // The checks fail fast at holder creation if the layout lacks a title or count view.
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.title)");
            this.title = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.count);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.count)");
            this.count = (TextView) findViewById2;
        }
    }
}
