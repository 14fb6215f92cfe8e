package nc;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * OK on the message shown with an opened issue (kind 2): the order ends with the issue.
 */
public final class a_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public a_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.pending = false;
        this.helper.notifyAndReset(true);
    }
}
