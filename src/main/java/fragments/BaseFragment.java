package fragments;

import android.widget.Toast;

import base.PageFragment;

/** A page of the reader's flow router. */
public class BaseFragment extends PageFragment {

    /** Shows a short message; the title, when given, goes before it. */
    public void showMessage(String message, String title) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), title != null ? title + "\n" + message : message, Toast.LENGTH_LONG).show();
    }
}
