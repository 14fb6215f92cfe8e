package app.tasks;

import app.popup.PopupDialog;

/**
 * Tries again what waited for the web layer. Kind 5: the invalid-subscription prompt for the
 * given URL (argument).
 */
public final class DialogCallback implements Runnable {
    public final PopupDialog popup;
    public final String argument;
    public final int kind;

    public DialogCallback(PopupDialog popup, String argument, int kind) {
        this.popup = popup;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            popup.showInvalidSubscriptionDialog(argument);
        }
    }
}
