package events;

import com.evsanor.pressreader.android.core.Service;

import app.feed.AccessProvider;
import app.issue.Article;

/** An article was chosen in a list, to be read in the pager with the list it came from. */
public final class ArticleSelection {
    public final AccessProvider provider;
    public final Article article;
    public final Service service;

    public ArticleSelection(AccessProvider provider, Article article, Service service) {
        this.provider = provider;
        this.article = article;
        this.service = service;
    }
}
