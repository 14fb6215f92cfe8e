package com.appboy.ui;

import android.os.Bundle;

import app.popup.PopupDialog;

/**
 * The app's own Runnable (not an Appboy class: the build only placed it in this package). Kind 2:
 * the web layer asked to show a document; it opens as the "document" page, with the index of the
 * list it was picked from.
 */
public final class c_2 implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final String documentId;
    public final String listIndex;
    public final int kind;

    public c_2(PopupDialog.JsBridge bridge, String documentId, String listIndex, int kind) {
        this.bridge = bridge;
        this.documentId = documentId;
        this.listIndex = listIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.getDialog().dismiss();
        Bundle args = new Bundle();
        args.putString("document_id", documentId);
        args.putString("list_index", listIndex);
        app.core.ServiceLocator.getInstance().getAccounts().open(bridge.getRouterFragment(), "document", args, -1);
    }
}
