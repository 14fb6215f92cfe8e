package api;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import app.catalog3.ServiceRequest;

/** Sends an XML service request to the service's server and gives the answered request back. */
public final class ServiceRequestCallable implements Callable<ServiceRequest> {
    public final ServiceRequest request;
    public final Service service;
    public final int kind;

    public ServiceRequestCallable(ServiceRequest request, Service service, int kind) {
        this.request = request;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public ServiceRequest call() throws Exception {
        request.sendWithDefaultTimeouts(service, null);
        return request;
    }
}
