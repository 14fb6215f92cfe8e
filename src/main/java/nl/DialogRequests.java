package nl;

/** Requests to show a dialog. */
public class DialogRequests {
    public interface Listener {
        void onDialogRequested();
    }
}
