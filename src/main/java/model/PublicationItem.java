package model;

/**
 * One publication category of the catalog: its id and the name shown for it.
 */
public class PublicationItem {
    public final String id;
    public final String name;

    public PublicationItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
