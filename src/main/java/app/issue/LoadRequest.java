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

    /** The issue's pages, in page order, as the layout gives them. */
    public final java.util.ArrayList<IssuePage> pages = new java.util.ArrayList<>();
    /** The sources of the issue's articles, as last loaded. */
    public java.util.List<com.evsanor.pressreader.android.core.layout.ArticleSource> results;

    public LoadRequest(LibraryItem source) {
        this.source = source;
    }

    public static LoadRequest create(LibraryItem item) {
        return new LoadRequest(item);
    }

    /** The issue this layout belongs to. */
    public LibraryItem getIssue() {
        return source;
    }

    public boolean isLeftToRight() {
        return !source.isRightToLeft();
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

    /** The page with this page number, or null when the issue has none. */
    public IssuePage getPage(int pageNumber) {
        for (IssuePage page : pages) {
            if (page.pageNumber == pageNumber) {
                return page;
            }
        }
        return null;
    }

    /** The issue's pages; a copy when copy is true, so the caller may change it. */
    public List<IssuePage> getPages(boolean copy) {
        return copy ? new java.util.ArrayList<>(pages) : pages;
    }
}
