package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The header over the featured publications row; its See all goes to the listener. */
public class FeaturedPublicationsHeaderView extends FrameLayout {

    public interface HeaderListener {
        void onSeeAllClick();
    }

    public FeaturedPublicationsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
