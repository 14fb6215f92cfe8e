package app.dispatch;

/**
 * Tells an analytics listener whether its event may go out: the result's success says so.
 */
public interface ProgressDialogCallback {
    jn.u_2<DispatchResult> fetch();
}
