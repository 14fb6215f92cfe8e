package app.issue;

/**
 * A page's number in the issue, as the layout gives it (PageNo).
 */
public final class PageNumber {
    public final int value;

    public PageNumber(int value) {
        this.value = value;
    }
}
