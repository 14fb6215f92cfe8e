/*
 * A Callable whose kind selects the work. Kind 0 asks a service for its images folder address, and
 * any other kind returns whether the service's catalog is empty. For kind 0 the holder starts with
 * a fixed default address and is handed to the listener on 'images-url'. The holder's value after
 * the request is the result.
 */
package app.catalog3;

import com.evsanor.pressreader.android.core.Service;
import app.activation.IndexedTextListener;
import app.catalog.ReloadHandler;
import app.model.ResultHolder;

import java.util.concurrent.Callable;

public final class ImagesUrlTask implements Callable {
    public final int kind;
    public final Service service;

    public ImagesUrlTask(Service service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                Service service = this.service;
                if (service == null) {
                    // A null service is rejected with IllegalArgumentException before any request
                    // is built.
                    throw new IllegalArgumentException("Service is null");
                }
                ResultHolder holder = new ResultHolder<>("https://cdn-res.newsapp.example/res/en-us/g3/t259784075/images/");
                ServiceRequest request = new ServiceRequest("get-images-url", false);
                request.responseElement.getChild("images-url").setEndTextElementListener(new IndexedTextListener(holder, 6));
                // The listener is registered before sendWithDefaultTimeouts, so it is in place
                // while the response is read.
                request.sendWithDefaultTimeouts(service, null);
                return (String) holder.value;
            }
            case 1: {
                Service service = this.service;
                // Kind 1 and every other kind do the same thing: load the catalog with the flag
                // false and return isCatalogEmpty().
                return ReloadHandler.getCatalog(service, false).isCatalogEmpty();
            }
            default: {
                Service service = this.service;
                return ReloadHandler.getCatalog(service, false).isCatalogEmpty();
            }
        }
    }
}
