package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * A button of the order dialogs, by kind. 0 (OK on an inactive subscription): the order ends
 * without the issue. 1 (install the full version): the app's full version opens in the store.
 */
public final class c0_2 implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public c0_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.pending = false;
        if (this.kind == 1) {
            this.helper.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.helper.activity.getPackageName())));
        }
        this.helper.notifyAndReset(false);
    }
}
