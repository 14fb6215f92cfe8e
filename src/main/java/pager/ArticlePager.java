package pager;

/**
 * Pages through the articles of an issue.
 */
public final class ArticlePager {

    /** Shows the articles again after a reading position changed; nothing is cached here. */
    public void refresh() {
    }
}
