/*
 * Keeps a loading flag and an event stream for a catalog screen, and follows catalog update
 * progress. The constructor sets loading to false and subscribes to catalog-change and
 * service-changed events on the shared bus, observed on the Android main thread. loadCatalog looks
 * up a service's catalog updater and either follows its running update or posts an Idle state.
 * Every subscription goes into disposables, on which onCleared calls d.
 */
package app.publications2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import app.catalog.ReloadHandler;
import app.dispatch.TaskDispatcher;
import callbacks.UpdateConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import consumers.EventConsumer;
import bus.EventBus;
import kotlin.collections.EmptyList;
import events.CatalogChangeEvent;
import pd.CatalogUpdatedEvent;
import app.events.ServiceChangedEvent;

public final class PublicationsViewModel extends ViewModel {
    public final mn.a_2 disposables;
    public final g0_2<Boolean> loading;
    public final g0_2<ResourceStateBase> events;

    public PublicationsViewModel() {
        super();
        this.disposables = new mn.a_2();
        this.loading = new g0_2<Boolean>();
        this.events = new g0_2<ResourceStateBase>();
        this.loading.l(false);
        // Both bus subscriptions are added to disposables so that onCleared reaches them, and
        // their handlers receive this view model.
        this.disposables.b(EventBus.bus.listen(CatalogChangeEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new EventConsumer(this, 3)));
        this.disposables.b(EventBus.bus.listen(ServiceChangedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new TaskDispatcher(this, 20)));
    }

    public final void loadCatalog(Service service) {
        // A null updater ends the call with no change of state.
        final CatalogUpdater catalog = ReloadHandler.getCatalog(service, false);
        if (catalog != null) {
            if (catalog.running) {
                // Only a running update sets loading to true; an update that is not running falls
                // through to the empty state instead.
                this.loading.m(true);
                final mn.a_2 disposables = this.disposables;
                // waits for the update event of this catalog
                final tn.h_2 updates = new tn.h_2(EventBus.bus.listen(CatalogUpdatedEvent.class), new CatalogUpdatedEvent(catalog, EmptyList.INSTANCE));
                final rn.d_2 obj = new rn.d_2(new UpdateConsumer(catalog, this, 8));
                updates.u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(obj);
                disposables.b(obj);
            }
            else {
                this.showEmptyState();
            }
        }
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    public final void showEmptyState() {
        this.events.m(new ResourceStateBase.Idle());
    }
}
