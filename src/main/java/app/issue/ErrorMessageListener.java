package app.issue;

import android.sax.EndTextElementListener;

import app.catalog3.ServiceRequest;

/**
 * The reply's error-message text, stored on the request.
 */
public final class ErrorMessageListener implements EndTextElementListener {
    public final ServiceRequest request;
    public final int kind;

    public ErrorMessageListener(ServiceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        request.errorMessage = text;
    }
}
