package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The full-width row in a publications grid where the user picks the service; grid spacing leaves it out.
 */
public class ServiceSelectionFrameLayout extends FrameLayout {
    public ServiceSelectionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
