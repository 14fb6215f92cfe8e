package actions;

import app.issue.Article;
import galvevex.home.HomeFragment;
import io.reactivex.functions.Consumer;

/** Kind 8: the bookmark of an article on the home screen could not change; its row is drawn again as it is. */
public final class ArticleErrorConsumer implements Consumer<Throwable> {
    public final HomeFragment fragment;
    public final Article article;
    public final int kind;

    public ArticleErrorConsumer(HomeFragment fragment, Article article, int kind) {
        this.fragment = fragment;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        fragment.refreshArticle(article);
    }
}
