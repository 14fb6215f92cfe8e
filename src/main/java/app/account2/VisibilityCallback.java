/*
 * Turns an activation session's progress events into the authorization fragment's loading state:
 * true when work starts, false when it finishes.
 */
package app.account2;

import app.activation.ActivationSession;

public final class VisibilityCallback implements ActivationSession.ProgressListener {
    public final AuthorizationFragment fragment;

    public VisibilityCallback(AuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStarted() {
        this.fragment.setLoading(true);
    }

    @Override
    public final void onFinished() {
        this.fragment.setLoading(false);
    }
}
