package updates;

/**
 * A new reading position of an article: key names the article, position holds three values.
 */
public class PageUpdate {
    public final String key;
    public final int[] position;

    public PageUpdate(String key, int[] position) {
        this.key = key;
        this.position = position;
    }
}
