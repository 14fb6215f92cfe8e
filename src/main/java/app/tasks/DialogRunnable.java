package app.tasks;

import app.popup.PopupDialog;

/** Kind 10: runs a script in the PopupDialog's web view, on the main thread. */
public final class DialogRunnable implements Runnable {
    public final PopupDialog popup;
    public final String script;
    public final int kind;

    public DialogRunnable(PopupDialog popup, String script, int kind) {
        this.popup = popup;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            popup.webView.evaluateJavascript(script, null);
        }
    }
}
