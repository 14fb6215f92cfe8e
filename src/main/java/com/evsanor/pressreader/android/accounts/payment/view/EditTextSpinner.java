package com.evsanor.pressreader.android.accounts.payment.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field that picks its value from a list shown on tap. */
public class EditTextSpinner extends AppCompatEditText {
    public CharSequence[] items = new CharSequence[0];
    public int selectedPosition = -1;

    public EditTextSpinner(Context context) {
        this(context, null);
    }

    public EditTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setOnClickListener(view -> new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> setSelection(which))
                .show());
    }

    public void setItems(CharSequence[] items) {
        this.items = items;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        setText(items[position]);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public Object getSelectedItem() {
        return selectedPosition >= 0 ? items[selectedPosition] : null;
    }
}
