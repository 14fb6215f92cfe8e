package app.account2;

import com.evsanor.pressreader.android.core.Service;

import app.activation.ActivationSession;
import app.auth.AuthProvider;

/**
 * Receives the end of a provider activation session for the authorization fragment. The stored
 * linked flag, not the session result, decides the path: a linked provider records an analytics
 * sign-in event, while an unlinked one asks the view model to select the provider with the stored
 * service. Both paths then hide the progress dialog and finish the fragment with the linked flag.
 */
public final class ProviderCallback implements ActivationSession.ResultListener {
    public final boolean linked;
    public final AuthorizationFragment fragment;
    public final AuthProvider provider;
    public final Service service;

    public ProviderCallback(boolean linked, AuthorizationFragment authorizationFragment, AuthProvider provider, Service service) {
        this.linked = linked;
        this.fragment = authorizationFragment;
        this.provider = provider;
        this.service = service;
    }

    @Override
    public final void onResult(boolean completed, Service resultService) {
        boolean linked = this.linked;
        AuthorizationFragment authorizationFragment = this.fragment;
        AuthProvider provider = this.provider;
        Service storedService = this.service;
        if (linked) {
            AccountViewModel viewModel = authorizationFragment.getViewModel();
            String id = provider.id;
            viewModel.analyticsService.trackProviderSignIn(id);
        } else if (!linked) {
            // Uses the service captured at construction.
            authorizationFragment.getViewModel().selectProvider(provider.id, storedService);
        }
        authorizationFragment.hideProgressDialog();
        // Result code -1 equals Activity.RESULT_OK, sent on both paths, with linked passed along.
        authorizationFragment.finishWithResult(-1, linked);
    }
}
