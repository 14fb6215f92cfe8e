package home;

/**
 * Drives the home screen's content.
 */
public class HomeController {
    public int reloadCount;

    /** Loads the home content again. */
    public void reload() {
        reloadCount++;
    }
}
