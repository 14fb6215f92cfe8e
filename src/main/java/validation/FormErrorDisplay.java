package validation;

import android.widget.EditText;

/** Shows a form field's error on the field; a null message clears it. */
public final class FormErrorDisplay {
    public void showError(EditText field, String message) {
        field.setError(message);
    }
}
