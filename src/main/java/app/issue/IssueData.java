package app.issue;

import java.util.ArrayList;
import java.util.List;

import bookmarks.BookmarkGroup;
import model.Page;

/** The parsed document of a downloaded issue: its pages with their articles and the reader's bookmark groups. */
public class IssueData {
    public final List<Page> pages = new ArrayList<>();
    public final List<BookmarkGroup> bookmarkGroups = new ArrayList<>();
    public final io.reactivex.subjects.PublishSubject<Page> pageDownloads = io.reactivex.subjects.PublishSubject.create();
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    /** The pages; the cover is left out when withoutCover is set. */
    public List<Page> getPages(boolean withoutCover) {
        if (withoutCover && !pages.isEmpty() && pages.get(0) instanceof model.CoverPage)
            return pages.subList(1, pages.size());
        return pages;
    }

    /** The page by its 1-based number; null when there is none. */
    public Page getPage(int number) {
        return number >= 1 && number <= pages.size() ? pages.get(number - 1) : null;
    }

    public boolean hasArticles() {
        for (Page page : pages)
            if (page.articles != null && !page.articles.isEmpty())
                return true;
        return false;
    }

    public Article findArticle(String id) {
        for (Article article : findArticles(id))
            return article;
        return null;
    }

    public List<Article> findArticles(String id) {
        List<Article> found = new ArrayList<>();
        for (Page page : pages)
            if (page.articles != null)
                for (Article article : page.articles)
                    if (id != null && id.equals(article.getId()))
                        found.add(article);
        return found;
    }

    /** The article placed on a page (a zone) with this id; null when no page has it. */
    public Article findZone(String id) {
        for (Page page : pages)
            if (page.zones != null)
                for (Article article : page.zones)
                    if (id.equals(article.getId()))
                        return article;
        return null;
    }

    public List<BookmarkGroup> getBookmarkGroups() {
        return bookmarkGroups;
    }

    /** The issue's files changed: every page is announced again, so what shows it is drawn again. */
    public void refresh() {
        for (Page page : pages)
            pageDownloads.onNext(page);
    }

    /** Tells the consumer of every page whose files finish downloading. */
    public io.reactivex.disposables.Disposable subscribe(io.reactivex.functions.Consumer<Page> onPageDownloaded) {
        return pageDownloads.subscribe(onPageDownloaded);
    }
}
