package com.appboy;

import app.issue.Article;
import app.popup.PopupDialog;

/**
 * The app's own Runnable (not an Appboy class: the build only placed it in this package). Made
 * with a PopupDialog, an article and a comments URL: shows the comment input again once the web
 * layer is ready. Made with a JsBridge, a command and a callback id (kind 4): hands the web
 * layer's request for results to the popup's listener.
 */
public final class s_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public s_2(PopupDialog popup, Article article, String commentsUrl) {
        this(popup, article, commentsUrl, -1);
    }

    public s_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            PopupDialog popup = ((PopupDialog.JsBridge) target).getDialog();
            if (popup.listener != null) {
                popup.listener.onResults((String) first, (String) second);
            }
        } else {
            ((PopupDialog) target).showCommentInput((Article) first, (String) second);
        }
    }
}
