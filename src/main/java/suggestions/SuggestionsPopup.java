package suggestions;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import search.HistoryRecord;

/**
 * A popup under the search field listing earlier searches that start with the typed text; a
 * choice goes to the listener.
 */
public class SuggestionsPopup {
    public final Activity activity;
    public final List<HistoryRecord> history;
    public final ListPopupWindow popup;
    public View anchor;
    public Listener listener;

    public SuggestionsPopup(Activity activity, View anchor, List<HistoryRecord> history) {
        this.activity = activity;
        this.anchor = anchor;
        this.history = history;
        this.popup = new ListPopupWindow(activity);
    }

    /** Shows the history entries that start with the query; all of them for an empty query. */
    public void show(String query) {
        final List<String> items = new ArrayList<>();
        for (HistoryRecord record : history) {
            if (record.text != null && record.text.startsWith(query)) {
                items.add(record.text);
            }
        }
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (listener != null) {
                listener.onSuggestionSelected(items.get(position));
            }
        });
        popup.show();
    }

    public interface Listener {
        void onSuggestionSelected(String suggestion);
    }
}
