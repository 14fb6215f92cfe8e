package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A frame whose content is clipped to rounded corners.
 */
public class RoundedFrameLayout extends FrameLayout {
    private int radius;
    private RoundedCorners.RadiusMode mode = RoundedCorners.RadiusMode.ABSOLUTE;

    public RoundedFrameLayout(Context context) {
        super(context);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int shorter = Math.min(view.getWidth(), view.getHeight());
                float corner = mode == RoundedCorners.RadiusMode.ABSOLUTE ? radius : shorter * radius / 100f;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
            }
        });
    }

    /** The radius in pixels (ABSOLUTE) or in percent of the shorter side (RELATIVE). */
    public void setCornerRadius(int radius, RoundedCorners.RadiusMode mode) {
        this.radius = radius;
        this.mode = mode;
        invalidateOutline();
    }
}
