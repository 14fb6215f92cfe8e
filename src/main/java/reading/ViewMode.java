package reading;

/**
 * How an issue is read: its pages, or its articles as text.
 */
public enum ViewMode {
    PAGE_VIEW, TEXT_VIEW
}
