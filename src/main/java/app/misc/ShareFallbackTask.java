package app.misc;

import android.content.Intent;

import app.issue.Article;
import app.popup.PopupDialog;

/**
 * Kind 9: the web layer asked to share without data of its own; the article of the context menu
 * is shared through the system's share sheet.
 */
public final class ShareFallbackTask implements Runnable {
    public final PopupDialog.JsBridge bridge;
    public final int kind;

    public ShareFallbackTask(PopupDialog.JsBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        PopupDialog popup = bridge.getDialog();
        Article article = popup.contextMenuItem;
        if (article == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, article.getTitle());
        popup.activity.startActivity(Intent.createChooser(intent, null));
    }
}
