/*
 * Starts password recovery from the keyboard: when "done" is pressed in the given input and it has
 * text, the authorization fragment's view model gets a RecoveryAction carrying that text.
 */
package app.account2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import ui.TextInputUtils;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputLayout input;
    public final AuthorizationFragment fragment;

    public InputEditorActionListener(TextInputLayout textInputLayout, AuthorizationFragment authorizationFragment) {
        this.input = textInputLayout;
        this.fragment = authorizationFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TextInputLayout input = this.input;
        AuthorizationFragment authorizationFragment = this.fragment;
        // Length above zero is the only check, so whitespace-only text is sent, unlike the
        // non-blank check in RecoveryClickListener.
        if (actionId == 6 && TextInputUtils.getText(input).length() > 0) {
            String text = TextInputUtils.getText(input);
            authorizationFragment.getViewModel().dispatch(new AccountAction.RecoveryAction(text));
        }
        // Always returns false, so the TextView's default action handling runs too.
        return false;
    }
}
