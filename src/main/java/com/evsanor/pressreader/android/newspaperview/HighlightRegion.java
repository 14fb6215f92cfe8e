package com.evsanor.pressreader.android.newspaperview;

import android.graphics.RectF;

import app.issue.Article;

/** A highlighted article and the rectangles it covers on screen. */
public class HighlightRegion {
    public final Article article;
    public final java.util.List<RectF> rects;

    public HighlightRegion(Article article, java.util.List<RectF> rects) {
        this.article = article;
        this.rects = rects;
    }
}
