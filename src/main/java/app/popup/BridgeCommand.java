package app.popup;

/**
 * Kind 0: the web layer asked for sign-in, which opens in the activity's router. Kind 1: the
 * reader chose to listen to the context menu's article.
 */
public final class BridgeCommand implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final int kind;

    public BridgeCommand(PopupDialog.JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupDialog popup = bridge.getDialog();
        popup.dismiss();
        if (kind == 0) {
            app.core.ServiceLocator.getInstance().getAccounts().openSignIn(bridge.getRouterFragment(), null);
        } else {
            popup.listener.onListen();
        }
    }
}
