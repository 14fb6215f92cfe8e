package utils;

/** The device's screen metrics, shared with app.device.DeviceUtils. */
public class DeviceUtils extends app.device.DeviceUtils {

    /** Shows the account state's error in a dialog whose button runs the state's positive action. */
    public static void showAccountState(app.model.AccountState state, androidx.fragment.app.FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Runnable positiveAction = state.dialogOptions.positiveAction;
        new android.app.AlertDialog.Builder(activity)
                .setMessage(state.getError())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (positiveAction != null) {
                        positiveAction.run();
                    }
                })
                .show();
    }
}
