/*
 * A Callable whose kind selects the work. Kind 0 fetches a service's configuration as a map of
 * strings, and any other kind reports whether the service's catalog is empty.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.model.ResultHolder;
import app.catalog.ReloadHandler;
import app.parsing.AttributeListener;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public final class ConfigTask implements Callable {
    public final int kind;
    public final Service service;

    public ConfigTask(Service service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                Service service = this.service;
                // Kind 0 sends a 'get-config' request and collects every 'string' element of the
                // response into an insertion-ordered map.
                ServiceRequest request = new ServiceRequest("get-config", false);
                ResultHolder currentAttribute = new ResultHolder<>();
                LinkedHashMap map = new LinkedHashMap<>();
                // currentAttribute is shared between the two listeners: AttributeListener is given
                // it at the element's start, and MapTextListener reads its value as the key when
                // the element's text ends.
                request.responseElement.getChild("string").setEndTextElementListener(new MapTextListener(map, currentAttribute));
                request.responseElement.getChild("string").setStartElementListener(new AttributeListener(currentAttribute, 2));
                // Both listeners are registered before the send, and the map is returned after
                // sendWithDefaultTimeouts comes back.
                request.sendWithDefaultTimeouts(service, null);
                return map;
            }
            default: {
                Service service = this.service;
                // Loads the catalog with the flag false and returns isCatalogEmpty() as a Boolean.
                return ReloadHandler.getCatalog(service, false).isCatalogEmpty();
            }
        }
    }
}
