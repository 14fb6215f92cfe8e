package ob;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * The message shown with an opened issue was dismissed (kind 2): the order ends with the issue.
 */
public final class i0_2 implements DialogInterface.OnCancelListener {
    public final OrderHelper helper;
    public final int kind;

    public i0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.helper.pending = false;
        this.helper.notifyAndReset(true);
    }
}
