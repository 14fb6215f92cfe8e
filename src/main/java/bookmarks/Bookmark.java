package bookmarks;

/** A bookmark the reader put on an article. */
public class Bookmark {
    public String articleId;
    public int page;
}
