/*
 * Runs once the feeds for a ContextMenuPopup have loaded. It copies the popup's current collection
 * items onto the article, then asks the popup to add the article to collections with the given
 * items and source, passing Boolean.FALSE as the last argument.
 */
package app.article;

import java.util.Set;

import app.issue.Article;
import app.pageset.ArticleSource2;
import io.reactivex.functions.Action;

public final class ArticleStateRunnable implements Action {
    public final ContextMenuPopup owner;
    public final Article article;
    public final Set items;
    public final ArticleSource2 comment;

    public ArticleStateRunnable(ContextMenuPopup contextMenuPopup,
               Article article, Set items, ArticleSource2 comment) {
        this.owner = contextMenuPopup;
        this.article = article;
        this.items = items;
        this.comment = comment;
    }

    @Override
    public final void run() {
        this.article.setCollections(this.owner.collectionItems);
        this.owner.addToCollection(this.article, this.items, this.comment, Boolean.FALSE);
    }
}
