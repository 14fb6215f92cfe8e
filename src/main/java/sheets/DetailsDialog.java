package sheets;

import android.app.Dialog;
import android.content.Context;
import app.issue.Article;

/** The details sheet of an article: its title over the article's details. */
public final class DetailsDialog extends Dialog {
    public final Article article;

    public DetailsDialog(Context context, Article article) {
        super(context);
        this.article = article;
        setTitle(article.getTitle());
    }
}
