package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The strip of page thumbnails under the reader; it expands to pick a page. */
public class PageSliderView extends FrameLayout {
    public static int initTrigger;
    public final State state = new State();
    public boolean resumed;
    /** The view that draws the slider's pages. */
    public final PageSliderPageView pageView;

    public PageSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new PageSliderPageView(context);
        addView(pageView);
    }

    public void setExpanded(boolean expanded) {
        state.expanded = expanded;
        requestLayout();
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    /** Whether the slider is expanded. */
    public static class State {
        public boolean expanded;
    }
}
