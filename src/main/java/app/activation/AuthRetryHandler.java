/*
 * Handles a failed authorization by casting the payload to a Throwable, adding the user name to a
 * device-limit error's extras, and passing the error to the owner's handleError with a retry
 * action that calls authorize again with the same four stored values.
 */
package app.activation;

import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;

import handlers.ValueHandler;

public final class AuthRetryHandler implements ValueHandler {
    public final ServiceContext owner;
    public final String username;
    public final String password;
    public final String clientName;
    public final String extraXml;

    public AuthRetryHandler(ServiceContext owner, String username, String password, String clientName, String extraXml) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.clientName = clientName;
        this.extraXml = extraXml;
    }

    @Override
    public void accept(Object payload) {
        Throwable error = (Throwable) payload;
        if (error instanceof DeviceLimitException) {
            ((DeviceLimitException) error).extras.putString("username", username);
        }
        owner.handleError(error,
                () -> owner.authorize(username, password, clientName, extraXml));
    }
}
