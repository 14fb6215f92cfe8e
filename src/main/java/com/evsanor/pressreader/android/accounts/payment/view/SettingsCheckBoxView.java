package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: a label and its check box. */
public class SettingsCheckBoxView extends LinearLayout {
    public final TextView labelView;
    public final CheckBox checkBox;

    public SettingsCheckBoxView(Context context) {
        this(context, null);
    }

    public SettingsCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        labelView = new TextView(context);
        checkBox = new CheckBox(context);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
    }
}
