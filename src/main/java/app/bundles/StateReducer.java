/*
 * Combines a resource with a loading flag: while loading is true, or when the resource is already
 * Idle, a new Idle with no data is returned, otherwise the resource passes through.
 */
package app.bundles;

import app.model.Resource;

public final class StateReducer extends xo.k_2 implements wo.p_2 {
    public static final StateReducer INSTANCE;

    static {
        INSTANCE = new StateReducer();
    }

    public StateReducer() {
        super(2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Resource resource = (Resource) o;
        final Boolean loading = (Boolean) o2;
        // A null loading flag counts as not loading, since only Boolean.TRUE matches.
        if (resource instanceof Resource.Idle || kotlin.jvm.internal.Intrinsics.areEqual(loading, Boolean.TRUE)) {
            return new Resource.Idle<>(null, 3);
        }
        return resource;
    }
}
