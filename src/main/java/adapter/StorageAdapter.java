package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import view.StorageRow;

/** The rows of the storage path chooser: title and free space; the current one in bold. */
public final class StorageAdapter extends BaseAdapter {
    public final Context context;
    public List<StorageRow> items = new ArrayList<>();

    public StorageAdapter(Context context) {
        this.context = context;
    }

    public List<StorageRow> getItems() {
        return items;
    }

    public void setItems(List<StorageRow> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StorageRow getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).isEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        StorageRow row = items.get(position);
        TextView title = view.findViewById(android.R.id.text1);
        TextView description = view.findViewById(android.R.id.text2);
        title.setText(row.title);
        title.setTypeface(null, row.isCurrent ? Typeface.BOLD : Typeface.NORMAL);
        description.setText(row.description);
        view.setEnabled(row.isEnabled);
        view.setAlpha(row.isEnabled ? 1f : 0.5f);
        return view;
    }
}
