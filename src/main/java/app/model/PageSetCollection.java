package app.model;

/**
 * A collection that a page set was saved in.
 */
public class PageSetCollection {
    public String id;
    public String name;
}
