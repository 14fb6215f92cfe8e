package app.dialogs;

import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.filters.FilterSelectedEvent;
import bus.EventBus;

/** The rows of the filter dialog; a tap posts FilterSelectedEvent with the row's value. */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public final FilterDialog dialog;
    public final List<Item> items;

    public FilterAdapter(FilterDialog dialog, List<Item> items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        view.setCheckMarkDrawable(android.R.drawable.btn_radio);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.text.setText(item.title);
        holder.text.setChecked(item.selected);
        holder.text.setOnClickListener(v -> EventBus.INSTANCE.post(new FilterSelectedEvent(item.value)));
    }

    /** A filter value and its title. */
    public static final class Item {
        public final String title;
        public final Object value;
        public boolean selected;

        public Item(String title, Object value, boolean selected) {
            this.title = title;
            this.value = value;
            this.selected = selected;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public ViewHolder(CheckedTextView view) {
            super(view);
            text = view;
        }
    }
}
