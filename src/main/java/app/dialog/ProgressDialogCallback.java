package app.dialog;

/** Told by a page when the work it prepared for is over, so the progress dialog can close. */
public interface ProgressDialogCallback {
}
