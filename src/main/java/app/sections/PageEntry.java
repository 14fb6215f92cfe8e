package app.sections;

/**
 * A page of an issue read aloud: its number, label and size.
 */
public class PageEntry {
    public final String number;
    public final String name;
    public final int width;
    public final int height;

    public PageEntry(String number, String name, int width, int height) {
        this.number = number;
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
