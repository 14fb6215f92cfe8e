package transitions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;

import app.settings.SettingsFragment;

/** The rest of the menu, behind the navigation bar's "more": search, settings, bookmarks, collections and radio. */
public class MoreFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setClickable(true);
        AccountAuthorizer pages = AccountAuthorizer.INSTANCE;
        RouterFragment router = AccountAuthorizer.findRouterFragment(requireActivity());
        addRow(list, R.string.search_local_store, v -> pages.openSearch(router, "more", null));
        addRow(list, R.string.main_settings, v -> router.push(new SettingsFragment()));
        addRow(list, R.string.bookmarks, v -> pages.openBookmarks(router));
        addRow(list, R.string.collections, v -> pages.showCollections(router, new Bundle()));
        addRow(list, R.string.radio, v -> pages.open(router, "radio", null, -1));
        return list;
    }

    private static void addRow(LinearLayout list, int title, View.OnClickListener action) {
        TextView row = new TextView(list.getContext());
        row.setText(title);
        int padding = (int) (16 * list.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(action);
        list.addView(row);
    }
}
