/*
 * Caches newspaper lists per NewspaperFilter as Resource values and loads missing ones in the
 * background. loadNewspapers marks an entry Loading and runs ConfigTask and NewspapersCollector
 * for the filter's first service. FilterResultHandler then stores the list and reports through the
 * caller's callback, while CatalogErrorConsumer is given the same resource, filter and callback.
 * Calls made while an entry is loading only set a pending flag, which FilterResultHandler turns
 * into one more load.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import actions.CatalogActions;
import bus.EventBus;
import callbacks.CatalogErrorConsumer;
import app.resource.ResourceUtils;
import app.model.Resource;
import events.CatalogChangeEvent;
import events.CatalogEvent;
import events.CatalogRefreshEvent;
import events.CatalogResetEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.CatalogEventListener;
import app.catalog.Newspaper;
import app.catalog3.ConfigTask;
import network.NewspapersCollector;
import reactions.CatalogReaction;
import app.core.ServiceLocator;

public final class NewspaperCatalog {

    public final mn.a_2 disposables = new mn.a_2();

    /**
     * Holds the catalog repository, looked up through CatalogRepositoryInitializer when first read
     * rather than at construction.
     */
    public final kotlin.Lazy lazyApi = (kotlin.Lazy) ko.e.b(CatalogRepositoryInitializer.INSTANCE);

    public final HashMap<NewspaperFilter, Resource<List<Newspaper>>> newspapers = new HashMap<>();

    /**
     * TRUE for a filter whose load was requested again while Loading; FilterResultHandler removes
     * the flag and reloads.
     */
    public final HashMap<NewspaperFilter, Boolean> pendingFlags = new HashMap<>();

    public NewspaperCatalog() {
        // Each event subscription is given the Android main-thread scheduler and a listener built
        // with this catalog, and is added to disposables alongside the load observers.
        disposables.b(EventBus.INSTANCE.observe(CatalogEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new CatalogEventListener(this, 1)));
        disposables.b(EventBus.INSTANCE.observe(CatalogResetEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new CatalogActions(this, 18)));
        disposables.b(EventBus.INSTANCE.observe(CatalogRefreshEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new CatalogReaction(this, 25)));
        disposables.b(EventBus.INSTANCE.observe(CatalogChangeEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new androidx.fragment.app.u_2(this, 5)));
    }

    public final void release() {
        pendingFlags.clear();
        clearNewspapers();
        disposables.d();
    }

    public final void removeNewspapers(Function1<? super NewspaperFilter, Boolean> predicate) {
        Iterable iterable = newspapers.keySet();
        Intrinsics.checkNotNullExpressionValue(iterable, "newspapers.keys");
        ArrayList list = new ArrayList<>();
        // Matching keys are collected first and removed afterwards, because removing from the map
        // while iterating its key set would throw ConcurrentModificationException.
        for (Object o : iterable) {
            if ((Boolean) ((Function1) predicate).invoke(o)) {
                list.add(o);
            }
        }
        for (NewspaperFilter filter : (ArrayList<NewspaperFilter>) list) {
            newspapers.remove(filter);
            pendingFlags.remove(filter);
        }
    }

    // Drops cached results whose first service is no longer available
    public final void removeUnavailable() {
        List<Service> services = ServiceLocator.getInstance().getServiceManager().getServices();
        Iterator<Map.Entry<NewspaperFilter, Resource<List<Newspaper>>>> iterator = newspapers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<NewspaperFilter, Resource<List<Newspaper>>> entry = iterator.next();
            Object first = lo.q.E1(entry.getKey().services);
            if (!services.contains(first)) {
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the entry set.
                iterator.remove();
            }
            pendingFlags.remove(entry.getKey());
        }
    }

    public final Resource<List<Newspaper>> loadNewspapers(NewspaperFilter filter, Function1<? super Resource<List<Newspaper>>, Unit> loadCompletion) {
        Resource<List<Newspaper>> current = newspapers.get(filter);
        // A load is already running: only the repeat request is recorded, and the Loading value
        // itself is returned.
        if (current instanceof Resource.Loading) {
            pendingFlags.put(filter, Boolean.TRUE);
        } else if (ResourceUtils.shouldLoad(current)) {
            // The base resource is read again here; a missing entry starts from NotLoaded, and
            // this base is what FilterResultHandler restores when it receives the emptyResponse
            // list.
            Resource<List<Newspaper>> resource = newspapers.get(filter);
            if (resource == null) {
                resource = new Resource.NotLoaded<>();
            }
            Service service;
            // A filter without services gets no load: the map is left untouched and whatever was
            // cached, possibly null, is returned.
            if (!filter.services.isEmpty()) {
                service = filter.services.get(0);
            } else {
                service = null;
            }
            if (service != null) {
                newspapers.put(filter, Resource.loading(resource, null, false, 3, null));
                // This list is both the collector's target and the emptyResponse list that
                // FilterResultHandler compares by reference.
                ArrayList list = new ArrayList<>();
                mn.a_2 composite = this.disposables;
                ConfigTask callable = new ConfigTask(service, 1);
                xn.n_2 fromCallable = new xn.n_2<>(callable);
                NewspapersCollector collector = new NewspapersCollector(list, this, filter, 1);
                // The main-thread scheduler is passed for delivering the result, the same
                // scheduler the event subscriptions use.
                jn.u_2 single = new xn.l_2<>(fromCallable, collector).E(go.a_2.b).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                FilterResultHandler onSuccess = new FilterResultHandler(this, filter, list, resource, loadCompletion);
                CatalogErrorConsumer onError = new CatalogErrorConsumer(resource, this, filter, loadCompletion, 1);
                rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
                single.d(observer);
                composite.b(observer);
            }
            // When a load started, this returns the Loading value stored above.
            current = newspapers.get(filter);
        }
        return current;
    }

    /**
     * Leaves pendingFlags as they are; release clears both maps.
     */
    public final void clearNewspapers() {
        newspapers.clear();
    }
}
