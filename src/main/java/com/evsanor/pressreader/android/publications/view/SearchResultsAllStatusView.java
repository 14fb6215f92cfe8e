package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.pressreader.android.view.LoadingStatusView;

/**
 * The stories tab's status: loading, or a message whose button shows all results.
 */
public class SearchResultsAllStatusView extends LoadingStatusView {
    public SearchResultsAllStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
