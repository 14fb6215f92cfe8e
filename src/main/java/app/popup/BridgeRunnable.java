package app.popup;

/**
 * Kind 0: the web layer went modal, so its view is shown. Kind 1: the web layer asked for the
 * catalog, which opens in the activity's router.
 */
public final class BridgeRunnable implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final int kind;

    public BridgeRunnable(PopupDialog.JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupDialog popup = bridge.getDialog();
        if (kind == 0) {
            if (!popup.isShowing() && !popup.activity.isFinishing()) {
                popup.show();
            }
            popup.webView.setVisibility(android.view.View.VISIBLE);
        } else {
            popup.dismiss();
            app.core.ServiceLocator.getInstance().getAccounts().openPublications(bridge.getRouterFragment(), null, null, true);
        }
    }
}
