package app.parsing;

import app.issue.Article;

/**
 * Holds the article being read while a page's XML is parsed.
 */
public class EditionHolder {
    public Article article;
    /** The page being read, for the page attributes. */
    public final PageState state = new PageState();

    public static class PageState {
        public app.issue.PageNumber pageNumber;
    }
}
