package xb;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * OK on the order error (kind 4): the order ends without the issue.
 */
public final class e implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public e(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.pending = false;
        this.helper.notifyAndReset(false);
    }
}
