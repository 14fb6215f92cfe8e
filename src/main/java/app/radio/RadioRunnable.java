package app.radio;

import androidx.fragment.app.FragmentActivity;

/** Kind 1: the radio screen can't play, so its activity finishes. */
public final class RadioRunnable implements Runnable {
    public final RadioFragment fragment;
    public final int kind;

    public RadioRunnable(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
