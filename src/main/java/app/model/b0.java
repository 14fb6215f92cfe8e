package app.model;

import android.content.DialogInterface;

import app.model.OrderHelper;

/**
 * OK on the external service's message (kind 1): the order ends without the issue.
 */
public final class b0 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final com.evsanor.pressreader.android.core.GetIssuesResponse response;
    public final int kind;

    public b0(OrderHelper helper, com.evsanor.pressreader.android.core.GetIssuesResponse response, int kind) {
        this.helper = helper;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.pending = false;
        this.helper.notifyAndReset(false);
    }
}
