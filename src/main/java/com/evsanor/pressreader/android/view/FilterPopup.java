package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A filter panel laid over the list; it shows or hides itself. */
public class FilterPopup extends FrameLayout {
    public static final int INIT_MARKER = 0;

    public boolean showPopup;

    public FilterPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowPopup(boolean show) {
        showPopup = show;
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
