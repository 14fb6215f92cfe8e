package com.evsanor.pressreader.android.newspaperview;

import android.graphics.RectF;

import model.Page;

/** A page placed in the render view: the page and where it is drawn. */
public class PageBox {
    public Page page;
    public final RectF bounds = new RectF();

    public PageBox(Page page) {
        this.page = page;
    }
}
