/*
 * Bundles many small callbacks into one class. Each instance carries two untyped objects, kind and
 * state, plus an integer position, and each callback method casts kind and state to the types it
 * expects before acting on them. accept, onItemSelected and e switch on position to choose a
 * branch. onConfirm, d, m, b and j each ignore position and have a single behaviour. The
 * constructor arguments must match the chosen position and method, because a mismatch surfaces
 * only as a ClassCastException when the callback fires.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsCheckBoxView;
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.newspaperview.NewspaperLoader;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedExpandedView;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.search.SearchAutoComplete;

import app.analytics.Navigator;
import articlemenu.ArticleActionsDialog;
import base.StateViewModel;
import app.catalog.Newspaper;
import collections.CollectionsViewModel;
import content.BannerItem;
import content.CollectionList;
import content.ServerConfig;
import app.core.ServiceLocator;
import delivery.AutoDeliverySubscription;
import app.search.FilterFragment;
import details.TrialDetailsFragment;
import dialogs.TrialDialog;
import filters.ViewMode;
import holder.ConfirmationDialog;
import app.model.Publication;
import app.model.RadioPublication;
import app.model.Resource;
import services.ValueHolder;
import transforms.ImageTransformation;
import app.issue.Article;
import issue.IssueInfo;
import app.issue.IssuePage;
import app.library.itemactions.LibraryItemAction;
import json.JsonUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.library.LibraryItem;
import logging.ErrorLogger;
import app.account2.AccountAction;
import app.account2.AuthorizationFragment;
import masthead.MastheadLoader;
import menu.MenuAdapter;
import navigation.IssueOpener;
import orders.OrderDetailsFragment;
import orders.OrderDetailsState;
import navigation.ToolbarHandler;
import ui.ActionsPopup;
import promo.PromoBannerView;
import app.publications2.PublicationViewModel;
import app.publications2.SettingsViewModel;
import publications.PublicationsSearchViewModel;
import articles.ArticleFragment;
import app.settings.SettingsFragment;
import config.UserSettings;
import subscriptions.AutoDeliveryViewModel;
import subscriptions.SubscriptionComparator;
import sync.ServiceSyncManager;
import tracking.DownloadState;
import tracking.DownloadTracker;
import webview.WebViewDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * One instance can be passed wherever any of these interfaces is expected, but only the methods
 * whose casts fit its kind and state will work for it.
 */
public final class CallbackHandler implements nn.e, s5.a_2.a_3, h7.a_2, MenuAdapter.OnItemSelectedListener,
        ConfirmationDialog.OnConfirmListener, m3.j_2, nn.i_2, nn.b_2 {
    /**
     * Selects the branch in accept, e and onItemSelected, and the same number means different
     * things in each method. For example, 3 loads a promo banner in accept but toggles the article
     * view in onItemSelected.
     */
    public final int position;
    /**
     * The object the callback acts on, such as a fragment, view model or view, cast to a concrete
     * type separately in each branch.
     */
    public final Object kind;
    /**
     * Extra data captured when the callback was built, such as a url, an item or a view, cast
     * together with kind in each branch.
     */
    public final Object state;

    /**
     * No argument is checked here, so a wrong combination of kind, state and position goes
     * unnoticed until the callback runs.
     */
    public CallbackHandler(Object kind, Object state, int position) {
        this.position = position;
        this.kind = kind;
        this.state = state;
    }

    /**
     * The type of value depends on position. Every position outside 0 to 20 and 22 falls to the
     * default branch.
     */
    @Override
    public void accept(Object value) {
        // Each case reads kind, state and value under its own types and returns, so no case falls
        // through into the next.
        switch (position) {
            case 0: {
                HomeFragment fragment = (HomeFragment) kind;
                String url = (String) state;
                String accessToken = (String) value;
                Uri.Builder builder = Uri.parse(url).buildUpon();
                // The token is appended as an extra query parameter and existing parameters are
                // kept, so a url that already has one query parameter gains accessToken as its
                // second.
                builder.appendQueryParameter("accessToken", accessToken);
                new WebViewDialog(fragment.getActivity(), builder.build().toString(), new ToastCallback(fragment)).show();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) kind;
                SettingsCheckBoxView checkBoxView = (SettingsCheckBoxView) state;
                Throwable error = (Throwable) value;
                // The request failed, so the toggle is reverted
                fragment.settingEnabled ^= true;
                // The checkbox is set from the flipped field, so the view and the field agree
                // again.
                checkBoxView.getCheckBox().setChecked(fragment.settingEnabled);
                ErrorLogger.log(error);
                // A toast length of 1 is Toast.LENGTH_LONG, and the message text is read from the
                // application context rather than from the fragment.
                Toast.makeText(fragment.rootView.getContext(),
                        ServiceLocator.getInstance().appContext.getString(R.string.error_network_error), 1).show();
                return;
            }
            case 2: {
                DownloadTracker tracker = (DownloadTracker) kind;
                LibraryItem item = (LibraryItem) state;
                DownloadState downloadState = (DownloadState) value;
                // Only a successful download is sent to analytics, and a failed state is dropped
                // without being logged.
                if (downloadState.success) {
                    KymAnalyticsDataService analyticsService = tracker.analyticsService;
                    analyticsService.submit(analyticsService.createPayload("download", item));
                }
                return;
            }
            case 3: {
                PromoBannerView bannerView = (PromoBannerView) kind;
                BannerItem banner = (BannerItem) state;
                ServerConfig config = (ServerConfig) value;
                // Relative image paths are resolved against the server base url
                if (!banner.imageUrl.startsWith("http")) {
                    // The banner's field is overwritten, so a later call sees a url starting with
                    // http and leaves it alone. baseUrl and the relative path are joined with no
                    // separator added between them.
                    banner.imageUrl = config.baseUrl + banner.imageUrl;
                }
                // Glide is bound to the application context, so the load is not tied to the
                // lifecycle of the banner view it draws into.
                Glide.with(ServiceLocator.getInstance().appContext)
                        .load(banner.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new ImageTransformation()))
                        .into(bannerView.imageView);
                return;
            }
            // Stores the loaded profile in the cache under the key held in state.
            case 4:
                ((ProfileManager.ProfileCache) kind).put((String) state, (CustomProfile) value);
                return;
            case 5: {
                ServiceSyncManager syncManager = (ServiceSyncManager) kind;
                Service service = (Service) state;
                // Only the service from state is used, and the callback's value is not read.
                syncManager.onSyncFailed(service.serviceId, service.getServiceName());
                return;
            }
            case 6: {
                Service service = (Service) kind;
                AutoDeliveryViewModel viewModel = (AutoDeliveryViewModel) state;
                List<AutoDeliverySubscription> subscriptions = (List<AutoDeliverySubscription>) value;
                // Keeps only the subscriptions whose serviceName equals the service's name.
                // areEqual is null-safe, so two null names also match.
                ArrayList<AutoDeliverySubscription> serviceSubscriptions = new ArrayList<>();
                for (AutoDeliverySubscription subscription : subscriptions) {
                    if (Intrinsics.areEqual(service.getServiceName(), subscription.serviceName)) {
                        serviceSubscriptions.add(subscription);
                    }
                }
                // The filtered list is sorted in place before it is published, and an empty result
                // is still published as a Success.
                CollectionsKt.sortWith(serviceSubscriptions, SubscriptionComparator.INSTANCE);
                viewModel.subscriptionsData.setValue(new Resource.Success<>(serviceSubscriptions, false));
                return;
            }
            case 7: {
                JsonObject json = (JsonObject) kind;
                IssueInfo issueInfo = (IssueInfo) state;
                ServerConfig config = (ServerConfig) value;
                // Both a capitalised and a lower camel-case key are passed for each image id.
                String colorImageId = JsonUtils.getString(json, null, "ColorImageId", "colorImageId");
                String whiteImageId = JsonUtils.getString(json, null, "WhiteImageId", "whiteImageId");
                // A url is built only for an id that is present, so a missing id leaves the
                // matching url on issueInfo unchanged.
                if (colorImageId != null) {
                    issueInfo.colorImageUrl = androidx.recyclerview.widget.r_2.d(new StringBuilder(), config.baseUrl,
                            colorImageId, "?encoding=png");
                }
                if (whiteImageId != null) {
                    issueInfo.whiteImageUrl = androidx.recyclerview.widget.r_2.d(new StringBuilder(), config.baseUrl,
                            whiteImageId, "?encoding=png");
                }
                return;
            }
            case 8: {
                JsonElement json = (JsonElement) kind;
                Activity activity = (Activity) state;
                String extra = (String) value;
                // The issue id must sit in an "issue" field. If the field is absent, get returns
                // null and the getAsString call throws.
                String issueId = json.getAsJsonObject().get("issue").getAsString();
                Newspaper newspaper = ServiceLocator.getInstance().getDatabaseFactory()
                        .getNewspaper(null, IssueInfo.getCid(issueId));
                IssueOpener.open(activity, null, new IssueInfo(issueId, newspaper != null ? newspaper.title : ""), extra);
                // The opening is reported to analytics as Issue content with an empty identifier.
                ServiceLocator.getInstance().analyticsTracker.openContent(Navigator.ContentType.Issue, "");
                return;
            }
            case 9: {
                CollectionsViewModel viewModel = (CollectionsViewModel) kind;
                String profileId = (String) state;
                CollectionList collections = (CollectionList) value;
                // The currently selected collection is left out of the list
                int size = collections.size();
                // The loop stops right after the first removal, so the index shift caused by
                // remove can never skip an entry. With no selected collection, only an entry whose
                // id is null matches.
                for (int i = 0; i < size; i++) {
                    String id = ((Collection) collections.get(i)).id;
                    Collection selectedCollection = viewModel.selectedCollection;
                    if (Intrinsics.areEqual(id, selectedCollection != null ? selectedCollection.id : null)) {
                        collections.remove(i);
                        break;
                    }
                }
                // The profile id from state is attached before publishing, so the published list
                // carries the profile it belongs to.
                collections.profileId = profileId;
                viewModel.collectionsData.setValue(new Resource.Success<>(collections, false));
                return;
            }
            case 10: {
                ArticleFragment fragment = (ArticleFragment) kind;
                Article article = (Article) state;
                // The article is reloaded first, and then a short toast (length 0) reports the
                // network error.
                fragment.reloadArticle(article);
                Toast.makeText(fragment.requireContext(), R.string.error_network_error, 0).show();
                return;
            }
            case 11: {
                SettingsFragment fragment = (SettingsFragment) kind;
                SwitchCompat switchCompat = (SwitchCompat) state;
                Boolean status = (Boolean) value;
                // updating is true only while setChecked runs, so any change listener fired
                // synchronously by it sees the flag set.
                fragment.updating = true;
                switchCompat.setChecked(status);
                fragment.updating = false;
                return;
            }
            case 12: {
                View view = (DownloadedExpandedView) kind;
                DownloadedView.Adapter adapter = (DownloadedView.Adapter) state;
                List list = (List) value;
                // An empty list only swaps in the placeholder, and the adapter keeps whatever
                // items it had before.
                if (list.isEmpty()) {
                    view.findViewById(R.id.downloads_placeholder).setVisibility(View.VISIBLE);
                    ((RecyclerView) view.findViewById(R.id.downloads_recycler_view)).setVisibility(View.GONE);
                } else {
                    // The whole list is replaced, so notifyDataSetChanged redraws every row.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    view.findViewById(R.id.downloads_placeholder).setVisibility(View.GONE);
                    ((RecyclerView) view.findViewById(R.id.downloads_recycler_view)).setVisibility(View.VISIBLE);
                }
                return;
            }
            case 13: {
                String path = (String) state;
                TrialDetailsFragment fragment = (TrialDetailsFragment) kind;
                if (!lr.p_2.v1("premiumtrial-details", path, true) && lr.p_2.v1("premiumtrial-try", path, true)) {
                    // Any dialog already open is dismissed and cleared before the new one is
                    // created, so the fragment holds at most one trial dialog.
                    TrialDialog previousDialog = fragment.trialDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                        fragment.trialDialog = null;
                    }
                    TrialDialog trialDialog = new TrialDialog(fragment.getActivity());
                    trialDialog.show();
                    fragment.trialDialog = trialDialog;
                }
                return;
            }
            case 14: {
                PublicationsSearchViewModel viewModel = (PublicationsSearchViewModel) kind;
                Resource.Loading loading = (Resource.Loading) state;
                PublicationsSearchResult result = (PublicationsSearchResult) value;
                // Results of an outdated request are ignored
                if (Intrinsics.areEqual(viewModel.resultsLiveData.getValue(), loading)) {
                    List<Newspaper> newspapers = (List) result.getNewspapers().getData();
                    // A page exactly resultPageSize long counts as full. With a page size of 20,
                    // 20 newspapers give true, while 19 newspapers or a null list give false.
                    boolean fullPage = newspapers != null && newspapers.size() == viewModel.resultPageSize;
                    viewModel.resultsLiveData.setValue(new Resource.Success<>(result, fullPage));
                }
                return;
            }
            case 15: {
                PublicationViewModel viewModel = (PublicationViewModel) kind;
                String cid = (String) state;
                // The three calls run in this order on the same view model, and only the first
                // receives the cid from state.
                viewModel.prepareRequest(cid);
                viewModel.loadFavorites();
                viewModel.updateFavoriteState();
                return;
            }
            case 16: {
                PublicationViewModel viewModel = (PublicationViewModel) kind;
                Newspaper newspaper = (Newspaper) state;
                String title = newspaper.title;
                // postValue may be called from any thread. The status is reset to not favourite,
                // and an empty string replaces a missing title.
                viewModel.favoriteStatus.postValue(new FavoriteStatus(newspaper.cid, title != null ? title : "", false));
                viewModel.statusMessage.postValue(viewModel.resourcesManager.getString(R.string.error_contacting_server));
                return;
            }
            case 17: {
                SettingsViewModel viewModel = (SettingsViewModel) kind;
                String url = (String) state;
                ValueHolder result = (ValueHolder) value;
                // The holder's value must be an Intent, or the cast fails. It is posted together
                // with the url from state as an OpenUrl action.
                viewModel.post(new SettingsViewModel.Action.OpenUrl(url, (Intent) result.value));
                return;
            }
            case 18: {
                Article article = (Article) kind;
                Collection collection = (Collection) state;
                // The request failed, so the collection change is reverted
                HashSet collectionIds = article.collectionIds;
                // The branch undoes whichever state the set is in. A filled set is cleared and
                // pendingUuid is nulled, while an empty set regains the collection id together
                // with a fresh random pendingUuid.
                if (!collectionIds.isEmpty()) {
                    article.collectionIds.clear();
                    article.pendingUuid = null;
                } else {
                    article.collectionIds.add(collection.id);
                    article.pendingUuid = UUID.randomUUID().toString();
                }
                return;
            }
            case 19:
                // Hands the query text from state and the error on to SearchAutoComplete's error
                // handler.
                SearchAutoComplete.onSuggestionsError((SearchAutoComplete) kind, (CharSequence) state, (Throwable) value);
                return;
            case 20: {
                StateViewModel viewModel = (OrderDetailsFragment) kind;
                String title = (String) state;
                // The new state is derived from the value in currentState, with the title from
                // state among the arguments, but it is written to stateData rather than back to
                // currentState.
                OrderDetailsState orderDetailsState = OrderDetailsState.copy(
                        (OrderDetailsState) viewModel.currentState.getValue(), null, null,
                        false, false, "",
                        title, null, null,
                        null, null, false,
                        false, false, false,
                        false, null, null,
                        false, false, false,
                        null, null, null,
                        null, false, false, false,
                        null, false, false, 1073741775
                );
                viewModel.stateData.setValue(orderDetailsState);
                return;
            }
            case 22: {
                app.catalog2.PublicationSearchModel model = (app.catalog2.PublicationSearchModel) kind;
                Resource loading = (Resource) state;
                PublicationsSearchResult result = (PublicationsSearchResult) value;
                // As position 14, for the catalog's search model: results of an outdated request
                // are ignored, and a full first page means more can be loaded.
                if (Intrinsics.areEqual(model.resultsLiveData.d(), loading)) {
                    List<Newspaper> newspapers = (List) result.getNewspapers().getData();
                    boolean fullPage = newspapers != null && newspapers.size() == model.resultPageSize;
                    model.resultsLiveData.l(new Resource.Success<>(result, fullPage));
                }
                return;
            }
            default: {
                LibraryItemAction itemAction = (LibraryItemAction) kind;
                Publication newspaper = (RadioPublication) state;
                Iterable selectedItems = (Set) value;
                Object match = null;
                // A selected item matches only when both its cid and its issue date equal the
                // publication's, and the first match ends the search.
                for (Object selected : selectedItems) {
                    LibraryItem item = (LibraryItem) selected;
                    if (Intrinsics.areEqual(item.getCid(), newspaper.getCid())
                            && Intrinsics.areEqual(item.getIssue().getDate(), newspaper.getIssueDate())) {
                        match = selected;
                        break;
                    }
                }
                // bound is true only when a match was found, so an empty selection set gives
                // false. The rebuilt state is then handed to stateRelay.
                itemAction.bound = (LibraryItem) match != null;
                itemAction.stateRelay.c(itemAction.buildState());
                return;
            }
        }
    }

    /**
     * Dispatches a recovery action for the user name in state through the authorization fragment's
     * view model.
     */
    @Override
    public void onConfirm() {
        AuthorizationFragment fragment = (AuthorizationFragment) kind;
        String userName = (String) state;
        fragment.getViewModel().dispatch(new AccountAction.RecoveryAction(userName));
    }

    /**
     * Hands the list to the emitter held in state. A null list is replaced with an empty list, so
     * exactly one list is passed on either way.
     */
    @Override
    public void d(m3.f_2 billingResult, List list) {
        jn.v_2 emitter = (jn.v_2) state;
        Unit result;
        if (list != null) {
            ((xn.b_2.a_2) emitter).a(list);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // A missing list is reported as an empty one
        if (result == null) {
            ((xn.b_2.a_2) emitter).a(EmptyList.INSTANCE);
        }
    }

    /**
     * Position 1 may swap the task for a new one built from the context and intent held in this
     * instance. Every other position removes the key from the object's b field and returns the
     * task unchanged.
     */
    @Override
    public Object e(h7.g_2 task) {
        switch (position) {
            case 1: {
                Context context = (Context) kind;
                Intent intent = (Intent) state;
                // The 402 comparison unboxes the task's result as an Integer. When either check
                // fails, the original task is returned as it is.
                return l6.e.a() && ((Integer) task.l()).intValue() == 402
                        ? ra.k_2.a(context, intent).i(androidx.window.layout.s_2.c, x2.h_2.f) : task;
            }
            default: {
                ra.w_2 deduplicator = (ra.w_2) kind;
                String key = (String) state;
                // The removal holds the object's monitor, so it cannot interleave with other code
                // that synchronizes on the same object.
                synchronized (deduplicator) {
                    deduplicator.b.remove(key);
                    return task;
                }
            }
        }
    }

    /**
     * Only the icon argument is used. If the fragment's masthead view is null nothing happens, and
     * otherwise the masthead is loaded with the newspaper's title.
     */
    @Override
    public void m(Object icon, Object error) {
        FilterFragment fragment = (FilterFragment) kind;
        Newspaper newspaper = (Newspaper) state;
        String iconUrl = (String) icon;
        TextView mastheadView = fragment.mastheadView;
        if (mastheadView != null) {
            MastheadLoader.load(mastheadView, iconUrl, newspaper.title);
        }
    }

    @Override
    public void onItemSelected(int itemId) {
        switch (position) {
            case 3: {
                NewspaperView newspaperView = (NewspaperView) kind;
                ActionsPopup popup = (ActionsPopup) state;
                popup.dismiss();
                UserSettings settings = newspaperView.userSettings;
                // The flipped setting is stored under the new_article_view key before recreate
                // runs.
                boolean newArticleViewEnabled = !settings.isNewArticleViewEnabled();
                android.support.v4.media.a_2.f(settings.preferences, "new_article_view", newArticleViewEnabled);
                // Keep the current article only if it belongs to the page being shown
                Article article = newspaperView.readingController.getState().currentArticle;
                IssuePage page;
                if (article == null || (page = article.page) == null || page.pageNumber != newspaperView.item.currentPage) {
                    article = null;
                }
                // If the current article is not on the shown page, the first article of that page
                // is used. If the page has none, pendingArticleId keeps its previous value.
                if (article == null) {
                    // For example, if the current article is on page 3 while page 5 is shown, it
                    // was dropped above, and the first zone of page 5, if any, becomes the pending
                    // article.
                    LibraryItem item = newspaperView.item;
                    List<Article> articles = item.layout.getPage(item.currentPage).zones;
                    if (articles != null && !articles.isEmpty()) {
                        article = articles.get(0);
                    }
                }
                if (article != null) {
                    // pendingArticleId is static, so the id is kept on the class rather than on
                    // this instance across recreate.
                    NewspaperView.pendingArticleId = article.getId();
                }
                newspaperView.recreate();
                return;
            }
            case 9: {
                // The article popup's Comments entry shows the article's thread in the popup, in
                // place of the menu.
                app.article.ContextMenuPopup popup = (app.article.ContextMenuPopup) kind;
                popup.dismiss();
                // The popup is dismissed first, and showComments is then called on the same popup
                // with a null second argument.
                popup.showComments((Article) state, null);
                return;
            }
            case 8: {
                PublicationsListToolbar toolbar = (PublicationsListToolbar) kind;
                NewspaperFilter filter = (NewspaperFilter) state;
                // The toolbar handler is dismissed only if one exists. The view mode is then
                // forced to List whatever it was before, and the toolbar items are rebuilt for the
                // filter held in state.
                ToolbarHandler popupWindow = toolbar.getToolbarHandler();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ViewMode viewMode = ViewMode.List;
                toolbar.setViewMode(viewMode);
                toolbar.buildToolbarItems(filter);
                PublicationsListToolbar.Listener detailsListener = toolbar.getDetailsListener();
                // The details listener hears about the change only when one is set.
                if (detailsListener != null) {
                    detailsListener.onViewModeChanged(viewMode);
                }
                return;
            }
            // Every position other than 3, 8 and 9 dismisses the article dialog before passing the
            // article to its action listener.
            default: {
                ArticleActionsDialog dialog = (ArticleActionsDialog) kind;
                Article article = (Article) state;
                dialog.dismiss();
                dialog.actionListener.onArticleAction(article);
                return;
            }
        }
    }

    /**
     * Fixes position at 13, the trial-dialog branch of accept, with path stored as state and the
     * fragment as kind.
     */
    public CallbackHandler(String path, TrialDetailsFragment fragment) {
        position = 13;
        state = path;
        kind = fragment;
    }

    /**
     * Position is ignored, and the transport context from state is passed to a call on the
     * uploader's c field.
     */
    @Override
    public Object b() {
        q5.k_2 uploader = (q5.k_2) kind;
        k5.m_2 transportContext = (k5.m_2) state;
        return uploader.c.B(transportContext);
    }

    /**
     * Returns true once the loader is stopped or the weakly held referent has been cleared. The
     * tick argument is not read.
     */
    public boolean j(Object tick) {
        NewspaperLoader loader = (NewspaperLoader) kind;
        Reference reference = (WeakReference) state;
        return loader.isStopped() || reference.get() == null;
    }
}
