package account;

import app.dialogs.CollectionEditDialog;
import bus.EventBus;
import events.ResetEvent;

/**
 * Kind 9: the collection dialog's save went through; progress closes, the change is announced and
 * the dialog closes.
 */
public final class AccountConsumer implements io.reactivex.functions.Action {
    public final Object owner;
    public final int kind;

    public AccountConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        CollectionEditDialog dialog = (CollectionEditDialog) owner;
        dialog.dismissProgress();
        EventBus.instance.post(new ResetEvent());
        dialog.close();
    }
}
