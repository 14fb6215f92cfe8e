package items;

/** A document the reader opened from the library, by its id and title. */
public class DocumentItem {
    public final String id;
    public final String title;

    public DocumentItem(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
