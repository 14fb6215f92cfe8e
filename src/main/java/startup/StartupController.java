package startup;

/**
 * Brings up the current service again when the session changes (ui.dismiss.ActivityPresenter).
 */
public interface StartupController {
    /** Loads the current service; showOffer asks for the result to be shown. */
    void loadService(boolean showOffer);
}
