package ob;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;

import app.model.OrderHelper;

/**
 * The issue info could not be read (kind 7): the error is shown and the order ends without the issue.
 */
public final class h_2 implements nn.e {
    public final OrderHelper helper;
    public final int kind;

    public h_2(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        this.helper.pending = false;
        if (!this.helper.activity.isFinishing()) {
            new AlertDialog.Builder(this.helper.activity)
                    .setTitle(R.string.error_dialog_title)
                    .setMessage(String.valueOf(((Throwable) obj).getMessage()))
                    .setPositiveButton(R.string.btn_ok, null)
                    .show();
        }
        this.helper.notifyAndReset(false);
    }
}
