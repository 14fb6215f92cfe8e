package paging;

/** Loads a list page by page; nextToken asks the server for the page after the last one. */
public class PagedLoader {
    public String nextToken;
}
