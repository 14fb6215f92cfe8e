package com.evsanor.pressreader.android.search;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A search field; clearing it either collapses it or keeps the input focused. */
public class SearchView extends FrameLayout {
    public static int initTrigger;
    public final EditText queryInput;
    public boolean collapseOnClear;
    public Listener listener;

    public SearchView(Context context) {
        super(context);
        queryInput = new EditText(context);
        addView(queryInput);
    }

    public void setQuery(String query, boolean submit) {
        queryInput.setText(query);
        if (submit && listener != null) {
            listener.onQuerySubmit(query);
        }
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public interface Listener {
        void onQuerySubmit(String query);
    }
}
