package app.model;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * Cancel on the purchase question (kind 2): the order ends without the issue.
 */
public final class e0_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final app.model.ResultHolder<Boolean> confirmed;
    public final int kind;

    public e0_2(OrderHelper helper, app.model.ResultHolder<Boolean> confirmed, int kind) {
        this.helper = helper;
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.confirmed.value = Boolean.FALSE;
        this.helper.pending = false;
        this.helper.notifyAndReset(false);
    }
}
