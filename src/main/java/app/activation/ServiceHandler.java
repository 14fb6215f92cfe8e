/*
 * Forwards an RxJava result to an activation session: kind 0 passes a Throwable to the session's
 * static error handler, and any other kind stores the received Service on the session and then
 * calls connect(true).
 */
package app.activation;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.functions.Consumer;

public final class ServiceHandler implements Consumer {
    public final int kind;
    public final ActivationSession session;

    public ServiceHandler(ActivationSession activationSession, int i) {
        this.kind = i;
        this.session = activationSession;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        ActivationSession session = this.session;
        switch (kind) {
            case 0:
                ActivationSession.handleError(session, (Throwable) value);
                return;
            default:
                session.service = (Service) value;
                session.connect(true);
        }
    }
}
