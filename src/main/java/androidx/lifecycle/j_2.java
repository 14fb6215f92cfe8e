package androidx.lifecycle;

import java.util.Map;

import app.popup.PopupDialog;

/**
 * The app's own Runnable (not a Lifecycle class: the build only placed it in this package). Kind
 * 9: the web layer bookmarked an article (params holds its "artid"); the popup's listener is told.
 */
public final class j_2 implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final Map<String, String> params;
    public final int kind;

    public j_2(PopupDialog.JsBridge bridge, Map<String, String> params, int kind) {
        this.bridge = bridge;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupDialog popup = bridge.getDialog();
        if (popup.listener != null) {
            popup.listener.onBookmarked(params.get("artid"));
        }
    }
}
