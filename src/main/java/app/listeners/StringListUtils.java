package app.listeners;

import java.util.Map;

/** What the web layer over the text view tells the reader screen. */
public interface StringListUtils {
    void onPopupDismissed();

    void onPageSetUpdated();

    /** The web layer asks for results of a command; the answer goes back under callbackId. */
    void onResults(String command, String callbackId);

    /** The reader chose to listen to the article of the context menu. */
    void onListen();

    /** The reader chose to read the article of the context menu as text. */
    void onTextView();

    /** The reader chose to see the article of the context menu on its page. */
    void onPageView();

    void onCommentsCountUpdated(Map<String, String> params);

    void onBookmarked(String articleId);
}
