package app.links;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.popup.PopupDialog;
import logging.Log2;

/** Kind 8: the web layer asked for a web page; it opens in the browser. */
public final class LinkTask implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final String url;
    public final int kind;

    public LinkTask(PopupDialog.JsBridge bridge, String url, int kind) {
        this.bridge = bridge;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            bridge.getDialog().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log2.error(e);
        }
    }
}
