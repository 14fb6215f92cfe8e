package com.evsanor.pressreader.android.mylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The filter panel of My Library's downloaded items. */
public class DownloadedFilterPanelView extends LinearLayout {
    public DownloadedFilterPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
