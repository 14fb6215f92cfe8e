package model;

import java.util.ArrayList;
import java.util.List;

import app.issue.Article;
import app.issue.IssuePage;

/** A page of an issue's document, with the articles on it. */
public class Page extends IssuePage {
    public List<Article> articles = new ArrayList<>();
    public boolean shown;
    /** The links on the page (as the reader's onLinkClicked takes them), each with the area it covers. */
    public final java.util.Map<Object, app.issue.ExpungeRect> linkAreas = new java.util.LinkedHashMap<>();

    public Page(int number) {
        super(number);
        this.pageNumber = number;
    }

    /** Marks the page as seen once it is on screen. */
    public void onShown() {
        shown = true;
    }
}
