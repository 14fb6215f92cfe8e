package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

/** The dialog that offers the premium trial, opened from the trial details page's "premiumtrial-try" link. */
public class TrialDialog extends AppCompatDialog {

    public TrialDialog(Activity activity) {
        super(activity);
    }
}
