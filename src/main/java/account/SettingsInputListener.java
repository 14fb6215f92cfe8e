package account;

import android.content.DialogInterface;
import android.widget.EditText;

import app.settings.SettingsFragment;

/**
 * OK of the settings screen's text input dialogs. Kind 2: runs the internal command typed in the
 * debug section.
 */
public final class SettingsInputListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsInputListener(EditText input, SettingsFragment fragment, int kind) {
        this.input = input;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            fragment.getViewModel().runCommand(input.getText().toString());
        }
        dialog.dismiss();
    }
}
