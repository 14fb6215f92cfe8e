package app.article;

/**
 * A list of the supported modes for articles, issue items, and menus presenting them.
 */
public enum ListMode {
    /**
     * For the smart flow section list.
     */
    SmartFlow,

    /**
     * For search results.
     */
    Search,

    TopNews,

    Bookmarks,

    Similar,

    None,

    Category,

    /**
     * In this mode, comments opened from the article menu use text-view mode.
     */
    TextView
}
