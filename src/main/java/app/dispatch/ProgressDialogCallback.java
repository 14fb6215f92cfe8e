package app.dispatch;

/**
 * Supplies the endpoint that an analytics listener sends its events to.
 */
public interface ProgressDialogCallback {
    jn.u_2<RegistrationEvent> fetch();
}
