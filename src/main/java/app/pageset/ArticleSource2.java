package app.pageset;

import com.evsanor.pressreader.android.core.Service;

/** A page set (a saved collection of pages and articles) of a service, known by its id. */
public class ArticleSource2 {
    public final String id;
    public final Service service;
    /** The collections the page set belongs to, once loaded. */
    public java.util.Set<app.model.PageSetCollection> collections;
    /** The collections the page set is saved in, as the article popup lists them. */
    public java.util.List<app.pagesets.CollectionItem> items;

    /** The pages of this page set. */
    public java.util.Set<Integer> pages;
    /** For an issue's page-set info: the page sets. */
    public final java.util.List<ArticleSource2> pageSets = new java.util.ArrayList<>();

    public ArticleSource2(String id, Service service) {
        this.id = id;
        this.service = service;
    }

    /** The page set of these pages exactly, or null. */
    public ArticleSource2 findPageSet(java.util.Set<Integer> pages) {
        for (ArticleSource2 pageSet : pageSets) {
            if (pages.equals(pageSet.pages)) {
                return pageSet;
            }
        }
        return null;
    }
}
