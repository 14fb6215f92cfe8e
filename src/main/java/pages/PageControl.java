package pages;

/**
 * A control of a reader page, such as its footer, that tells its listener when it is clicked.
 */
public interface PageControl {
    interface Listener {
        void onClicked();
    }
}
