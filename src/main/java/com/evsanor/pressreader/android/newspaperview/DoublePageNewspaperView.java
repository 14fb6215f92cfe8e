package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;

/** The render view that shows a spread: a left and a right page, the cover alone. */
public class DoublePageNewspaperView extends BaseRenderView {
    public DoublePageNewspaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isSinglePage() {
        return false;
    }

    /** The right edge of the spread's pages on screen. */
    public float getDisplayBoxXRight() {
        return getX() + displayOffsetX + displayBox.getContentWidth() * scale;
    }
}
