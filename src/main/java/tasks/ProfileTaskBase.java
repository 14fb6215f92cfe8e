package tasks;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.NetworkUtils;
import store.CollectionStore;

/**
 * The collections of a service's account: read from the server when online, else from the ones
 * kept on the device; and the set that an edit starts from (preset).
 */
public abstract class ProfileTaskBase {
    public final Service service;
    public final CollectionStore store = new CollectionStore();
    /** Ids of the collections the edited bookmarks are in when the edit starts. */
    public final Set<String> presetIds = new HashSet<>();

    protected ProfileTaskBase(Service service) {
        this.service = service;
    }

    /** The account's collections; the kept ones unless online or refresh is asked for. */
    public jn.u_2<List<Collection>> getCollections(boolean refresh) {
        if (!NetworkUtils.isOnline() || !refresh && !store.collections.isEmpty()) {
            return jn.u_2.s(new ArrayList<>(store.collections));
        }
        return new RestRequest(service, "collections/").get().t((JsonElement json) -> {
            List<Collection> collections = new ArrayList<>();
            // The list comes as {"items": [...]}, as CollectionsApi.getCollections reads it.
            for (JsonElement item : json.getAsJsonObject().getAsJsonArray("items")) {
                collections.add(store.applyChange(new Gson().fromJson(item, Collection.class), app.sync.ChangeType.ADDED));
            }
            return collections;
        });
    }

    /** The collections of list that the edit starts from. */
    public Set<Collection> preset(List<Collection> list) {
        Set<Collection> preset = new HashSet<>();
        for (Collection collection : list) {
            if (presetIds.contains(collection.id)) {
                preset.add(collection);
            }
        }
        return preset;
    }

    /** True when selection holds exactly the preset collections. */
    public boolean matchesPreset(Set<Collection> selection) {
        Set<String> ids = new HashSet<>();
        for (Collection collection : selection) {
            ids.add(collection.id);
        }
        return ids.equals(presetIds);
    }

    /** Only a signed-in account can change its collections. */
    public boolean isEditable() {
        return service != null && !service.isAnonymous();
    }

    /** Puts the bookmarks in the selected collections (none removes them). */
    public abstract jn.b_2 save(Set<Collection> selection);
}
