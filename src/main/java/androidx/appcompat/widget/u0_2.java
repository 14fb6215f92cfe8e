package androidx.appcompat.widget;

import app.popup.PopupDialog;

/**
 * The app's own Runnable (not an AppCompat class: the build only placed it in this package),
 * chosen by kind. 11: the reader chose to see the context menu's article on its page in the open
 * issue.
 */
public final class u0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public u0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            PopupDialog popup = ((PopupDialog.JsBridge) target).getDialog();
            popup.dismiss();
            popup.listener.onPageView();
        }
    }
}
