package app.dispatch2;

import android.view.View;

import app.localstore.HubCategoryAdapter;
import catalog.Category;

/** Kind 6: a category tile of the hub was tapped; the adapter's listener opens it with its filter. */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public DispatchClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HubCategoryAdapter adapter = (HubCategoryAdapter) target;
        if (adapter.listener != null) {
            adapter.listener.onClick((Category) value, adapter.filter);
        }
    }
}
