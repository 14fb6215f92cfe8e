package articlemenu;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.issue.Article;

/** The dialog of actions on an article; the chosen action is handed to actionListener. */
public class ArticleActionsDialog extends AppCompatDialog {
    public ActionListener actionListener;

    public interface ActionListener {
        void onArticleAction(Article article);
    }

    public ArticleActionsDialog(Context context, ActionListener actionListener) {
        super(context);
        this.actionListener = actionListener;
    }
}
