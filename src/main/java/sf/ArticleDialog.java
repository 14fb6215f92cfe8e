package sf;

import androidx.fragment.app.DialogFragment;

import app.issue.Article;

/** Shows an article in a dialog. */
public class ArticleDialog extends DialogFragment {
    public Article article;
}
