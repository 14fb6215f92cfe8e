package app.runnables;

import java.util.Map;

import app.popup.PopupDialog;

/**
 * Kind 7: shows the advanced search of a PopupDialog again with its query, once the web layer is
 * ready. Kind 8: tells the popup's listener that the web layer updated comment counts.
 */
public final class PayloadTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public PayloadTask(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 7:
                ((PopupDialog) target).showAdvSearch((String) payload);
                break;
            case 8: {
                PopupDialog popup = ((PopupDialog.JsBridge) target).getDialog();
                if (popup.listener != null) {
                    popup.listener.onCommentsCountUpdated((Map<String, String>) payload);
                }
                break;
            }
        }
    }
}
