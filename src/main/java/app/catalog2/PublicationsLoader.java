/*
 * Loads the publication list for the service manager's current service into a single Resource
 * field. requestLoad returns null while a load runs or just after one starts, recording a repeat
 * request in pending; otherwise it returns the stored resource. A load starts only from NotLoaded
 * and only when a current service exists. ResultConsumer is given the collected list, the previous
 * resource and the caller's callback, and ActionConsumer is given this loader and the callback.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.activation.ActionConsumer;
import subscriptions.CallbackDispatcher;
import app.model.Resource;
import app.catalog4.ResultConsumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.catalog3.ConfigTask;
import model.PublicationItem;
import app.core.ServiceLocator;

public final class PublicationsLoader {

    public final mn.a_2 disposables = new mn.a_2();

    public String searchQuery;

    /**
     * Starts NotLoaded; requestLoad starts a load only from that state, so any other non-Loading
     * value is returned as is.
     */
    public Resource<List<PublicationItem>> resource = new Resource.NotLoaded<>();
    public boolean pending;

    public final Service getService() {
        return ServiceLocator.getInstance().getServiceManager().getCurrentService();
    }

    // Returns null while a load is running or when a new load has just been started
    public final Resource<List<PublicationItem>> requestLoad(Function1<? super Resource<List<PublicationItem>>, Unit> onStatusUpdate) {
        Resource<List<PublicationItem>> current = this.resource;
        boolean loading = current instanceof Resource.Loading;
        Resource<List<PublicationItem>> result = null;
        if (loading) {
            this.pending = true;
        } else {
            // Throws NullPointerException if resource has been set to null.
            Objects.requireNonNull(current);
            if (current instanceof Resource.NotLoaded) {
                // With no current service the state stays NotLoaded and null is returned, so the
                // next call tries again.
                if (getService() != null) {
                    Resource<List<PublicationItem>> previous = this.resource;
                    // The resource from before loading is kept in previous and passed to
                    // ResultConsumer.
                    this.resource = Resource.loading(previous, null, false, 3, null);
                    ArrayList arrayList = new ArrayList<>();
                    mn.a_2 composite = this.disposables;
                    ConfigTask callable = new ConfigTask(getService(), 1);
                    xn.n_2 fromCallable = new xn.n_2<>(callable);
                    CallbackDispatcher collector = new CallbackDispatcher(arrayList, this, 3);
                    jn.u_2 single = new xn.l_2<>(fromCallable, collector).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    ResultConsumer onSuccess = new ResultConsumer(arrayList, this, previous, onStatusUpdate);
                    ActionConsumer onError = new ActionConsumer(this, onStatusUpdate, 5);
                    rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
                    single.d(observer);
                    composite.b(observer);
                }
            } else {
                result = this.resource;
            }
        }
        return result;
    }
}
