/*
 * Keeps the current service's bundle list and user-bundle list as Resource states, starts their
 * loads, and rebuilds the subscriptions derived from them. The constructor connects five event-bus
 * event types to handler objects that receive this manager, then calls refresh once. refresh
 * fetches bundles through BundleFetcher and user bundles through ArticleFetcher. ResultConsumer
 * kind 0 passes a freshly fetched bundle list to loadBundles, which runs the detail pass.
 * reloadIfNeeded restarts that pass, or marks it pending through reloadPending while
 * bundlesLoading is set. Every load and event hook is added to disposables, and
 * combinedSubscription and serviceSubscription are disposed before they are replaced.
 */
package subscriptions;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ErrorFallback;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Iterator;
import java.util.List;

import jn.u_2;

import app.resource.ResourceUtils;

import home.EventHandler;
import app.dispatch2.HomeLoadListener;

import app.dispatch.SwitchCallback;

import app.registration.ErrorConsumer;

import updates.StateCallback;

import app.model.Resource;

import events.RefreshEvent;
import events.ReloadEvent;
import events.UpdateEvent;
import events.ChangeEvent;
import events.SyncEvent;

import app.events.TaggedFunction;

import rn.k_2;

import repository.SubscriptionRepository;

import xn.n_2;

import app.catalog3.BundleFetcher;

import fetch.ArticleFetcher;

import app.bundles.UserBundle;

import account.ArticleResultHandler;

import app.activation.ActionConsumer;

import callbacks.ActionListener;

import bus.EventBus;

public final class BundleSubscriptionManager extends BundleController {
    public final Context context;

    public final SubscriptionRepository subscriptionRepository;

    public final mn.a_2 disposables;

    /**
     * The service seen by the last refresh that found one. It stays null until then, so the first
     * such refresh always counts as a service change and loads both lists.
     */
    public Service currentService;

    public final ho.a_2<Resource<List<Bundle>>> bundlesState;

    public final ho.a_2<Resource<List<UserBundle>>> searchState;

    public ho.a_2<Resource<List<Bundle>>> secondaryBundlesState;

    public ho.a_2<Resource<List<ko.h_2<UserBundle, Bundle>>>> bundlePairsState;

    public k_2 serviceSubscription;

    public k_2 combinedSubscription;

    /**
     * Set by loadBundles when a detail pass starts and cleared by refresh. reloadIfNeeded reads it
     * so it defers instead of starting a second pass.
     */
    public boolean bundlesLoading;

    /**
     * Set by reloadIfNeeded when a reload is asked for during a running detail pass. loadBundles
     * and refresh both clear it.
     */
    public boolean reloadPending;

    /**
     * Both arguments must be non-null; the Kotlin intrinsic checks throw before any field is
     * assigned.
     */
    public BundleSubscriptionManager(Context context, SubscriptionRepository subscriptionRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.context = context;
        this.subscriptionRepository = subscriptionRepository;
        // The event subscriptions are collected in disposables.
        disposables = new mn.a_2();
        mn.a_2 subscriptions = disposables;
        bundlesState = ho.a_2.r(new Resource.Empty<>());
        searchState = ho.a_2.r(new Resource.Empty<>());
        secondaryBundlesState = ho.a_2.r(new Resource.Empty<>());
        bundlePairsState = ho.a_2.r(new Resource.Empty<>());
        // Each event type is observed with the Android main-thread scheduler and handled by an
        // object that holds this manager.
        subscriptions.b(EventBus.instance.observe(RefreshEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new EventHandler(this, 13)));
        subscriptions.b(EventBus.instance.observe(ReloadEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new HomeLoadListener(this, 9)));
        subscriptions.b(EventBus.instance.observe(UpdateEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new ErrorConsumer(this, 9)));
        subscriptions.b(EventBus.instance.observe(ChangeEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new StateCallback(this, 10)));
        subscriptions.b(EventBus.instance.observe(SyncEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new SwitchCallback(this, 10)));
        // Runs last, after the states and event hooks exist, because refresh writes to the states
        // and adds its loads to disposables.
        refresh();
    }

    /**
     * Reloads bundles and products when the current service changed or their state asks for it.
     */
    public final void refresh() {
        // With no service from the lookup nothing can be loaded, so the call returns without
        // touching any state or subscription.
        Service service = android.support.v4.media.b_2.c();
        if (service == null) {
            return;
        }
        boolean serviceChanged = !kotlin.jvm.internal.Intrinsics.areEqual(service, this.currentService);
        int immediateAction;
        // Bundles are reloaded when the service changed or when ResourceUtils.hasValue reports
        // true for bundlesState. For example, the same service with hasValue false gives
        // immediateAction 0 and no bundle fetch.
        if (!serviceChanged && !ResourceUtils.hasValue(this.bundlesState.s())) {
            immediateAction = 0;
        } else {
            immediateAction = 1;
        }
        int immediateAction2;
        if (!serviceChanged && !ResourceUtils.hasValue(this.searchState.s())) {
            immediateAction2 = 0;
        } else {
            immediateAction2 = 1;
        }
        // Recorded before the loads start, so a refresh that runs again sees this service as
        // current and does not take the service-change path a second time.
        this.currentService = service;
        if (immediateAction != 0) {
            // Both flags are reset because this new fetch supersedes any detail pass over the old
            // bundle list.
            this.bundlesLoading = false;
            this.reloadPending = false;
            this.bundlesState.c(new Resource.Idle<>(null, 3));
            // The resource stored just above is captured here and given to both callbacks.
            // ResultConsumer kind 0 applies the fetched list only while this snapshot still equals
            // bundlesState.s().
            Resource<List<Bundle>> loadedBundles = this.bundlesState.s();
            mn.a_2 disposables = this.disposables;
            BundleFetcher bundleFetcher = new BundleFetcher(service, 0);
            u_2 single = new n_2<>(bundleFetcher).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ErrorFallback fallback = ErrorFallback.INSTANCE;
            u_2 withFallback = new xn.s_2<>(single, fallback, null);
            ResultConsumer onSuccess = new ResultConsumer(loadedBundles, this, service, 0);
            CallbackDispatcher onError = new CallbackDispatcher(loadedBundles, this, 0);
            rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
            withFallback.d(observer);
            disposables.b(observer);
        }
        if (immediateAction2 != 0) {
            // The same Idle instance is stored in searchState and passed to both callbacks.
            Resource.Idle<List<UserBundle>> loaded = new Resource.Idle<>(null, 3);
            this.searchState.c(loaded);
            mn.a_2 disposables2 = this.disposables;
            ArticleFetcher articleFetcher = new ArticleFetcher(service, 3);
            u_2 single2 = new n_2<>(articleFetcher).E(go.a_2.c).y().u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ArticleResultHandler onSuccess2 = new ArticleResultHandler(this, loaded, 3);
            ActionConsumer onError2 = new ActionConsumer(this, loaded, 1);
            rn.g_2 observer2 = new rn.g_2<>(onSuccess2, onError2);
            single2.d(observer2);
            disposables2.b(observer2);
        }
        // The combined subscription over bundlesState and searchState is recreated whenever either
        // list is reloaded. The old one is disposed first so that only one ResultHandler of kind 1
        // stays attached.
        if (immediateAction != 0 || immediateAction2 != 0) {
            k_2 combinedSubscription = this.combinedSubscription;
            if (combinedSubscription != null) {
                io.reactivex.internal.disposables.DisposableHelper.dispose(combinedSubscription);
            }
            this.combinedSubscription = (k_2) jn.o_2.e(this.bundlesState, this.searchState, TaggedFunction.FIFTH).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(new ResultHandler(this, service, 1));
        }
        // The repository stream for the service is combined with bundlesState, and that
        // subscription is rebuilt only on a service change, again disposing the previous one
        // first.
        if (serviceChanged) {
            k_2 serviceSubscription = this.serviceSubscription;
            if (serviceSubscription != null) {
                io.reactivex.internal.disposables.DisposableHelper.dispose(serviceSubscription);
            }
            this.serviceSubscription = (k_2) jn.o_2.e(this.subscriptionRepository.observe(service), this.bundlesState, TaggedFunction.FOURTH).m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(new ResultHandler(this, service, 0));
        } else if (ResourceUtils.hasValue(this.secondaryBundlesState.s())) {
            this.subscriptionRepository.observe(service);
        }
    }

    /**
     * Starts the detail pass for rawBundles through BundleDetailsLoader. It sets bundlesLoading
     * and clears reloadPending first, so reloadIfNeeded defers while the pass runs. The
     * bundlesState snapshot taken at the start goes to both ListUpdateHandler and ActionListener,
     * together with the service and the list.
     */
    public final void loadBundles(Service service, List<Bundle> rawBundles) {
        Resource<List<Bundle>> cleared = this.bundlesState.s();
        this.bundlesLoading = true;
        this.reloadPending = false;
        mn.a_2 disposables = this.disposables;
        BundleDetailsLoader loader = new BundleDetailsLoader(service, this, rawBundles);
        u_2 single = new n_2<>(loader).E(go.a_2.b).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ListUpdateHandler onSuccess = new ListUpdateHandler(this, cleared, rawBundles, service, 0);
        ActionListener onError = new ActionListener(this, cleared, 2);
        rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
        single.d(observer);
        disposables.b(observer);
    }

    /**
     * Does nothing without a service or without bundle data. While a detail pass runs it only sets
     * reloadPending. Otherwise it calls loadBundles when no bundle in the list has items, which
     * includes an empty list.
     */
    public final void reloadIfNeeded() {
        Service service = android.support.v4.media.b_2.c();
        if (service == null) {
            return;
        }
        Resource<List<Bundle>> current = this.bundlesState.s();
        List<Bundle> list;
        if (current != null) {
            list = current.getData();
        } else {
            list = null;
        }
        if (list != null) {
            boolean loading = this.bundlesLoading;
            int reload = 0;
            check: {
                if (loading) {
                    // A load is running; remember to reload once it finishes
                    this.reloadPending = true;
                } else {
                    Resource<List<Bundle>> current2 = this.bundlesState.s();
                    scan: {
                        if (current2 != null) {
                            Iterable iterable = (List<Bundle>) current2.getData();
                            if (iterable != null) {
                                Iterator iterator = iterable.iterator();
                                // Walks the list until it finds a bundle with items. For example,
                                // [A with no items, B with two items] stops at B and skips the
                                // reload, while [A, C both empty] reaches the end and reloads.
                                do {
                                    if (!iterator.hasNext()) {
                                        break scan;
                                    }
                                } while (((Bundle) iterator.next()).items.isEmpty());
                                // A bundle already has items, nothing to reload
                                break check;
                            }
                        }
                    }
                    // Reached when the scan finds only empty bundles, or when the second read of
                    // bundlesState yields no data.
                    reload = 1;
                }
            }
            if (reload != 0) {
                loadBundles(service, list);
            }
        }
    }
}
