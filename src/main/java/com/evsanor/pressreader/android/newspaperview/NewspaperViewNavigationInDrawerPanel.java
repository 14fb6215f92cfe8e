package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

/** The navigation panel as the content of the side drawer; the drawer slides it. */
public class NewspaperViewNavigationInDrawerPanel extends NewspaperViewNavigationPanel {
    public NewspaperViewNavigationInDrawerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollPosition(float position) {
        scrollPosition = position;
    }
}
