package search;

import articles.ArticleSection;

/**
 * One article search: the section to search and how many articles a page holds.
 */
public final class ArticleSearchParams {
    public final ArticleSection section;
    public final int count;

    public ArticleSearchParams(ArticleSection section, int count) {
        this.section = section;
        this.count = count;
    }
}
