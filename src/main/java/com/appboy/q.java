package com.appboy;

import app.popup.PopupDialog;

/**
 * The app's own Runnable (not an Appboy class: the build only placed it in this package). Kind 3:
 * the web layer asked for a page of an issue the library doesn't have; the newspaper opens on the
 * given date (yyyy-MM-dd, or null for its latest issue).
 */
public final class q implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final String newspaperId;
    public final String date;
    public final int kind;

    public q(PopupDialog.JsBridge bridge, String newspaperId, String date, int kind) {
        this.bridge = bridge;
        this.newspaperId = newspaperId;
        this.date = date;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.getDialog().dismiss();
        String issueDate = date == null ? "" : date.replace("-", "");
        app.core.ServiceLocator.getInstance().getRouter().openNewspaper(bridge.getRouterFragment(), null, newspaperId, issueDate, "popup");
    }
}
