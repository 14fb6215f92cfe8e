package appinfo;

import sessions.SessionChecker;

/**
 * The edition titles and the client count, copied from Credentials when it is made.
 */
public final class AppInfo implements SessionChecker {
    public final String title;
    public final String orderedEditionsTitle;
    public final String armenianEditionTitle;
    public final String size;
    public final String inlineEditionTitle;
    public final String defaultTitle;
    public final String myEditionsTitle;
    public final String myLibraryTitle;
    public final int count;

    public AppInfo(String title, String orderedEditionsTitle, String armenianEditionTitle, String size,
                   String inlineEditionTitle, String defaultTitle, String myEditionsTitle, String myLibraryTitle, int count) {
        this.title = title;
        this.orderedEditionsTitle = orderedEditionsTitle;
        this.armenianEditionTitle = armenianEditionTitle;
        this.size = size;
        this.inlineEditionTitle = inlineEditionTitle;
        this.defaultTitle = defaultTitle;
        this.myEditionsTitle = myEditionsTitle;
        this.myLibraryTitle = myLibraryTitle;
        this.count = count;
    }
}
