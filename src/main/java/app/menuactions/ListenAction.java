package app.menuactions;

import app.article.ContextMenuPopup;
import app.issue.Article;
import app.menu.MenuItem;

/** Kind 9: the popup's listen entry; the article is read aloud. */
public final class ListenAction implements MenuItem.Listener {
    public final ContextMenuPopup popup;
    public final Article article;
    public final int kind;

    public ListenAction(ContextMenuPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onSelected(int position) {
        popup.dismiss();
        popup.presenter.listen(article);
    }
}
