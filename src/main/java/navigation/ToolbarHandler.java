package navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import toolbar.ToolbarItem;

/**
 * The tools menu of a toolbar: its items in a popup under the tools icon. Picking an option closes
 * the menu and runs the option's action.
 */
public class ToolbarHandler {
    public final PopupWindow popup;

    public ToolbarHandler(Context context, List<ToolbarItem> items) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (ToolbarItem item : items) {
            TextView row;
            if (item.type == ToolbarItem.TYPE_HEADER) {
                row = new TextView(context);
                row.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                CheckedTextView option = new CheckedTextView(context);
                option.setChecked(item.checked);
                option.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
                option.setOnClickListener(v -> {
                    dismiss();
                    if (item.action != null) {
                        item.action.invoke();
                    }
                });
                row = option;
            }
            row.setText(item.title);
            row.setPadding(padding, padding, padding, padding);
            list.addView(row);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
