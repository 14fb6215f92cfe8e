package services;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A page that runs an action on a service, with a button that gives way to a progress bar while it runs. */
public class ServiceActionFragment extends Fragment {
    public static final int CLASS_INIT = 0;

    public void setProgressVisible(View button, View progress, boolean visible) {
        button.setEnabled(!visible);
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
