package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.catalog.Newspaper;
import app.feed.cards.NavTarget;

/**
 * A vertical panel around a web view that shows server-made content for a page of the app;
 * subclasses decide where the content of each page comes from.
 */
public abstract class WebViewerLayout extends LinearLayout {
    public final WebView webView;

    public WebViewerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public abstract void loadPageContent(NavTarget pageName, Newspaper newspaper, int pageNumber);

    /** The page with no publication. */
    public void loadPageContent(NavTarget pageName) {
        loadPageContent(pageName, null, 0);
    }
}
