/*
 * Receives a loaded Service and makes it the owner's current service. For action 0 it passes the
 * service to handleService only when it is a registered user; for any other action it refreshes
 * the owner.
 */
package app.activation;

import com.evsanor.pressreader.android.core.Service;

import handlers.ValueHandler;

// Result handlers
public final class ServiceResultHandler implements ValueHandler {
    public final ServiceContext owner;
    public final int action;

    public ServiceResultHandler(ServiceContext owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void accept(Object payload) {
        switch (action) {
            case 0: {
                owner.currentService = (Service) payload;
                if (((Service) payload).isRegisteredUser()) {
                    owner.handleService(true, (Service) payload);
                }
                break;
            }
            default: {
                owner.currentService = (Service) payload;
                owner.refresh(true);
                break;
            }
        }
    }
}
