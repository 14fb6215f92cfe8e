package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.widget.LinearLayout;

/** The action buttons of the publications toolbar. */
public class ToolbarActionsView extends LinearLayout {
    public static int initTrigger;

    public ToolbarActionsView(Context context) {
        super(context);
    }
}
