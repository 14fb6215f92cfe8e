/*
 * Prices bundles from a map of sku details and publishes the priced ones. For each bundle the
 * details found under its sku give a price, which is written into the bundle itself. Bundles whose
 * price ends up null or empty are dropped. The rest are merged by the view model's combine with
 * items and the response, wrapped into state and pushed to bundlesLiveData.
 */
package app.bundles;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.Resource;

public final class BundleMerger implements nn.e {
    public final GetIssuesResponse response;

    public final List bundles;

    public final BundlesViewModel viewModel;

    public final List items;

    public final Resource state;

    public BundleMerger(final GetIssuesResponse response, final List bundles, final BundlesViewModel viewModel,
            final List items, final Resource state) {
        this.response = response;
        this.bundles = bundles;
        this.viewModel = viewModel;
        this.items = items;
        this.state = state;
    }

    @Override
    public final void accept(final Object o) {
        final GetIssuesResponse response = this.response;
        final Iterable bundles = this.bundles;
        final BundlesViewModel viewModel = this.viewModel;
        final List items = this.items;
        final Resource state = this.state;
        final Map skuDetails = (Map) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundles, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$bundles");
        // response is optional: when null, the details are only applied to the bundles, and null
        // is passed on to combine.
        if (response != null) {
            response.applySkuDetails(skuDetails);
        }
        for (Bundle bundle : (Iterable<Bundle>) bundles) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skuDetails, "skuDetails");
            final m3.h_2 details = (m3.h_2) skuDetails.get(bundle.getSku());
            // A bundle with no details entry keeps whatever price it already had, so it can still
            // pass the filter below.
            if (details != null) {
                ArrayList offers = details.g;
                m3.h_2.d_2 offer;
                m3.h_2.c_2 phases;
                ArrayList phaseList;
                m3.h_2.b_2 phase;
                String price;
                // last pricing phase of the first offer, otherwise the one-time purchase price
                if (offers == null || (offer = (m3.h_2.d_2) lo.q.E1(offers)) == null || (phases = offer.b) == null
                        || (phaseList = phases.a) == null || (phase = (m3.h_2.b_2) lo.q.N1(phaseList)) == null
                        || (price = phase.a) == null) {
                    m3.h_2.a_2 oneTimeOffer = details.a();
                    if (oneTimeOffer != null) {
                        price = oneTimeOffer.a;
                    } else {
                        price = null;
                    }
                }
                // Writes into the Bundle objects of the shared list, so the price stays for any
                // holder of that list; a null here drops the bundle below.
                bundle.price = price;
            }
        }
        final ArrayList list = new ArrayList<>();
        for (Object element : bundles) {
            final String price = ((Bundle) element).price;
            // E.g. bundles priced "4.99", "" and null: only the first is kept.
            if (price != null && price.length() > 0) {
                list.add(element);
            }
        }
        // combine sees only priced bundles; its result becomes the data of state and is published
        // through bundlesLiveData.
        final List combined = viewModel.combine(list, items, response);
        viewModel.bundlesLiveData.m(state.withData(combined));
    }
}
