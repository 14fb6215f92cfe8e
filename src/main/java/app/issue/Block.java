package app.issue;

/**
 * A block of a page's layout: the rectangle it covers on the page.
 */
public class Block {
    public ExpungeRect rect;
}
