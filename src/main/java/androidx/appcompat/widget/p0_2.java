package androidx.appcompat.widget;

import com.evsanor.pressreader.android.view.CalendarView;

/**
 * The app's own shared Runnable (not an AppCompat class: the build only placed it in this
 * package). target is the captured receiver, kind selects the body. Kind 13: a CalendarView whose
 * date popup was just shown shows its current state. Kind 8: a home feed's refresh has ended.
 */
public final class p0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            // The web layer asked for the account page.
            app.popup.PopupDialog.JsBridge bridge = (app.popup.PopupDialog.JsBridge) target;
            bridge.getDialog().dismiss();
            app.core.ServiceLocator.getInstance().getAccounts().openAccount(bridge.getRouterFragment());
            return;
        }
        if (kind == 8) {
            // A home feed's refresh has loaded: no refresh runs any more.
            ((app.feed.TopNewsFeed) target).loadDisposable = null;
            return;
        }
        ((CalendarView) target).refresh();
    }
}
