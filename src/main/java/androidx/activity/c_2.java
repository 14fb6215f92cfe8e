package androidx.activity;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

/**
 * A Runnable chosen by kind, on the target it was made with: 5 retries a CatalogUpdater's update.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                ((CatalogUpdater) this.target).startUpdate();
                return;
            case 10:
                // The home feed has loaded: its loading status goes away.
                ((galvevex.home.HomeFragment) this.target).setLoading(false);
                return;
            case 15: {
                // The web layer left modal mode: the popup goes away.
                app.popup.PopupDialog popup = (app.popup.PopupDialog) this.target;
                if (popup.isShowing()) {
                    popup.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}
