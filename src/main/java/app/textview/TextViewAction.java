package app.textview;

import app.article.ContextMenuPopup;
import app.issue.Article;
import app.menu.MenuItem;

/** The popup's text view entry: the article opens as text. */
public final class TextViewAction implements MenuItem.Listener {
    public final ContextMenuPopup popup;
    public final Article article;

    public TextViewAction(ContextMenuPopup popup, Article article) {
        this.popup = popup;
        this.article = article;
    }

    @Override
    public void onSelected(int position) {
        popup.dismiss();
        popup.presenter.openTextView(article);
    }
}
