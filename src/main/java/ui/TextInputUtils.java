package ui;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Reads the text of a text input field. */
public final class TextInputUtils {
    private TextInputUtils() {
    }

    /** The field's text as typed, or "" when it has no edit text. */
    public static String getText(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return editText != null ? editText.getText().toString() : "";
    }
}
