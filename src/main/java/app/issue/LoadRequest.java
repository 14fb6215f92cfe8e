package app.issue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.library.LibraryItem;

/**
 * The article layout of one issue: its articles by id, in layout order.
 */
public class LoadRequest {
    public static final int BATCH_SIZE = 40;

    public final LibraryItem source;
    public final LinkedHashMap<String, Article> articles = new LinkedHashMap<>();

    public LoadRequest(LibraryItem source) {
        this.source = source;
    }

    public static LoadRequest create(LibraryItem item) {
        return new LoadRequest(item);
    }

    public LibraryItem getSource() {
        return source;
    }

    /** The article ids, in layout order. */
    public List<String> getItems() {
        return new ArrayList<>(articles.keySet());
    }

    /** The batch of at most 40 ids that starts at start. */
    public List<String> getItemIds(int start) {
        List<String> items = getItems();
        return items.subList(start, Math.min(start + BATCH_SIZE, items.size()));
    }

    public Article findArticle(String articleId) {
        return articles.get(articleId);
    }
}
