/*
 * Callable that, once the catalogue for the service is ready, gathers the cids of every loaded
 * bundle, looks them all up in one filtered newspaper query, and copies each found newspaper's
 * date, title and display name onto the matching bundle entries. The three constructor values are
 * read once in call(), and the bundles in the list are changed in place, so callers see the
 * results in the same Bundle objects they passed in.
 */
package subscriptions;

import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;
import app.catalog.ReloadHandler;

import app.core.ServiceLocator;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import lo.q;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills in each loaded bundle's newspaper details from the local catalogue. It returns TRUE only
 * when the catalogue was ready.
 */
public final class BundleDetailsLoader implements Callable {
    public final Service service;
    public final BundleSubscriptionManager owner;
    public final List loadedBundles;

    public BundleDetailsLoader(Service service, BundleSubscriptionManager owner, List loadedBundles) {
        this.service = service;
        this.owner = owner;
        this.loadedBundles = loadedBundles;
    }

    @Override
    public final Object call() {
        Service service = this.service;
        BundleSubscriptionManager owner = this.owner;
        Iterable loadedBundles = this.loadedBundles;
        Intrinsics.checkNotNullParameter(service, "$service");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(loadedBundles, "$loadedBundles");
        // The lookup runs once reloadState(service, false) reports the catalogue ready. Until then the
        // bundles are left untouched and the result is FALSE.
        if (ReloadHandler.reloadState(service, false).isReady()) {
            // Collect the cids of all loaded bundles, then resolve them to newspapers.
            LinkedHashMap map = new LinkedHashMap<>();
            // The LinkedHashMap acts as an ordered set with one slot per cid: a cid shared by two
            // bundles is queried once, and every key starts as null so any cid the query does not
            // return stays unresolved.
            Iterator iterator = loadedBundles.iterator();
            while (iterator.hasNext()) {
                for (String cid : (ArrayList<String>) (ArrayList) ((Bundle) iterator.next()).getCids()) {
                    map.put(cid, null);
                }
            }
            NewspaperFilter filter = NewspaperFilters.createAllFilter();
            filter.setService(service);
            filter.cids = q.c2(map.keySet());
            Iterable newspapers = ServiceLocator.getInstance().getNewspaperProvider().filter(filter, null);
            Intrinsics.checkNotNullExpressionValue(newspapers, "getInstance().newspaperProvider.filter(filter)");
            for (Newspaper newspaper : (Iterable<Newspaper>) newspapers) {
                String cid = newspaper.cid;
                Intrinsics.checkNotNullExpressionValue(cid, "it.cid");
                // Keys come from each returned newspaper's own cid, so a newspaper the provider
                // returns twice simply replaces the earlier entry.
                map.put(cid, newspaper);
            }
            // In this second pass an entry whose cid got no newspaper is left untouched. A match
            // is appended to resolvedNewspapers and overwrites issueDate and title only when the
            // newspaper's value is non-null, while displayName is always overwritten.
            for (Bundle bundle : (Iterable<Bundle>) loadedBundles) {
                for (NewspaperBundleInfo info : (ArrayList<NewspaperBundleInfo>) bundle.newspapers) {
                    Newspaper newspaper = (Newspaper) map.get(info.cid);
                    if (newspaper != null) {
                        bundle.resolvedNewspapers.add(newspaper);
                        Date date = newspaper.date;
                        if (date != null) {
                            info.issueDate = date;
                        }
                        String name = newspaper.title;
                        if (name != null) {
                            info.title = name;
                        }
                        info.displayName = newspaper.getDisplayName();
                    }
                }
            }
            // The bundles' titles are resolved; with no cid there is none to resolve.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
