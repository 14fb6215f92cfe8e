package utils;

import android.view.View;

import com.evsanor.pdi.android.hc.R;

/** Wires the search button of a publications toolbar. */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    public static void setOnSearchClick(View toolbar, View.OnClickListener listener) {
        toolbar.findViewById(R.id.search).setOnClickListener(listener);
    }
}
