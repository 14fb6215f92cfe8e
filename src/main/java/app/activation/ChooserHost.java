package app.activation;

/**
 * Lets an activation session ask the user to pick one of several services; the host session
 * gives the context the chooser dialog is shown in.
 */
public final class ChooserHost {
    public final ActivationSession host;

    public ChooserHost(ActivationSession host) {
        this.host = host;
    }
}
