package pi;

import app.issue.Article;

/**
 * An article to read aloud, for the account that listens, with the name of its section.
 */
public class RadioArticle {
    public final String accountId;
    public final Article article;
    public String section;

    public RadioArticle(String accountId, Article article) {
        this.accountId = accountId;
        this.article = article;
    }
}
