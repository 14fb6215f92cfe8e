package listeners;

import android.sax.EndTextElementListener;

import app.catalog3.ServiceRequest;

/**
 * The reply's error-code text, stored on the request as a number.
 */
public final class ErrorCodeListener implements EndTextElementListener {
    public final ServiceRequest request;
    public final int kind;

    public ErrorCodeListener(ServiceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void end(String text) {
        request.errorCode = Integer.parseInt(text.trim());
    }
}
