package app.dispatch;

/**
 * An endpoint that a request is sent to; TaskDispatcher appends the request's parameters to url.
 */
public class RegistrationEvent {
    public final String url;

    public RegistrationEvent(String url) {
        this.url = url;
    }
}
