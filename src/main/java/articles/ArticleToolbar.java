package articles;

/** The article toolbar; its listener is told when the toolbar is closed. */
public final class ArticleToolbar {
    public interface Listener {
        void onClosed();
    }
}
