package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing filter values; the list stays hidden until the values are loaded. The picked
 * value is marked.
 */
public class FilterDialog extends Dialog {
    public final RecyclerView recyclerView;
    public FilterAdapter adapter;
    public Object selected;
    public final mn.a_2 disposables = new mn.a_2();

    public FilterDialog(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setVisibility(View.GONE);
        setContentView(recyclerView);
        setOnDismissListener(dialog -> disposables.dispose());
    }

    /** One row per loaded value, the selected one marked. */
    public List<FilterAdapter.Item> buildItems(List<?> values) {
        List<FilterAdapter.Item> items = new ArrayList<>();
        for (Object value : values) {
            items.add(new FilterAdapter.Item(String.valueOf(value), value, value.equals(selected)));
        }
        return items;
    }

    /** Marks the selected value in the rows. */
    public void updateViews() {
        if (adapter == null) {
            return;
        }
        for (FilterAdapter.Item item : adapter.items) {
            item.selected = item.value.equals(selected);
        }
        adapter.notifyDataSetChanged();
    }
}
