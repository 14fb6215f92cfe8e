package app.activation;

import java.util.List;

/**
 * Activates the user name on the service picked by index from the offered service names.
 */
public final class ServiceSelectionCallback {
    public final ActivationSession session;
    public final String userName;
    public final String password;
    public final String parameter;
    public final List serviceNames;

    public ServiceSelectionCallback(ActivationSession session, String userName, String password, String parameter, List serviceNames) {
        this.session = session;
        this.userName = userName;
        this.password = password;
        this.parameter = parameter;
        this.serviceNames = serviceNames;
    }

    public void onSelected(int index) {
        session.activate(userName, password, parameter, (String) serviceNames.get(index));
    }
}
