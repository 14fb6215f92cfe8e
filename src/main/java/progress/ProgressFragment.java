package progress;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

/** A page that shows a progress dialog while its work runs. */
public class ProgressFragment extends Fragment {
    public ProgressDialog progressDialog;

    /** Shows the dialog, with the message when given; a dialog already shown is kept. */
    public void showProgressDialog(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = ProgressDialog.show(requireContext(), null, message);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
