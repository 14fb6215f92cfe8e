/*
 * Caches search sources and topics as Resource states that start out Cleared. loadTopics returns
 * the cached list when it is Loaded. Otherwise it reads all newspapers from the database, passes
 * them through NewspaperFunction, NewspaperMapper and ResponseMapper, and collects them into one
 * list on the go.a_2.c scheduler, delivered with the main-thread scheduler. That list is wrapped
 * with HomeLoadListener, ErrorConsumer and HomeErrorListener, each bound to this repository.
 * cachedSources is written by ArticleSearchCallback and SearchFilterCallback, which send their
 * requests through the catalog held here.
 */
package search2;

import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;
import app.catalog.ResponseTransformer;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ResponseMapper;

import app.core.ServiceLocator;

import app.dispatch2.HomeLoadListener;

import app.model.Resource;
import app.model.ResourceManager;

import home.HomeErrorListener;

import java.util.List;

import jn.o_2;
import jn.u_2;

import app.catalog3.NewspaperFunction;

import mappers.NewspaperMapper;

import app.catalog2.NewspaperCatalog;

import app.registration.ErrorConsumer;

import wn.h0_2;
import wn.k_2;
import wn.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRepository {
    /**
     * ArticleSearchCallback replaces it with Loading or Loaded, and SearchFilterCallback replaces
     * it with Loaded or Error.
     */
    public Resource<List<Newspaper>> cachedSources;
    /**
     * Only a Loaded value short-circuits loadTopics; Cleared or any other state starts a new
     * database read.
     */
    public Resource<List<String>> cachedTopics;
    public final mn.a_2 disposables;
    public final ResourceManager resources;
    public final NewspaperCatalog requests;

    public SearchRepository(ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(resourceManager, "resourcesManager");
        this.resources = resourceManager;
        this.requests = new NewspaperCatalog();
        this.disposables = new mn.a_2();
        this.cachedTopics = new Resource.Cleared<>();
        this.cachedSources = new Resource.Cleared<>();
    }

    public final u_2<List<String>> loadTopics(final Service service) {
        u_2 s;
        Resource<List<String>> resource = this.cachedTopics;
        if (resource instanceof Resource.Loaded) {
            // The cached data is wrapped directly, so no database read happens.
            s = u_2.s(resource.getData());
        } else {
            u_2 j = ServiceLocator.getInstance().getDatabaseFactory().getNewspapers(NewspaperFilters.createAllFilter());
            ResponseTransformer listToObservable = ResponseTransformer.LIST_TO_OBSERVABLE;
            o_2 i = new vn.b_2<>(j, listToObservable).i(new NewspaperFunction(service, 0));
            NewspaperMapper mapper = NewspaperMapper.INSTANCE;
            k_2 mapped = new k_2<>(i, mapper);
            ResponseMapper responseMapper = ResponseMapper.INSTANCE;
            w_2 filtered = new w_2<>(mapped, responseMapper);
            pn.b_2.a(16, "capacityHint");
            u_2 list = new h0_2<>(filtered).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            HomeLoadListener loadListener = new HomeLoadListener(this, 28);
            xn.i_2 withLoadListener = new xn.i_2<>(list, loadListener);
            ErrorConsumer errorConsumer = new ErrorConsumer(this, 23);
            xn.j_2 withErrorConsumer = new xn.j_2<>(withLoadListener, errorConsumer);
            HomeErrorListener errorListener = new HomeErrorListener(this, 27);
            s = new xn.h_2<>(withErrorConsumer, errorListener);
        }
        return s;
    }

    /** The ids of the service's channel sources. */
    public final u_2<List<String>> load(final Service service) {
        // Each element of the returned JSON array is either an object, whose Id field is read as a
        // string, or a bare value read as a string. The list keeps the array's order.
        return new com.evsanor.pressreader.android.core.net.RestRequest(service, "v1/channels").get().t(json -> {
            List<String> ids = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement item : json.getAsJsonArray()) {
                ids.add(item.isJsonObject() ? item.getAsJsonObject().get("Id").getAsString() : item.getAsString());
            }
            return ids;
        });
    }
}
