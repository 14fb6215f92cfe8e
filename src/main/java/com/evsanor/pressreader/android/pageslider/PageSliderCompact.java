package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The small page slider of phones. */
public class PageSliderCompact extends FrameLayout {
    public boolean resumed;

    public PageSliderCompact(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    /** Lays the slider out again after the toolbars changed. */
    public void refresh() {
        requestLayout();
    }
}
