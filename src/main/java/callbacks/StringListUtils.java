package callbacks;

import android.view.View;

import app.issue.Article;

/**
 * What the reader's article menu tells its screen: the menu closed or was dismissed, an article's
 * status or comment count changed, and the reader chose to save, share, comment on or read an
 * article as text.
 */
public abstract class StringListUtils {
    public abstract void onClose();

    public abstract void onStatusChanged(String articleId, String status);

    public abstract void onDismissed();

    public abstract void onOpenComments();

    public abstract void onCommentsCountChanged(String articleId, int count);

    public abstract void onSave(Article article);

    public abstract void onOpenTextView(Article article, View view);

    public abstract void onShare(Article article);
}
