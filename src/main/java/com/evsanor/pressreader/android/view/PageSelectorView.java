package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/** The strip of an issue's pages from which the user picks the pages of a page set. */
public class PageSelectorView extends FrameLayout {
    /** The issue whose pages are shown. */
    public String issue;
    public final Set selectedPages = new HashSet();

    public PageSelectorView(Context context) {
        super(context);
    }

    public PageSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setSelectedPages(Set pages) {
        selectedPages.clear();
        selectedPages.addAll(pages);
    }
}
