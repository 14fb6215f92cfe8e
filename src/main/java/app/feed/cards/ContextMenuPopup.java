/*
 * Context menu dialog over string items that passes each selection straight to the given item
 * click listener, with the same adapter view, view, position and id.
 */
package app.feed.cards;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

public final class ContextMenuPopup extends ContextMenuDialog {
    public ContextMenuPopup(Context context, String[] strArr) {
        super(context, strArr);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j, AdapterView.OnItemClickListener onItemClickListener) {
        onItemClickListener.onItemClick(adapterView, view, i, j);
    }
}
