package ui.dismiss;

/** Checks the service again once its account is signed in (ActivityPresenter). */
public interface SyncController {
    void sync(boolean force);
}
