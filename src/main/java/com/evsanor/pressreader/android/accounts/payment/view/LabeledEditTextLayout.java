package com.evsanor.pressreader.android.accounts.payment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account2.FocusChangeListener;

/** A text field under its label; the label fades to green while the field has the focus. */
public class LabeledEditTextLayout extends LinearLayout {
    public final TextView label;
    public final EditText editText;

    public LabeledEditTextLayout(Context context) {
        this(context, null);
    }

    public LabeledEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        editText = new EditText(context);
        addView(label);
        addView(editText);
        editText.setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }

    public EditText getTextView() {
        return editText;
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }
}
