package sg;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen. */
public class SettingsActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /** Shows a progress dialog with the message, or none. */
    public void showProgressDialog(String message) {
        progressDialog = ProgressDialog.show(this, null, message, true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
