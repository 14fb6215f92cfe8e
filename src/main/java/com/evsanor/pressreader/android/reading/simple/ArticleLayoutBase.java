package com.evsanor.pressreader.android.reading.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame an article is laid out in; the subclass inflates its own layout into it. */
public abstract class ArticleLayoutBase extends FrameLayout {
    public ArticleLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
