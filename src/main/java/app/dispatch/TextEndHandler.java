package app.dispatch;

import android.sax.EndTextElementListener;

import app.catalog3.GiftedAccessManager;

/**
 * The error text of a "manage-gifted-access" reply, stored on the allocation.
 */
public final class TextEndHandler implements EndTextElementListener {
    public final Object target;
    public final int kind;

    public TextEndHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        if (kind == 4) {
            // Kind 4: one host of the delivery queue, found by the discovery request.
            ((app.catalog3.ProxyHostResolver) target).hosts.add(text);
            return;
        }
        ((GiftedAccessManager.GiftAllocation) target).error = text;
    }
}
