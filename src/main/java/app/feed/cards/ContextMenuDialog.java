/*
 * Popup list dialog that shows labels in a ListView sized to its widest row, and reports picks
 * through a caller's item-click listener. Labels come either as a plain array, keyed by index, or
 * as a SparseArray whose keys are kept. In both cases items maps each list position to a key
 * through keyAt. A click goes through ItemClickForwarder to onItemSelected, which dismisses the
 * dialog and hands the caller the item's key in place of the row id. The adapter is built in
 * onCreate, so labels must be set before the dialog is first shown.
 */
package app.feed.cards;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.evsanor.pdi.android.hc.R;

public class ContextMenuDialog extends f.l_2 {
   public String[] labels;
   public ListView listView;

   /**
    * @param context  the calling context
    * @param labels  the options to display
    */
   public ContextMenuDialog(final Context context, String[] labels) {
      super(context, R.style.ContextDialog);
      j();
      listView = new ListView(getContext());
      setItems(labels);
   }

   /**
    * Measures every adapter row and sets the window width to the widest row plus its horizontal
    * padding; the height wraps content. Example: rows 120 and 180 px wide with 16 px padding on
    * each side give max(152, 212) = 212.
    */
   public final void sizeWindowToContent(ArrayAdapter<String> adapter) {
      if (getWindow() == null) {
         return;
      }

      Window window = getWindow();
      final Context context = getContext();
      // if we're just sizing the window, don't need to attach to the parent
      ViewGroup parent = new FrameLayout(context);
      int maxXp = 0;
      View v = null;
      for (int i = 0; i < adapter.getCount(); ++i) {
         // Passing the previous row view back lets the adapter reuse it, so a single row view is
         // measured over and over.
         v = adapter.getView(i, v, parent);
         // A spec of 0 is UNSPECIFIED with size 0, so each row reports its natural size.
         v.measure(0, 0);
         maxXp = Math.max(maxXp, v.getPaddingLeft()
                 + v.getMeasuredWidth() + v.getPaddingRight());
      }

      window.setLayout(maxXp, ViewGroup.LayoutParams.WRAP_CONTENT);
   }

   public ContextMenuDialog(final Context context, SparseArray<String> labels) {
      super(context, R.style.ContextDialog);
      j();
      listView = new ListView(getContext());
      // The caller's SparseArray is held by reference, while the labels array is a snapshot taken
      // now.
      this.items = labels;
      this.labels = new String[labels.size()];
      for (int i = 0; i < labels.size(); ++i) {
         this.labels[i] = labels.valueAt(i);
      }
   }

   public SparseArray<String> items;

   public final void setItems(String[] labels) {
      items = new SparseArray<>(labels.length);
      this.labels = new String[labels.length];
      for (int i = 0; i < labels.length; ++i) {
         items.put(i, labels[i]);
         this.labels[i] = labels[i];
      }
   }

   public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id, AdapterView.OnItemClickListener listener) {
      dismiss();
      // The listener's id argument is the item key, not the row id; for array labels, the key
      // equals the position.
      listener.onItemClick(adapterView, view, position, items.keyAt(position));
   }

   public final void showAnchoredTo(final View view) {
      final int pos[] = new int[2];
      view.getLocationOnScreen(pos);
      WindowManager.LayoutParams params = getWindow().getAttributes();
      // Top-left gravity makes x and y act as offsets from the screen's top-left, so the dialog's
      // corner lands on the anchor's corner.
      params.gravity = Gravity.LEFT | Gravity.TOP;
      params.x = pos[0];
      params.y = pos[1];
      show();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      ArrayAdapter<String> adapter = new ArrayAdapter<>(
              getContext(), android.R.layout.simple_list_item_1, labels);
      listView.setAdapter(adapter);
      setCancelable(true);
      // Back presses and touches outside the dialog both close it.
      setCanceledOnTouchOutside(true);
      setContentView(listView);
      // Sizing runs after setContentView, once the window and adapter exist.
      sizeWindowToContent(adapter);
   }

   /**
    * Sets a listener for handling item clicks.
    * @param listener the listener
    */
   public final void setItemClickListener(
      AdapterView.OnItemClickListener listener) {
      listView.setOnItemClickListener(new ItemClickForwarder(this, listener));
   }
}
