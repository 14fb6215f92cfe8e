package com.evsanor.pressreader.android.reading.nativeflow.dialog;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of the copy-article dialog; its listener is told when the dialog is closed. */
public class CopyArticleView extends FrameLayout {
    public Listener listener;
    public final android.widget.TextView textView;

    public CopyArticleView(Context context) {
        super(context);
        textView = new android.widget.TextView(context);
        textView.setTextIsSelectable(true);
        addView(textView);
    }

    public interface Listener {
    }
}
