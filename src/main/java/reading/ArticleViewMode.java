package reading;

/**
 * How the reader shows an article: as flowing text or on its page.
 */
public enum ArticleViewMode {
    TextView, PageView
}
