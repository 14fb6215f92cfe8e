package common;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.List;

import app.collections.CollectionsAdapter;
import tasks.ProfileTaskBase;

/**
 * Kind 14: builds the collections adapter for a loaded list, with the controller's preset ticked.
 */
public final class ItemMapper implements io.reactivex.functions.Function<List<Collection>, jn.u_2<CollectionsAdapter>> {
    public final Object owner;
    public final int kind;

    public ItemMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public jn.u_2<CollectionsAdapter> apply(List<Collection> collections) {
        ProfileTaskBase controller = (ProfileTaskBase) owner;
        return jn.u_2.s(new CollectionsAdapter(collections, controller.preset(collections)));
    }
}
