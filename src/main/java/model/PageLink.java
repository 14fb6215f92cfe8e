package model;

/**
 * A link to another page of the issue.
 */
public class PageLink extends Link {
    public int page;

    public PageLink(int page) {
        this.type = Type.page;
        this.page = page;
    }
}
