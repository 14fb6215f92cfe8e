package pi;

import java.util.List;

/**
 * A section of an issue read aloud, with its articles in page order.
 */
public class RadioSection {
    public final String name;
    public final List<RadioArticle> articles;

    public RadioSection(String name, List<RadioArticle> articles) {
        this.name = name;
        this.articles = articles;
    }
}
