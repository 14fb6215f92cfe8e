package pager;

/**
 * Pages through the articles of an issue.
 */
public final class ArticlePager {
}
