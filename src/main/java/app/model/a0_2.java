package app.model;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * The sign-in question was dismissed (kind 0): unless a button was taken, the order ends without the issue.
 */
public final class a0_2 implements DialogInterface.OnCancelListener {
    public final OrderHelper helper;
    public final app.model.ResultHolder<Boolean> handled;
    public final int kind;

    public a0_2(OrderHelper helper, app.model.ResultHolder<Boolean> handled, int kind) {
        this.helper = helper;
        this.handled = handled;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (!this.handled.value) {
            this.helper.pending = false;
            this.helper.notifyAndReset(false);
        }
    }
}
