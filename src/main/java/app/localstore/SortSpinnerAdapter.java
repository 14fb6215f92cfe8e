/*
 * ArrayAdapter for sort options that inflates sorting_spinner_item rows. In the drop-down, the row
 * at the selection index is coloured green and other rows keep the text colours they first had.
 */
package app.localstore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsanor.pdi.android.hc.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class SortSpinnerAdapter extends ArrayAdapter<SortOptionsHolder.SortOption> {

    /**
     * Read each time a drop-down row is built, so it must hold the selected position; -1 or any
     * other unmatched value highlights no row.
     */
    public final Ref.IntRef selection;

    public SortSpinnerAdapter(Ref.IntRef selection, Context context, List<SortOptionsHolder.SortOption> objects) {
        super(context, R.layout.sorting_spinner_item, objects);
        this.selection = selection;
    }

    @Override
    public View getDropDownView(int position, View view, @NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = super.getDropDownView(position, view, parent);
        TextView textView = itemView.findViewById(android.R.id.text1);
        if (textView.getTag() == null) {
            // The view's original colours are cached in its tag on first use, so a reused row that
            // was green can be reset.
            textView.setTag(textView.getTextColors());
        }
        if (position == selection.element) {
            textView.setTextColor(itemView.getResources().getColor(R.color.pressreader_main_green));
        } else {
            textView.setTextColor((ColorStateList) textView.getTag());
        }
        return itemView;
    }
}
