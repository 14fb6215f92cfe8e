/*
 * Forwards analytics events to a registered breadcrumb handler as text. Until registerReceiver
 * stores a handler, onEvent drops every event. Each event becomes "$A$:" followed by a JSON object
 * holding the event name and its bundle entries as parameters. For example, an event "open" with
 * key "id" set to 5 gives $A$:{"name":"open","parameters":{"id":5}}.
 */
package app.analytics.breadcrumb;

import android.os.Bundle;

import app.analytics.events.AnalyticsEventReceiver;
import app.analytics.events.BreadcrumbHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseBreadcrumbSink implements BreadcrumbSink, AnalyticsEventReceiver {
    public BreadcrumbHandler sink;

    @Override // app.analytics.events.AnalyticsEventReceiver
    public final void onEvent(String name, Bundle bundle) {
        BreadcrumbHandler handler = this.sink;
        if (handler != null) {
            try {
                handler.handleBreadcrumb("$A$:" + serializeEvent(name, bundle));
            } catch (JSONException unused) {
                m8.d_2.k.E1("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override // app.analytics.breadcrumb.BreadcrumbSink
    public final void registerReceiver(BreadcrumbHandler handler) {
        this.sink = handler;
        m8.d_2.k.N0("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    public static String serializeEvent(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            // For a non-finite number such as NaN, put throws JSONException, which onEvent catches
            // and reports through m8.d_2.k.E1, dropping that event.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }
}
