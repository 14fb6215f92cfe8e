package app.library.itemactions;

import android.content.Context;
import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.Service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry after a failed auto-download subscription: the same request again. */
public final class RetryListener implements DialogInterface.OnClickListener {
    public final NewspaperItemAction action;
    public final Context context;
    public final Service service;
    public final boolean includeSupplements;
    public final Function0<Unit> onComplete;

    public RetryListener(NewspaperItemAction action, Context context, Service service, boolean includeSupplements, Function0<Unit> onComplete) {
        this.action = action;
        this.context = context;
        this.service = service;
        this.includeSupplements = includeSupplements;
        this.onComplete = onComplete;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.downloadIssue(context, service, includeSupplements, onComplete);
    }
}
