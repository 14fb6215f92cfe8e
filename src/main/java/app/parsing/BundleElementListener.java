package app.parsing;

import android.sax.StartElementListener;

import app.model.SubscriptionInfo;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import org.xml.sax.Attributes;

/**
 * A bundle element of the subscription status (its titles' cids, period and price): added to the subscription's bundles.
 */
public final class BundleElementListener implements StartElementListener {
    public final Object target;
    public final int kind;

    public BundleElementListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void start(Attributes attrs) {
        Bundle bundle = new Bundle();
        bundle.id = attrs.getValue("id");
        bundle.bundleId = attrs.getValue("bundle-id");
        bundle.productId = attrs.getValue("product-id");
        bundle.sku = attrs.getValue("sku");
        bundle.price = attrs.getValue("price");
        bundle.title = attrs.getValue("title");
        bundle.period = attrs.getValue("period");
        String cids = attrs.getValue("cids");
        if (cids != null) {
            bundle.items.addAll(java.util.Arrays.asList(cids.split(",")));
        }
        ((SubscriptionInfo) target).bundles.add(bundle);
    }
}
