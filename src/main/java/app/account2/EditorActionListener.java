/*
 * Handles the keyboard action key for two kinds of owner chosen by type. Type 0 is the
 * authorization form, which validates its inputs when "done" is pressed with both fields
 * non-blank. Any other type runs the search action on a SearchView.
 */
package app.account2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.evsanor.pressreader.android.view.SearchView;

import com.evsanor.pressreader.android.accounts.databinding.AuthorizationFormBinding;
import strings.ResourceUtils;
import ui.TextInputUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final Object owner;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) this.owner;
                AuthorizationFormBinding orderFormBinding = authorizationFragment.authorizationForm;
                // Sign in on "done" only when both fields are filled.
                boolean filled = ResourceUtils.isNotBlank(TextInputUtils.getText(orderFormBinding.authorizationUserName))
                        && ResourceUtils.isNotBlank(TextInputUtils.getText(authorizationFragment.authorizationForm.authorizationPassword));
                // Action id 6 is EditorInfo.IME_ACTION_DONE. Other action keys, or a blank field,
                // skip validation.
                if (actionId == 6 && filled) {
                    authorizationFragment.validateInputs();
                }
                // Returning false leaves the event unconsumed, so the TextView's default
                // editor-action handling still runs.
                return false;
            default:
                SearchView searchView = (SearchView) this.owner;
                searchView.onSearchAction();
                // Returning true marks the event consumed after the search runs, whatever the
                // action id.
                return true;
        }
    }

    public EditorActionListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
