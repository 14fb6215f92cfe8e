/*
 * Sends a universal-register request with the given credentials and gathers, through
 * ServiceNameCollector, every service-name element in the response into a map. It returns null
 * when nothing was collected and the map unchanged when there is one entry. With several entries
 * it rebuilds the map in sorted order.
 */
package app.activation;

import android.sax.Element;

import app.catalog3.ServiceRequest;
import app.model.ResultHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ServiceNamesCall implements Callable {

    public final ServiceContext owner;
    public final String email;
    public final String password;
    public final String clientId;

    @Override
    public final Object call() throws Exception {
        ServiceAuthorizer authorizer = owner.authorizer;
        String sessionKey = owner.sessionKey;
        HashMap map = new HashMap<>(1);
        ServiceRequest request = new ServiceRequest("universal-register", false);
        request.sendAuth = false;
        // The auth XML built from email, password and clientId is followed by a resend-issues flag
        // of 0.
        request.extraAuthXml = androidx.recyclerview.widget.y_2.c(new StringBuilder(),
                authorizer.buildAuthXml(email, password, clientId, ""), "<resend-issues>0</resend-issues>");
        ResultHolder holder = new ResultHolder<>();
        // The listeners are attached before sending because the response is parsed during
        // sendWithDefaultTimeouts.
        Element child = request.responseElement.getChild("service-name");
        // The start listener and the collector share one holder, which carries state from each
        // element's start to its end.
        child.setStartElementListener(new IndexedStartListener(holder, 0));
        child.setEndTextElementListener(new ServiceNameCollector(map, holder));
        request.sendWithDefaultTimeouts(null, sessionKey);
        // Callers must handle a null result when no service names came back.
        if (map.isEmpty()) {
            map = null;
        } else if (map.size() != 1) {
            // Several results are returned in sorted order.
            LinkedList list = new LinkedList<>(map.entrySet());
            Collections.sort(list, com.appboy.ui.d_2.c);
            // LinkedHashMap keeps the sorted insertion order, which a HashMap would lose.
            map = new LinkedHashMap<>();
            for (Map.Entry entry : (LinkedList<Map.Entry>) list) {
                map.put((String) entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }

    public ServiceNamesCall(ServiceContext owner, String email, String password, String clientId) {
        this.owner = owner;
        this.email = email;
        this.password = password;
        this.clientId = clientId;
    }

}
