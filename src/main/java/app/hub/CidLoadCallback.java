/*
 * Callback given to the latest-issues loader for one newspaper cid: it passes each resource it
 * receives, together with the (service, cid) key it was built with, to
 * HubViewModel.handleCidsLoaded and returns Unit.
 */
package app.hub;

import kotlin.Pair;
import kotlin.Unit;

import com.evsanor.pressreader.android.core.Service;

import kotlin.jvm.functions.Function1;

import app.model.Resource;

import kotlin.jvm.internal.Lambda;

public final class CidLoadCallback extends Lambda implements Function1 {
    public final HubViewModel owner;
    public final Pair<Service, String> cidKey;

    @Override
    public final Object invoke(Object obj) {
        Resource it = (Resource) obj;
        owner.handleCidsLoaded(it, cidKey);
        return Unit.INSTANCE;
    }

    public CidLoadCallback(HubViewModel hubViewModel, Pair<Service, String> cacheKey) {
        super(1);
        this.owner = hubViewModel;
        this.cidKey = cacheKey;
    }
}
