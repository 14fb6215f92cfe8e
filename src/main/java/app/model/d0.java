package app.model;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * Confirm on the purchase question (kind 1): the order is sent again, confirmed.
 */
public final class d0 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final app.model.ResultHolder<Boolean> confirmed;
    public final int kind;

    public d0(OrderHelper helper, app.model.ResultHolder<Boolean> confirmed, int kind) {
        this.helper = helper;
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.confirmed.value = Boolean.TRUE;
        this.helper.state.confirmed = true;
        this.helper.pending = false;
        this.helper.startOrder();
    }
}
