package popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

/** A list popup; itemClickListener gets the entry chosen. */
public class PopupListWindow extends ListPopupWindow {
    private AdapterView.OnItemClickListener itemClickListener;
    private int dropDownGravity;

    public PopupListWindow(Context context) {
        super(context);
    }

    public static PopupListWindow create(Context context) {
        return new PopupListWindow(context);
    }

    public int getDropDownGravity() {
        return dropDownGravity;
    }

    @Override
    public void setDropDownGravity(int gravity) {
        dropDownGravity = gravity;
        super.setDropDownGravity(gravity);
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        setOnItemClickListener(listener);
    }
}
