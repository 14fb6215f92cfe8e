// Stands in for the app's Play in-app update flow, built on Play Core, which is not served here:
// Play never reports an update, so nothing is started or completed.
package app.model;

public class InAppUpdateHelper {
    /** 0: flexible update (completed once downloaded), 1: immediate update. */
    public int updateType;

    public void startUpdate(m8.a_2 updateInfo, int type) {
    }

    public void completeUpdate() {
    }
}
