package app.services;

import app.requests.RequestBuilder;

/** Picks the service a request goes to; the listener hears of each request that was settled. */
public class ServiceChooser {
    public Listener listener;

    /** The subscription status of the request's service is known now. */
    public void update(RequestBuilder request, boolean subscribed) {
        request.subscribed = subscribed;
        if (listener != null) {
            listener.onServiceChosen(request);
        }
    }

    public interface Listener {
        void onServiceChosen(RequestBuilder request);
    }
}
