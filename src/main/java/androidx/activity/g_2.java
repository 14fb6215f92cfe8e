package androidx.activity;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;

import app.model.Resource;
import model.SubscriptionRecord;
import subscription.SubscriptionRepository;

/**
 * A Runnable chosen by kind, on the target it was made with: 7 publishes the synced subscription
 * records as the sync's result; 8 asks a CatalogUpdater again for an update, once the running one
 * is done.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                SubscriptionRepository.syncResult.c(new Resource.Loaded<>((List<SubscriptionRecord>) this.target, false));
                return;
            case 8:
                ((CatalogUpdater) this.target).scheduleUpdate();
                return;
            case 12: {
                // The reader chose to read the context menu's article as text.
                app.popup.PopupDialog popup = ((app.popup.PopupDialog.JsBridge) this.target).getDialog();
                popup.dismiss();
                popup.listener.onTextView();
                return;
            }
            default:
                return;
        }
    }
}
