/*
 * RxJava Action that does one of twelve small jobs chosen by tag, each on a target of a
 * tag-specific type. The jobs are redrawing pages, reloading screens and view models, restoring
 * stored publication data, discovering a delivery-queue host, loading image URLs, clearing search
 * history and updating search suggestions. The discovery request and the history deletion log
 * their failures instead of throwing.
 */
package app.dispatch2;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.search.SearchAutoComplete;

import account.HomeFragment;
import app.catalog3.ImageUrls;
import app.catalog3.ProxyHostResolver;
import app.catalog3.ServiceRequest;
import app.core.ServiceLocator;
import app.dispatch.TextEndHandler;
import app.hub.HubViewModel;
import app.library.LibraryItem;
import app.publications2.SearchViewModel;
import app.publications2.SettingsViewModel;
import hotspot.HotSpotHelper;
import json.JsonMapper;
import logging.Logger;
import app.catalog.CatalogStorage;
import app.catalog.PublicationIndex;
import app.catalog.PublicationsDataHandler;
import io.reactivex.functions.Action;
import search.SearchHistoryStore;

import java.io.IOException;
import java.util.List;

public final class TaggedRunnable implements Action {
    public final int tag;
    public final Object target;

    public TaggedRunnable(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override public final void run() throws IOException {
        switch (tag) {
            case 0: {
                NewspaperView view = (NewspaperView) target;
                BaseRenderView renderView = view.renderView;
                if (renderView != null) {
                    // The layout is invalidated before postInvalidate so the redraw uses a freshly
                    // computed layout; a null render view skips both steps.
                    renderView.getDisplayBox().invalidateLayout();
                    view.renderView.postInvalidate();
                }
                break;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.loadTask = null;
                fragment.reload();
                break;
            }
            case 2: {
                PublicationIndex manager = (PublicationIndex) target;
                CatalogStorage storage = manager.storage;
                PublicationsDataHandler handler = new PublicationsDataHandler(manager);
                // Reads the JSON string stored under the key data in private preferences (mode 0).
                // When nothing is stored, or the JSON parses to null, the handler is not called.
                String data = storage.context.getSharedPreferences("NightEditionStorage", 0).getString("data", null);
                if (data != null) {
                    JsonMapper.Builder builder = new JsonMapper.Builder();
                    List list = (List) new JsonMapper(builder).adapter(storage.listType).fromJson(data);
                    if (list != null) {
                        handler.invoke(list);
                    }
                }
                break;
            }
            case 3:
                ((HotSpotHelper) target).busy = false;
                break;
            case 4: {
                LibraryItem item = (LibraryItem) target;
                // A null item is skipped without error.
                if (item != null) {
                    item.issueData.refresh();
                }
                break;
            }
            case 5: {
                ProxyHostResolver resolver = (ProxyHostResolver) target;
                // The URL combines a fixed queue host with the path configured for the current
                // environment.
                String url = String.format("https://%s/%s/DeliveryQueue.ashx", "dq.queue.example",
                        (String) ServiceRequest.environmentPaths.get(ServiceRequest.environment));
                ServiceRequest request = new ServiceRequest("dq-discovery", false);
                // The discovery request goes out without authentication, and the text of the host
                // element is passed to a TextEndHandler with tag 4 that holds the resolver.
                request.sendAuth = false;
                request.rootElement.getChild("host").setEndTextElementListener(new TextEndHandler(resolver, 4));
                try {
                    request.sendWithDefaultTimeouts(ServiceLocator.getInstance().getServiceManager().getDefaultService(), url);
                } catch (Exception e) {
                    Logger.log(e);
                }
                break;
            }
            case 6:
                ((BaseRenderView) target).postInvalidate();
                break;
            case 7: {
                HubViewModel model = (HubViewModel) target;
                // The load state is reset to None before the reload starts.
                model.state = HubViewModel.LoadState.None;
                model.loader.reload();
                break;
            }
            case 8:
                ((SettingsViewModel) target).refresh();
                break;
            case 9: {
                SearchViewModel model = (SearchViewModel) target;
                Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
                if (service != null) {
                    // blockingGet waits for each Single in turn, so this tag blocks its thread
                    // until both URLs are resolved. With no current service, both URLs are left
                    // unchanged.
                    model.thumbnailUrl = (String) ImageUrls.getThumbnailUrl(service).blockingGet();
                    model.logoUrl = (String) ImageUrls.getLogoUrl(service).blockingGet();
                }
                break;
            }
            case 10: {
                SearchHistoryStore store = (SearchHistoryStore) target;
                try {
                    // A null where-clause deletes every row of the search history table, and any
                    // error is logged instead of thrown.
                    store.database.delete("full_text_search_history", null, null);
                } catch (Throwable e) {
                    Logger.log(e);
                }
                break;
            }
            // Any tag above 10 updates the suggestions of a SearchAutoComplete target.
            default:
                SearchAutoComplete.updateSuggestions((SearchAutoComplete) target);
                break;
        }
    }
}
