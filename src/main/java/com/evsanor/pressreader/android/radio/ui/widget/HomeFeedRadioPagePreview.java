package com.evsanor.pressreader.android.radio.ui.widget;

import android.content.Context;

/**
 * The radio screen's background when it plays the home feed rather than an issue: the page
 * preview, dimmed, as feed articles have no page of their own.
 */
public class HomeFeedRadioPagePreview extends RadioPagePreview {
    public HomeFeedRadioPagePreview(Context context) {
        super(context);
        pageImage.setAlpha(0.5f);
    }
}
