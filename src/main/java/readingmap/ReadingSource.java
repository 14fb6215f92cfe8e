package readingmap;

/** Where reading happens (for example "Pages") and its position. */
public class ReadingSource {
    public final String name;
    public final int position;

    public ReadingSource(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
