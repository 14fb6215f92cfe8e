package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;

import java.util.List;

/**
 * The rows of a popup menu: an entry with an action is a menu item, one without is a section header.
 */
public class MenuAdapter extends BaseAdapter {

    /** Told which menu item was chosen. */
    public interface OnItemSelectedListener {
        void onItemSelected(int itemId);
    }

    public final Context context;
    public final List<?> items;
    public int itemLayout = R.layout.menu_list_item_light_noicon;
    public int headerLayout = R.layout.menu_list_item_header_light;

    public MenuAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A row that builds its own view (the article popup's vote row) isn't recycled.
        Object item = items.get(position);
        if (item instanceof app.menu.MenuItem && ((app.menu.MenuItem) item).viewFactory != null) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        return isHeader(position) ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isHeader(position);
    }

    boolean isHeader(int position) {
        Object item = items.get(position);
        return item instanceof MenuEntry && ((MenuEntry) item).action == null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == IGNORE_ITEM_VIEW_TYPE) {
            return ((app.menu.MenuItem) items.get(position)).viewFactory.createView(parent);
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(isHeader(position) ? headerLayout : itemLayout, parent, false);
        Object item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item instanceof MenuEntry ? ((MenuEntry) item).title : String.valueOf(item));
        return view;
    }
}
