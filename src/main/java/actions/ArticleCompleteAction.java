package actions;

import app.issue.Article;
import galvevex.home.HomeFragment;
import io.reactivex.functions.Action;

/** Kind 2: the bookmark of an article on the home screen changed; its row is drawn again. */
public final class ArticleCompleteAction implements Action {
    public final HomeFragment fragment;
    public final Article article;
    public final int kind;

    public ArticleCompleteAction(HomeFragment fragment, Article article, int kind) {
        this.fragment = fragment;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.refreshArticle(article);
    }
}
