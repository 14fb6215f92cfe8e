package app.model;

import app.auth.AuthProvider;
import app.core.ServiceLocator;

/**
 * How linking the external account of an order ended: with a key the order is signed in with
 * the provider and sent again; with an error it ends without the issue.
 */
public final class k0_2 implements AuthProvider.AuthListener {
    public final OrderHelper helper;
    public final String providerId;

    public k0_2(OrderHelper helper, String providerId) {
        this.helper = helper;
        this.providerId = providerId;
    }

    @Override
    public final void onAuthKeyReceived(String authKey, boolean isNewUser) {
        ServiceLocator.getInstance().getAuthentication().forActivity(this.helper.activity).signIn(authKey, this.providerId);
        this.helper.pending = false;
        this.helper.startOrder();
    }

    @Override
    public final void onError(String message) {
        this.helper.pending = false;
        this.helper.notifyAndReset(false);
    }
}
