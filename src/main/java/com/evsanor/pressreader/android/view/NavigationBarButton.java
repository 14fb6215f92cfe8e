package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.feed.cards.DispatchClickListener;
import transitions.NavigationTargets;

/**
 * A button of the bottom navigation bar: a click is tracked under the item's event name, passed
 * to the click listener and posted as a NavTargetEvent.
 */
public class NavigationBarButton extends FrameLayout {
    public static final int INIT_MARKER = 0;

    public OnClickListener clickListener;
    public NavigationTargets.Item navigationItem;
    public NavigationTargets.EventNameProvider eventNameProvider;

    public NavigationBarButton(Context context) {
        super(context);
        super.setOnClickListener(new DispatchClickListener(this, 1));
    }

    public NavigationBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new DispatchClickListener(this, 1));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
