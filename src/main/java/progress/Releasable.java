package progress;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Shows a progress dialog while the request it is applied to runs, and closes it when the
 * request ends, fails or is disposed. release() closes it at once.
 */
public class Releasable<T> implements SingleTransformer<T, T>, CompletableTransformer {
    public final Context context;
    public final int messageId;
    public ProgressDialog dialog;

    public Releasable(Context context) {
        this(context, 0);
    }

    public Releasable(Context context, int messageId) {
        this.context = context;
        this.messageId = messageId;
    }

    public void show() {
        if (dialog == null && context != null) {
            dialog = ProgressDialog.show(context, "", messageId != 0 ? context.getText(messageId) : "", true);
        }
    }

    public void release() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::release);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::release);
    }
}
