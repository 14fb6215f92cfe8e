package app.model;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * Cancel on the full-version question (kind 1): the order ends without the issue.
 */
public final class t_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final app.model.ResultHolder<Boolean> handled;
    public final int kind;

    public t_2(OrderHelper helper, app.model.ResultHolder<Boolean> handled, int kind) {
        this.helper = helper;
        this.handled = handled;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handled.value = Boolean.TRUE;
        this.helper.pending = false;
        this.helper.notifyAndReset(false);
    }
}
