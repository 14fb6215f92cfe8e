package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;

import app.dispatch2.MultiActionClickListener;
import ui.dismiss.ActivityPresenter;
import ui.dismiss.DialogDismissClickListener;

/**
 * The prompt that offers the premium trial. Its confirm button starts the presenter's trial check (sign-in first
 * for an anonymous user); closing it without confirming ends the presenter.
 */
public class TrialDialog extends AlertDialog {
    public final ActivityPresenter presenter;

    public TrialDialog(Activity activity) {
        super(activity);
        presenter = new ActivityPresenter(activity);
        setTitle(R.string.trial_title);
        setMessage(activity.getString(R.string.trial_prompt));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.trial_try), new MultiActionClickListener(presenter, 3));
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.btn_cancel), new DialogDismissClickListener(presenter, 0));
        setOnDismissListener(dialog -> {
            if (!presenter.confirmed) {
                presenter.dispose();
            }
        });
    }
}
