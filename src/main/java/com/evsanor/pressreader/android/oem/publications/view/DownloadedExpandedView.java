package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The downloaded publications panel opened to its full size: the downloads list
 * (downloads_recycler_view), or a placeholder (downloads_placeholder) when there are none.
 */
public class DownloadedExpandedView extends FrameLayout {
    public DownloadedExpandedView(Context context) {
        super(context);
    }

    public DownloadedExpandedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
