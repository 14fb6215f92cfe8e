package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** A scroll view whose pull past the top is reported as a scale, so the header image can zoom. */
public class ParallaxOverScrollView extends ScrollView {
    public OverScrollListener listener;

    public ParallaxOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OverScrollListener listener) {
        this.listener = listener;
    }

    /** The height of the header: the first view of the scrolled content. */
    public int getHeaderHeight() {
        return ((ViewGroup) getChildAt(0)).getChildAt(0).getHeight();
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (listener != null && scrollY == 0 && deltaY < 0 && isTouchEvent) {
            listener.onOverScroll(-deltaY / (float) getHeaderHeight());
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    public interface OverScrollListener {
        void onOverScroll(float scale);
    }
}
