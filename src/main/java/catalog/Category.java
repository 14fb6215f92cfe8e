package catalog;

/**
 * A catalog category: its id, code (for the tile image), name, the title shown and the number of
 * titles in it.
 */
public class Category {
    public String id;
    public String code;
    public String name;
    public String title;
    public int count;
    /** The category's position in the catalog. */
    public int order;
}
