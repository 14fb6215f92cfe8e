package androidx.appcompat.widget;

import app.radio.RadioFragment;

/** Kind 8: the radio screen installs the text-to-speech data (request 10001, the install request). */
public final class ToolbarRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ToolbarRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((RadioFragment) target).checkTtsInstall(10001);
    }
}
