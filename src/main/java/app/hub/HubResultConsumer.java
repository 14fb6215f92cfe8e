/*
 * Handles signals for HubViewModel: mode 0 answers a catalog update by calling refreshAll, and
 * mode 1 takes the HubData built by NewspaperListCallable and decides how its latest issues are
 * fetched. The hub is first set to Idle with the new data. The latest-issues loader is then asked
 * either once per newspaper cid, with each answer going to handleCidsLoaded, or once for all cids
 * together, with the answer going to publishHubResult. Hubs with no newspapers, or whose first
 * section is of type All, skip the fetch and are set to Loaded.
 */
package app.hub;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import app.catalog.Newspaper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.HubItem;
import app.core.ServiceLocator;
import data.HubData;
import extensions.ResourceUtils;
import java.util.List;
import app.model.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class HubResultConsumer implements Consumer {
    public final int mode;
    public final HubViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                HubViewModel viewModel = owner;
                viewModel.refreshAll();
                return;
            default:
                HubViewModel hubViewModel = owner;
                HubData hubData = (HubData) obj;
                // In this branch the newspapers are read back from hubLiveData rather than taken
                // from hubData.
                if (Intrinsics.areEqual((Object) hubViewModel.pendingRefresh, (Object) true)) {
                    hubViewModel.hubLiveData.l(new Resource.Idle(hubData, 2));
                    // Without an active service nothing more happens and the hub stays Idle.
                    Service service = ServiceLocator.getInstance().getServiceManager().getActiveService();
                    if (service != null) {
                        HubData current = (HubData) ResourceUtils.dataOrNull(hubViewModel.hubLiveData.d());
                        List items;
                        if (current == null || (items = current.newspapers) == null) {
                            items = EmptyList.INSTANCE;
                        }
                        // An empty newspaper list publishes the current hub data as Loaded right
                        // away, since there are no issues to wait for.
                        if (items.isEmpty()) {
                            HubData data = (HubData) ResourceUtils.dataOrNull(hubViewModel.hubLiveData.d());
                            if (data != null) {
                                hubViewModel.hubLiveData.l(new Resource.Loaded(data, false));
                                return;
                            }
                        }
                        // Each cid gets its own cache key and callback. A result returned at once
                        // is handled here, and any other kind is left to the callback.
                        for (HubItem.Newspaper item : (List<HubItem.Newspaper>) items) {
                            String cid = item.getNewspaper().cid;
                            Pair<Service, String> cacheKey = new Pair<>(service, cid);
                            Resource<List<Newspaper>> result3 = hubViewModel.latestIssuesLoader.getIssues(cacheKey, new CidLoadCallback(hubViewModel, cacheKey));
                            // An immediate Error stops the loop, so later cids are not requested.
                            if (result3 instanceof Resource.Error) {
                                hubViewModel.handleCidsLoaded(result3, cacheKey);
                                return;
                            } else if (result3 instanceof Resource.Loaded) {
                                hubViewModel.handleCidsLoaded(result3, cacheKey);
                            }
                        }
                        return;
                    }
                    return;
                }
                if (hubData.newspapers.isEmpty()) {
                    hubViewModel.hubLiveData.l(new Resource.Loaded(hubData, false));
                    return;
                } else if (hubViewModel.isAllCidFilter) {
                    hubViewModel.hubLiveData.l(new Resource.Loaded(hubData, false));
                    return;
                } else {
                    hubViewModel.hubLiveData.l(new Resource.Idle(hubData, 2));
                    Service service = ServiceLocator.getInstance().getServiceManager().getActiveService();
                    if (service != null) {
                        HubData current = (HubData) ResourceUtils.dataOrNull(hubViewModel.hubLiveData.d());
                        List it;
                        if (current == null || (it = current.newspapers) == null) {
                            it = EmptyList.INSTANCE;
                        }
                        // One cache key covers all hub newspapers: its second part is built by
                        // lo.q.L1 from the newspaper list, the separator "," and
                        // NewspaperCidMapper.
                        Pair<Service, String> cacheKey2 = new Pair<>(service, lo.q.L1(it, ",", null, null, NewspaperCidMapper.instance, 30));
                        Resource<List<Newspaper>> result2 = hubViewModel.latestIssuesLoader.getIssues(cacheKey2, new ResultCallback(hubViewModel));
                        // Only a completed immediate result is published here; otherwise
                        // publishing is left to ResultCallback, which calls publishHubResult.
                        if (result2 != null && ResourceUtils.isCompleted(result2)) {
                            hubViewModel.publishHubResult(result2);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }

    public HubResultConsumer(HubViewModel hubViewModel, int i) {
        this.mode = i;
        this.owner = hubViewModel;
    }
}
