package com.appboy;

import app.pages.PagesHolder;

import com.evsanor.pressreader.android.view.PagesView;

/**
 * Runs on the view's thread: shows the loaded pages in the pages view (the one kind, 6, seen).
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public p_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // A script that waited for the web layer to settle.
            ((app.popup.PopupDialog) target).runJavaScript((String) value);
            return;
        }
        ((PagesView) target).setContent((PagesHolder.Content) value);
    }
}
