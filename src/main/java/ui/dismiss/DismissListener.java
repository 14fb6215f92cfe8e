/*
 * Calls d on subscription holders when a dialog closes, chosen by type. 0 disposes an
 * ActivityPresenter. 1 calls d on a CollectionEditDialog's disposables, then on its adapter's and
 * on the owner of the adapter's view holder. Any other value calls d on a CollectionMenuDialog's
 * disposables. target must be of the type that matches.
 */
package ui.dismiss;

import android.content.DialogInterface;

import app.collections.CollectionsAdapter;
import app.dialogs.CollectionEditDialog;
import app.dialogs.CollectionMenuDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                ((ActivityPresenter) this.target).dispose();
                return;
            case 1:
                CollectionEditDialog collectionEditDialog = (CollectionEditDialog) this.target;
                collectionEditDialog.disposables.d();
                // A null adapter, or an adapter without a viewHolder, ends the chain early; the
                // holders reached before that have still had d called.
                CollectionsAdapter adapter = collectionEditDialog.adapter;
                if (adapter != null) {
                    adapter.disposables.d();
                    CollectionsAdapter.ViewHolder viewHolder = adapter.viewHolder;
                    if (viewHolder != null) {
                        viewHolder.owner.disposables.d();
                        return;
                    }
                    return;
                }
                return;
            default:
                ((CollectionMenuDialog) this.target).disposables.d();
                return;
        }
    }
}
