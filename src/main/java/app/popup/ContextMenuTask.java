package app.popup;

import app.issue.Article;
import app.pageset.ArticleSource2;

/** Shows a context menu again once the web layer is ready. */
public final class ContextMenuTask implements Runnable {
    public final PopupDialog popup;
    public final Article article;
    public final ArticleSource2 source;
    public final boolean liked;
    public final int x;
    public final int y;
    public final int rawPID;

    public ContextMenuTask(PopupDialog popup, Article article, ArticleSource2 source, boolean liked, int x, int y, int rawPID) {
        this.popup = popup;
        this.article = article;
        this.source = source;
        this.liked = liked;
        this.x = x;
        this.y = y;
        this.rawPID = rawPID;
    }

    @Override
    public void run() {
        popup.showContextMenu(article, source, liked, x, y, rawPID);
    }
}
