package fetch;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.bundles.UserBundle;
import app.catalog3.ServiceRequest;
import products.Product;

/**
 * Loads what a service's user holds (kind 3): the bundles of "get-user-bundles", one per bundle
 * element with its product-id attribute.
 */
public final class ArticleFetcher implements Callable<List<UserBundle>> {
    public final Service service;
    public final int kind;

    public ArticleFetcher(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final List<UserBundle> call() throws Exception {
        List<UserBundle> bundles = new ArrayList<>();
        ServiceRequest request = new ServiceRequest("get-user-bundles", false);
        request.responseElement.getChild("bundle").setStartElementListener(attributes -> {
            UserBundle bundle = new UserBundle();
            bundle.product = new Product();
            bundle.product.id = Integer.parseInt(attributes.getValue("product-id"));
            bundles.add(bundle);
        });
        request.sendWithDefaultTimeouts(this.service, null);
        return bundles;
    }
}
