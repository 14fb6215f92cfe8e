package app.issue;

import android.sax.StartElementListener;

import app.catalog3.ServiceRequest;

import org.xml.sax.Attributes;

/**
 * Start of the reply's response element: the request's error fields start empty for it.
 */
public final class StartElementListener2 implements StartElementListener {
    public final ServiceRequest request;
    public final int kind;

    public StartElementListener2(ServiceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attrs) {
        request.errorCode = 0;
        request.errorMessage = null;
    }
}
