/*
 * Joins a context menu dialog and a caller's item-click listener into one list listener. Each
 * click is passed to the dialog's onItemSelected, which dismisses the dialog and forwards the
 * click with the item's key.
 */
package app.feed.cards;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
   public final ContextMenuDialog dialog;
   public final AdapterView.OnItemClickListener listener;

   public ItemClickForwarder(ContextMenuDialog dialog, AdapterView.OnItemClickListener listener) {
      this.dialog = dialog;
      this.listener = listener;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.dialog.onItemSelected(parent, view, position, id, listener);
   }
}
