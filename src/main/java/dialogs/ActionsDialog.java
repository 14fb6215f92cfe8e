package dialogs;

import android.app.Dialog;
import android.content.Context;
import app.issue.Article;

/** The list of actions offered for an article. */
public class ActionsDialog extends Dialog {
    public final Article article;

    public ActionsDialog(Context context, Article article) {
        super(context);
        this.article = article;
    }
}
