package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One page of the page slider; it marks itself selected while it is the current page. */
public class PageSliderPageView extends FrameLayout {
    public int page;

    public PageSliderPageView(Context context) {
        this(context, null);
    }

    public PageSliderPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onPageUpdate(PageSliderPageView view, PageSliderModel.PageUpdate update) {
        view.setSelected(view.page == update.page);
    }
}
