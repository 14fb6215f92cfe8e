package viewer;

/** The page viewer; its listener is told which page item was selected. */
public final class PageViewer {
    public interface Listener {
        void onItemSelected(int position);
    }
}
