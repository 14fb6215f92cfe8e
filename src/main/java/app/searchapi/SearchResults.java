package app.searchapi;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the server's search results.
 */
public class SearchResults {
    public final List<Item> items = new ArrayList<>();

    /** One result: the article it points at and the text that matched. */
    public static class Item {
        public final String articleId;
        public final String snippet;

        public Item(String articleId, String snippet) {
            this.articleId = articleId;
            this.snippet = snippet;
        }
    }
}
