package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

/** The render view that shows one page at a time. */
public class SinglePageNewspaperView extends BaseRenderView {
    public SinglePageNewspaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isSinglePage() {
        return true;
    }
}
