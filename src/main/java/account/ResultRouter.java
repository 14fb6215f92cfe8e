package account;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import access.IssueAccessStatus;
import accountsync.AccountRefresher;
import app.dispatch2.BaseActivity;
import app.ads.AdsRepository;
import app.activation.ActivationSession;
import app.catalog.ResponseTransformer;
import app.catalog2.FavoritesFilterPredicate;
import app.catalog2.FeaturedContentStore;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperCatalog;
import app.catalog3.ArticleApi;
import app.catalog3.SubscriptionStatusLoader;
import app.catalog3.TextFlag;
import app.core.ServiceLocator;
import app.dispatch.SwitchCallback;
import app.dispatch.TaskDispatcher;
import app.feed.AccessProvider;
import app.feed.CachingProvider;
import app.feed.LatestNewsFeed;
import app.hub.HubViewModel;
import app.issue.Article;
import app.issue.FeedIssue;
import app.issue.SourceType;
import holder.ConfirmationDialog;
import app.model.InAppUpdateHelper;
import app.model.OrderHelper;
import app.model.Reachability;
import app.model.Resource;
import app.model.SubscriptionInfo;
import app.model.UserProfile;
import app.publications2.PublicationViewModel;
import app.publications2.SettingsViewModel;
import books.BookDownloadItem;
import callbacks.StateCallback;
import campaign.CampaignDetails;
import campaign.CampaignUserData;
import campaigns.GiftCampaign;
import campaignhelper.CampaignHelper;
import campaignhelper.CampaignHelperProvider;
import campaigns.CampaignViewModel;
import config.AppConfiguration;
import config.ConfigValueHolder;
import config.ParamsLoader;
import storage.LocalDatabase;
import ui.DialogActionListener;
import documents.DocumentDownloadItem;
import downloads.DownloadItem;
import downloads.DownloadQueue;
import downloadstatus.DownloadStatusViewModel;
import app.events.AccountChangedEvent;
import events.DownloadItemEvent;
import events.FavoritesChangedEvent;
import events.HubEvent;
import app.serviceevents.ServiceEvent;
import events.ServiceRemovedEvent;
import events.ServicesUpdatedEvent;
import items.ArticleItem;
import items.PreviewSingleItem;
import flowstate.FlowDataSource;
import home.HomeViewModel;
import issueaccess.IssueAccessRepository;
import issues.CurrentIssue;
import navigation.IssueOpener;
import mylibrary.MyLibraryGroup;
import order.IssuePurchaseFragment;
import orders.OrderDetailsFragment;
import app.parser.ArticleParser;
import player.ArticleListPlayer;
import premium.PremiumInfo;
import reading.article.ArticleViewModel;
import model.SubscriptionRecord;
import resource.ResourceUtils;
import bus.EventBus;
import rxutil.RetryWithDelay;
import scrolling.ScrollObserver;
import search.SearchAdapter;
import search.SearchAdapter.SearchState;
import servicecache.ServiceDataCache;
import serviceslist.ServicesListModel;
import sorting.NewspaperComparators;
import subscriptionlist.SubscriptionListViewModel;
import subscriptions.SubscriptionPlansState;
import subscriptions.SubscriptionPlansViewModel;
import ui.DialogClickListener;
import ui.GiftedIssueCampaignFragment;

import bo.app.h4_2;
import bo.app.o1_2;
import bo.app.p1_2;

import com.appboy.Appboy;
import com.appboy.IAppboyEndpointProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileTracker;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.NewspaperViewNavigationPanel;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.pageslider.PageSliderModel;
import com.evsanor.pressreader.android.pageslider.PageSliderPageView;
import com.evsanor.pressreader.android.publications.model.FeaturedContentHotSpotResponse;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;
import com.evsanor.pressreader.android.view.ParallaxOverScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Callback shared by many call sites; {@link #kind} selects what each callback does with {@link #target}.
 */
public final class ResultRouter implements
    nn.e, io.reactivex.functions.Function, h7.e, h7.c_2, IAppboyEndpointProvider, nn.i_2, v8.b_2,
    nn.c_2, nn.b_2, jn.k_2, ConfirmationDialog.Listener, nn.g_2, OrderHelper.PurchaseListener,
    ScrollObserver.Listener, nn.f_2, StateCallback, jn.n_2 {

    /**
     * The meaning of kind depends on which interface method runs, so the same number can mean
     * different things. For example, 6 in apply builds a settings action, while 6 in f saves
     * catalog items. The cast of target in each branch must match the value passed at
     * construction, or a ClassCastException is thrown when the callback fires.
     */
    public final int kind;
    public final Object target;

    public ResultRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The emitter is stored on the render task so the task can signal its subscriber later.
     */
    @Override
    public void c(jn.j_2 emitter) {
        ((BaseRenderView.RenderTask) this.target).emitter = emitter;
    }

    @Override
    public Object apply(Object it) throws IOException {
        switch (this.kind) {
            case 0: {
                ProfileManager profileManager = (ProfileManager) this.target;
                CustomProfile profile = (CustomProfile) it;
                return profileManager.loadProfile(profile.id, profile.version, profileManager.profileStore).F();
            }
            case 1: {
                ActivationSession activationSession = (ActivationSession) this.target;
                TextFlag predicate = (TextFlag) it;
                Service publicationById = activationSession.serviceRepository.findById(predicate.text);
                // The predicate is disabled only when the service is found. It is returned either
                // way, so callers get the same object back.
                if (publicationById != null) {
                    publicationById.setCredentials(activationSession.credentials);
                    publicationById.activated = true;
                    predicate.enabled = false;
                }
                return predicate;
            }
            case 2: {
                String id = (String) this.target;
                JsonElement element = (JsonElement) it;
                String newUrl;
                try {
                    // The result is "<url>/<id>". For example, url "base" and id "42" give
                    // "base/42". If "url" is missing or the element is not an object, the error is
                    // logged and an empty string is returned.
                    newUrl = String.format("%s/%s", element.getAsJsonObject().get("url").getAsString(), id);
                } catch (Exception e) {
                    ot.a_2.a(e);
                    newUrl = "";
                }
                return newUrl;
            }
            case 3: {
                Uri.Builder uriBuilder = (Uri.Builder) this.target;
                JsonElement jsonElement = (JsonElement) it;
                // A response that is not an array leaves the builder as it was and builds it
                // unchanged.
                if (jsonElement.isJsonArray()) {
                    for (JsonElement element : jsonElement.getAsJsonArray()) {
                        JsonObject jsonObject = element.getAsJsonObject();
                        // The first Publication entry ends the loop. Its cid goes into an order
                        // path, and any filters already appended stay in the query.
                        if (Intrinsics.areEqual("Publication", jsonObject.get("itemType").getAsString())) {
                            uriBuilder.path("order");
                            uriBuilder.appendQueryParameter("cid", jsonObject.getAsJsonObject("item").get("cid").getAsString());
                            return uriBuilder.build();
                        }
                        String rootName = jsonObject.getAsJsonObject("root").get("name").getAsString();
                        if (rootName != null) {
                            switch (rootName) {
                                case "Countries": {
                                    JsonElement isoElement = jsonObject.getAsJsonObject("item").get("iso");
                                    // A country item with a JSON null iso is sent by name as
                                    // "region" instead of "country".
                                    if (isoElement.isJsonNull()) {
                                        uriBuilder.appendQueryParameter("region", jsonObject.getAsJsonObject("item").get("name").getAsString());
                                    } else {
                                        uriBuilder.appendQueryParameter("country", isoElement.getAsString());
                                    }
                                    break;
                                }
                                case "Languages":
                                    uriBuilder.appendQueryParameter("language", jsonObject.getAsJsonObject("item").get("iso").getAsString());
                                    break;
                                case "BaseContentCatalog":
                                    uriBuilder.appendQueryParameter("category", jsonObject.getAsJsonObject("item").get("name").getAsString());
                                    break;
                                case "PublicationTypes":
                                    // Any publication type name other than "Newspapers" is sent as
                                    // "Magazines".
                                    if (Intrinsics.areEqual("Newspapers", jsonObject.getAsJsonObject("item").get("name").getAsString())) {
                                        uriBuilder.appendQueryParameter("type", "Newspapers");
                                    } else {
                                        uriBuilder.appendQueryParameter("type", "Magazines");
                                    }
                                    break;
                                // Unknown root names add no query parameter.
                                default:
                                    break;
                            }
                        }
                    }
                }
                return uriBuilder.build();
            }
            case 4: {
                FeaturedContentStore featuredContentStore = (FeaturedContentStore) this.target;
                String json = (String) it;
                return (FeaturedContentHotSpotResponse) featuredContentStore.hotSpotResponseType.fromJson(json);
            }
            case 5: {
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.target;
                List list = (List) it;
                List sorted;
                // The defaultSortOnly configuration overrides the view model's sortType.
                // sortedWith returns a new list and leaves the input order unchanged.
                if (ServiceLocator.getInstance().getAppConfiguration().catalog.defaultSortOnly) {
                    sorted = CollectionsKt.sortedWith(list, new NewspaperComparators.DefaultComparator());
                } else {
                    AppConfiguration.SortType sortType = publicationViewModel.sortType;
                    switch (sortType) {
                        case Default:
                            sorted = CollectionsKt.sortedWith(list, new NewspaperComparators.DefaultComparator());
                            break;
                        case Date:
                            sorted = CollectionsKt.sortedWith(list, new NewspaperComparators.DateComparator());
                            break;
                        default: {
                            NewspaperComparators.CustomOrderComparator customOrder = new NewspaperComparators.CustomOrderComparator();
                            NewspaperComparators.DefaultComparator byDefault = new NewspaperComparators.DefaultComparator();
                            sorted = CollectionsKt.sortedWith(list, new no.a_2<>(customOrder, byDefault));
                            break;
                        }
                    }
                }
                return sorted;
            }
            case 6: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Boolean booksAvailable = (Boolean) it;
                ContentRunnable action = new ContentRunnable(settingsViewModel, booksAvailable, 2);
                return new sn.g_2(action);
            }
            case 7: {
                ArticleListPlayer articleListPlayer = (ArticleListPlayer) this.target;
                List list2 = (List) it;
                return articleListPlayer.buildArticles(list2);
            }
            case 8: {
                AccessProvider accessProvider = (AccessProvider) this.target;
                List list3 = (List) it;
                accessProvider.update(list3);
                return list3;
            }
            case 9: {
                JsonArray jsonArray = (JsonArray) this.target;
                List list4 = (List) it;
                // With an empty array, the list is returned untouched and no display options are
                // changed.
                if (jsonArray.size() > 0) {
                    HashMap hashMap = new HashMap<>(jsonArray.size());
                    for (JsonElement item : jsonArray) {
                        try {
                            // Articles are keyed by their "Id" string. An item that fails to parse
                            // is logged and skipped. A duplicate Id keeps the last parsed article.
                            hashMap.put(item.getAsJsonObject().get("Id").getAsString(), ArticleParser.parse(item.getAsJsonObject()));
                        } catch (Exception e) {
                            ot.a_2.a(e);
                        }
                    }
                    for (ArticleItem articleItem : (List<ArticleItem>) list4) {
                        if (articleItem instanceof PreviewSingleItem) {
                            PreviewSingleItem previewSingleItem = (PreviewSingleItem) articleItem;
                            Article previewArticle = previewSingleItem.article;
                            if (previewArticle.relatedArticles != null) {
                                // Related articles are matched by feed issue id. They are added
                                // only when the preview article already has a non-null
                                // relatedArticles list.
                                for (FeedIssue feedIssue : (ArrayList<FeedIssue>) previewArticle.feedIssues) {
                                    if (hashMap.containsKey(feedIssue.issueId)) {
                                        Article article = (Article) hashMap.get(feedIssue.issueId);
                                        if (article != null) {
                                            article.setFeedSection(feedIssue.feedSection);
                                            previewSingleItem.article.relatedArticles.add(article);
                                        }
                                    }
                                }
                            }
                            // Display options are replaced on every preview item once the array is
                            // non-empty, even if no related article matched.
                            previewSingleItem.displayOptions = new PreviewSingleItem.DisplayOptions(false, false, false, false, true, true, true);
                        }
                    }
                }
                return list4;
            }
            case 10: {
                LatestNewsFeed latestNewsFeed = (LatestNewsFeed) this.target;
                JsonElement jsonElement = (JsonElement) it;
                JsonObject root = jsonElement.getAsJsonObject();
                // A root without "items" falls through to the IOException result below.
                if (root.has("items")) {
                    // When "items" is present, "meta" must also be present, or
                    // get(...).getAsJsonObject throws. The token is kept unchanged when lastToken
                    // is missing or JSON null.
                    JsonObject meta = root.get("meta").getAsJsonObject();
                    if (meta.has("lastToken") && !meta.get("lastToken").isJsonNull()) {
                        latestNewsFeed.token = meta.get("lastToken").getAsString();
                    }
                    JsonElement items = root.get("items");
                    if (items.isJsonNull()) {
                        return latestNewsFeed.loadPlaceholder();
                    }
                    if (items.isJsonArray()) {
                        JsonArray asJsonArray = items.getAsJsonArray();
                        // A JSON null or an empty items array both give the placeholder instead of
                        // an empty result.
                        return asJsonArray.size() == 0 ? latestNewsFeed.loadPlaceholder() : latestNewsFeed.parseItems(asJsonArray, new java.util.HashMap<>()).F();
                    }
                }
                // This error is also reached when items is present but is neither null nor an
                // array.
                return jn.o_2.h(new IOException("Something went wrong"));
            }
            case 11: {
                // Waits before the next attempt until the retry limit is reached, then passes the error on.
                RetryWithDelay retry = (RetryWithDelay) this.target;
                Throwable throwable = (Throwable) it;
                jn.i_2<Long> next;
                // The counter is incremented before the comparison and is never reset here, so it
                // counts errors across the whole life of this RetryWithDelay. With maxRetries 3,
                // errors one and two schedule a retry after delayMillis, and error three is passed
                // on.
                if (++retry.retryCount < retry.maxRetries) {
                    long delay = retry.delayMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    io.reactivex.Scheduler scheduler = go.a_2.b;
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // A negative delay is clamped to zero, so the retry fires at once instead of
                    // failing.
                    next = new tn.h0_2(Math.max(0L, delay), scheduler);
                } else {
                    Objects.requireNonNull(throwable, "throwable is null");
                    pn.a_2.k_2 errorSupplier = new pn.a_2.k_2<>(throwable);
                    next = new tn.j_2<>(errorSupplier);
                }
                return next;
            }
            case 12: {
                SearchAdapter.Callback callback = (SearchAdapter.Callback) this.target;
                List list5 = (List) it;
                SearchState searchState = callback.adapter.state;
                searchState.value.sources = list5;
                return searchState;
            }
            default: {
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                IssueAccessStatus issueAccessStatus = (IssueAccessStatus) it;
                jn.u_2 result;
                // When there are no issue ids, the status is emitted directly without a repository
                // call.
                if (!((ArrayList) issueAccessStatus.getIssueIds()).isEmpty()) {
                    IssueAccessRepository repository = orderDetailsFragment.issueAccessRepository;
                    List<String> issueIds = issueAccessStatus.getIssueIds();
                    jn.u_2 loaded = repository.loadIssues(issueIds);
                    xn.q mapped = new xn.q<>(loaded, ResponseTransformer.KEY_SET);
                    TaskDispatcher dispatcher = new TaskDispatcher(issueAccessStatus, 14);
                    result = new xn.q<>(mapped, dispatcher);
                } else {
                    result = jn.u_2.s(issueAccessStatus);
                }
                return result;
            }
        }
    }

    @Override
    public Uri getApiEndpoint(Uri uri) {
        return Appboy.a((String) this.target, uri);
    }

    @Override
    public Object f(Object t1, Object t2) {
        switch (this.kind) {
            // Items from the second argument are saved, but the first argument is what continues
            // downstream.
            case 6: {
                CatalogUpdater catalogUpdater = (CatalogUpdater) this.target;
                List list = (List) t1;
                catalogUpdater.saveItems((List) t2);
                return list;
            }
            default: {
                SearchState searchState = (SearchState) this.target;
                List list = (List) t1;
                List fallback = (List) t2;
                searchState.value.recommendations = list;
                // A null or empty primary list is replaced by the fallback list. The fallback
                // itself may also be null or empty.
                if (list == null || list.isEmpty()) {
                    searchState.value.recommendations = fallback;
                }
                return searchState;
            }
        }
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3) {
        CachingProvider cachingProvider = (CachingProvider) this.target;
        JsonArray jsonArray = (JsonArray) obj;
        Integer num = (Integer) obj2;
        Integer num2 = (Integer) obj3;
        cachingProvider.onCacheUpdated(jsonArray, num, num2);
        return Unit.INSTANCE;
    }

    @Override
    public void l(h7.g_2 task) {
        switch (this.kind) {
            case 1:
                o1_2.a((o1_2) this.target, task);
                return;
            default:
                ((ra.h0_2.a_2) this.target).a();
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment) this.target;
                Throwable error = (Throwable) obj;
                // Duration 0 is Toast.LENGTH_SHORT. The message may be null if the error has no
                // message.
                Toast.makeText(accountFragment.getContext(), error.getMessage(), 0).show();
                return;
            }
            case 1: {
                AccountRefresher accountRefresher = (AccountRefresher) this.target;
                ServicesUpdatedEvent event = (ServicesUpdatedEvent) obj;
                accountRefresher.refresh();
                return;
            }
            case 2: {
                GiftedIssueCampaignFragment giftedIssueCampaignFragment = (GiftedIssueCampaignFragment) this.target;
                // The session is stored on the fragment before its key id is read, so later code
                // in this branch can rely on giftedIssueCampaignFragment.session.
                String campaignId = (giftedIssueCampaignFragment.session = (GiftCampaign) obj).key.id;
                CampaignHelper helper = null;
                if (CampaignHelperProvider.providers.containsKey(campaignId)) {
                    helper = CampaignHelperProvider.providers.get(campaignId).create();
                }
                giftedIssueCampaignFragment.helper = helper;
                if (helper != null) {
                    giftedIssueCampaignFragment.rootView.post(new u0_2(giftedIssueCampaignFragment, 5));
                } else {
                    giftedIssueCampaignFragment.progressView.setVisibility(8);
                    Toast.makeText(giftedIssueCampaignFragment.getActivity(), com.evsanor.pdi.android.hc.R.string.error_connection, 0).show();
                    giftedIssueCampaignFragment.loadUserData();
                }
                // CampaignUserData.load is subscribed here and again below when a background image
                // is set, so that case starts two loads.
                giftedIssueCampaignFragment.subscriptions.b(CampaignUserData.load().m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(new SwitchCallback(giftedIssueCampaignFragment, 30)));
                GiftCampaign campaign = giftedIssueCampaignFragment.session;
                // The default is opaque black, 0xFF000000.
                int backgroundColor = -16777216;
                if (!TextUtils.isEmpty(campaign.backgroundColor)) {
                    // Any alpha in the configured color is replaced with fully opaque. For
                    // example, "#80336699" becomes 0xFF336699. An invalid string makes
                    // Color.parseColor throw.
                    backgroundColor = 0xff000000 | Color.parseColor(campaign.backgroundColor);
                }
                giftedIssueCampaignFragment.rootView.setBackgroundColor(backgroundColor);
                // The shadow fades from the same RGB at zero alpha to the opaque color. For
                // example, 0xFF336699 gives a gradient from 0x00336699 to 0xFF336699.
                giftedIssueCampaignFragment.shadowView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xffffff & backgroundColor, backgroundColor}));
                if (TextUtils.isEmpty(campaign.backgroundImageUrl)) {
                    giftedIssueCampaignFragment.backgroundImage.setVisibility(8);
                } else {
                    giftedIssueCampaignFragment.backgroundImage.setVisibility(0);
                    giftedIssueCampaignFragment.subscriptions.b(CampaignUserData.load().m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).n(new CallbackRouter(giftedIssueCampaignFragment, campaign, 3)));
                }
                giftedIssueCampaignFragment.customText1.setTextColor(campaign.textColor);
                giftedIssueCampaignFragment.customText2.setTextColor(campaign.textColor);
                giftedIssueCampaignFragment.disclaimerText.setTextColor(campaign.textColor);
                giftedIssueCampaignFragment.customText1.setText(campaign.headline);
                if (!TextUtils.isEmpty(campaign.description)) {
                    giftedIssueCampaignFragment.customText2.setText(campaign.description);
                } else {
                    giftedIssueCampaignFragment.customText2.setVisibility(8);
                }
                // The open button is visible only when status equals 40. Visibility value 0 is
                // View.VISIBLE.
                giftedIssueCampaignFragment.button.setVisibility(campaign.status == 40 ? 0 : 8);
                giftedIssueCampaignFragment.button.setBackgroundColor(TextUtils.isEmpty(campaign.buttonColor) ? giftedIssueCampaignFragment.getResources().getColor(com.evsanor.pdi.android.hc.R.color.pressreader_main_green) : Color.parseColor(campaign.buttonColor));
                // The dialog needs an attached activity. It appears when status is not 40, or when
                // status is 40 but issuesLeft is zero.
                if (giftedIssueCampaignFragment.getActivity() != null && (campaign.status != 40 || campaign.issuesLeft == 0)) {
                    androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(giftedIssueCampaignFragment.getActivity());
                    dialogBuilder.j(com.evsanor.pdi.android.hc.R.string.campaign_all_issues_claimed);
                    dialogBuilder.c(com.evsanor.pdi.android.hc.R.string.campaign_all_issues_claimed_description);
                    dialogBuilder.g(com.evsanor.pdi.android.hc.R.string.close, new DialogClickListener(giftedIssueCampaignFragment, 0));
                    // The extra dialog button is added only when the hotspots feature is on.
                    if (ServiceLocator.getInstance().getAppConfiguration().features.hotspotsEnabled) {
                        dialogBuilder.d(com.evsanor.pdi.android.hc.R.string.hotspots, new DialogActionListener(giftedIssueCampaignFragment, 2));
                    }
                    dialogBuilder.l();
                }
                return;
            }
            case 3: {
                Reachability reachability = (Reachability) this.target;
                Boolean bool = (Boolean) obj;
                // The Boolean value is ignored. Networks are rechecked only when at least one
                // active network exists.
                if (reachability.monitor.activeNetworks.get().length != 0) {
                    Reachability.onNetworksChanged(reachability);
                }
                return;
            }
            case 4: {
                AdsRepository adsRepository = (AdsRepository) this.target;
                Map map2 = (Map) obj;
                adsRepository.adConfigStore.update(map2);
                return;
            }
            case 5: {
                Article article = (Article) this.target;
                ProfileTracker profileTracker = (ProfileTracker) obj;
                SourceType sourceType = article.sourceType;
                String uniqueId = article.getUniqueId();
                profileTracker.track("article.detailed", sourceType, new Pair<>("{articleId}", uniqueId));
                return;
            }
            case 6: {
                SubscriptionListViewModel subscriptionListViewModel = (SubscriptionListViewModel) this.target;
                Throwable th = (Throwable) obj;
                androidx.lifecycle.g0_2<Resource<List<SubscriptionRecord>>> subscriptions = subscriptionListViewModel.subscriptions;
                subscriptions.l(m8.d_2.C1(th, subscriptionListViewModel.resources));
                return;
            }
            case 7: {
                ConfigValueHolder configValueHolder = (ConfigValueHolder) this.target;
                configValueHolder.currentValue = (String) obj;
                return;
            }
            case 8: {
                DownloadService downloadService = (DownloadService) this.target;
                DownloadQueue.Change change = (DownloadQueue.Change) obj;
                // The contents of the change are ignored. Any queue change restarts downloading
                // for all items.
                downloadService.startDownloading(DownloadService.DownloadRequest.forAllItems(), false);
                return;
            }
            case 9: {
                String id = (String) this.target;
                Article article2 = (Article) obj;
                ArticleApi.cache.add(new ArticleApi.ArticleKey(id, article2));
                return;
            }
            case 10: {
                Service service = (Service) this.target;
                UserProfile userProfile = (UserProfile) obj;
                // The database is written only when first name, last name or email differs. Null
                // values compare equal to null.
                if (!Intrinsics.areEqual(service.firstName, userProfile.firstName) || !Intrinsics.areEqual(service.lastName, userProfile.lastName) || !Intrinsics.areEqual(service.email, userProfile.email)) {
                    service.email = userProfile.email;
                    service.firstName = userProfile.firstName;
                    service.lastName = userProfile.lastName;
                    LocalDatabase.updateService(service);
                }
                return;
            }
            case 11: {
                ServiceDataCache serviceDataCache = (ServiceDataCache) this.target;
                ServiceRemovedEvent event = (ServiceRemovedEvent) obj;
                // Observers receive Cleared before the reload starts, so stale data for the
                // removed service is dropped first.
                serviceDataCache.subjectFor(event.serviceId).c(new Resource.Cleared<>());
                serviceDataCache.reload(event.serviceId);
                return;
            }
            case 12: {
                ServicesListModel servicesListModel = (ServicesListModel) this.target;
                ServiceEvent event = (ServiceEvent) obj;
                servicesListModel.reload();
                return;
            }
            case 13: {
                ArticleViewModel articleViewModel = (ArticleViewModel) this.target;
                List list = (List) obj;
                // The loaded list is ignored; only the loading flag is cleared so another page can
                // be requested.
                articleViewModel.loadingMore = false;
                return;
            }
            case 14: {
                FlowFragment flowFragment = (FlowFragment) this.target;
                FlowDataSource.Update update = (FlowDataSource.Update) obj;
                RecyclerView recyclerView = flowFragment.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 15:
                NewspaperViewNavigationPanel.handleResource((NewspaperViewNavigationPanel) this.target, (Resource) obj);
                return;
            case 16: {
                CampaignViewModel campaignViewModel = (CampaignViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                androidx.lifecycle.g0_2<Resource<CampaignDetails>> campaignDetails = campaignViewModel.campaignDetails;
                campaignDetails.l(m8.d_2.C1(th2, campaignViewModel.resources));
                return;
            }
            case 17: {
                NewspaperDownloadProgress newspaperDownloadProgress = (NewspaperDownloadProgress) this.target;
                MyLibraryGroup group = (MyLibraryGroup) obj;
                newspaperDownloadProgress.setMylibraryGroup(group);
                return;
            }
            case 18:
                KyMWebViewerLayout.onCacheReadError((KyMWebViewerLayout) this.target, (Throwable) obj);
                return;
            case 19: {
                HubViewModel hubViewModel = (HubViewModel) this.target;
                HubEvent event = (HubEvent) obj;
                hubViewModel.reload();
                return;
            }
            case 20: {
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Resource resource = (Resource) obj;
                homeViewModel.refresh();
                return;
            }
            case 21:
                ((ho.a_2) this.target).c((List) obj);
                return;
            case 22:
                PageSliderPageView.onPageUpdate((PageSliderPageView) this.target, (PageSliderModel.PageUpdate) obj);
                return;
            case 23: {
                IssuePurchaseFragment issuePurchaseFragment = (IssuePurchaseFragment) this.target;
                ServiceEvent event = (ServiceEvent) obj;
                GetIssuesResponse getIssuesResponse = issuePurchaseFragment.issuesResponse;
                if (getIssuesResponse != null) {
                    // The new service is stored only when a response has already been loaded.
                    getIssuesResponse.service = event.service;
                }
                return;
            }
            case 24: {
                CurrentIssue currentIssue = (CurrentIssue) this.target;
                Resource resource2 = (Resource) obj;
                ((ho.a_2) currentIssue.updates).c(resource2);
                return;
            }
            case 25: {
                NewspaperCatalog newspaperCatalog = (NewspaperCatalog) this.target;
                AccountChangedEvent accountChangedEvent = (AccountChangedEvent) obj;
                // Favorites are removed before the event is posted, so subscribers see the pruned
                // catalog.
                newspaperCatalog.removeNewspapers(FavoritesFilterPredicate.INSTANCE);
                EventBus.instance.post(new FavoritesChangedEvent());
                return;
            }
            case 26: {
                LatestIssuesRepository latestIssuesRepository = (LatestIssuesRepository) this.target;
                app.events.ServiceChangedEvent event = (app.events.ServiceChangedEvent) obj;
                latestIssuesRepository.pruneUnavailableServices();
                return;
            }
            case 27: {
                Function1 completion = (Function1) this.target;
                Throwable th3 = (Throwable) obj;
                // Any error is reported to the completion as false.
                completion.invoke(Boolean.FALSE);
                return;
            }
            case 28: {
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.target;
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
                OrderHelper.OrderState orderState = publicationViewModel.currentRequest;
                // The subscription info is attached only when a request is in progress. The
                // downloaded flag is set to true either way.
                if (orderState != null) {
                    orderState.subscriptionInfo = subscriptionInfo;
                }
                publicationViewModel.isEditionDownloaded.postValue(Boolean.TRUE);
                return;
            }
            default: {
                // The callback runs at most once. The reference is cleared after the first
                // complete resource, so later complete resources find null and skip the call.
                Ref.ObjectRef onCompleteCallback = (Ref.ObjectRef) this.target;
                Resource resource3 = (Resource) obj;
                if (ResourceUtils.isComplete(resource3)) {
                    Function0 callback = (Function0) onCompleteCallback.element;
                    if (callback != null) {
                        callback.invoke();
                    }
                    onCompleteCallback.element = null;
                }
                return;
            }
        }
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        SubscriptionPlansViewModel subscriptionPlansViewModel = (SubscriptionPlansViewModel) this.target;
        List subscriptionPlans = (List) obj;
        SparseArray registrationFieldData = (SparseArray) obj2;
        Map loadedSkuDetails = (Map) obj3;
        PremiumInfo premiumInfo = (PremiumInfo) obj4;
        // The SKU details are written into the billing state before the plans state is built, so
        // the new state holds that same updated billing state.
        subscriptionPlansViewModel.getBillingState().setSkuDetails(loadedSkuDetails);
        return new SubscriptionPlansState(subscriptionPlans, registrationFieldData, subscriptionPlansViewModel.getBillingState(), premiumInfo);
    }

    @Override
    public void onDismiss() {
        Activity activity = (Main) this.target;
        // Dismissing the dialog finishes the whole activity.
        activity.finish();
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                h4_2.a((p1_2) this.target, (Void) obj);
                return;
            default: {
                InAppUpdateHelper updateHelper = (InAppUpdateHelper) this.target;
                m8.a_2 updateInfo = (m8.a_2) obj;
                int updateType = updateHelper.updateType;
                // Update type 0 completes the update only when b equals 11. Type 1 starts an
                // update only when a equals 3. Other combinations do nothing.
                if (updateType != 0) {
                    if (updateType == 1 && updateInfo.a == 3) {
                        updateHelper.startUpdate(updateInfo, 1);
                    }
                } else if (updateInfo.b == 11) {
                    updateHelper.completeUpdate();
                }
                return;
            }
        }
    }

    @Override
    public void onResult(boolean z) {
        switch (this.kind) {
            case 12: {
                IssuePurchaseFragment issuePurchaseFragment = (IssuePurchaseFragment) this.target;
                // A false result leaves the fragment open and posts nothing.
                if (z) {
                    ot.a_2.a_3 logger = ot.a_2.a;
                    StringBuilder builder = androidx.activity.result.c_2.e(logger, "Payment", "item purchased: ");
                    GetIssuesResponse getIssuesResponse = issuePurchaseFragment.issuesResponse;
                    // Without a loaded response, the log line reads "null null" and the pending
                    // issue is posted with null service and cid.
                    StringBuilder builder2 = builder.append(getIssuesResponse != null ? getIssuesResponse.getTitle() : null).append(' ');
                    GetIssuesResponse getIssuesResponse2 = issuePurchaseFragment.issuesResponse;
                    logger.a(builder2.append(getIssuesResponse2 != null ? getIssuesResponse2.getIssueDate() : null).toString());
                    GetIssuesResponse getIssuesResponse3 = issuePurchaseFragment.issuesResponse;
                    EventBus.instance.post(new OrderHelper.PendingIssue(getIssuesResponse3 != null ? getIssuesResponse3.service : null, getIssuesResponse3 != null ? getIssuesResponse3.getCid() : null));
                    GetIssuesResponse getIssuesResponse4 = issuePurchaseFragment.issuesResponse;
                    // The issue is opened before the fragment finishes with -1, which is
                    // Activity.RESULT_OK.
                    if (getIssuesResponse4 != null && getIssuesResponse4.openAfterPurchase) {
                        BaseActivity baseActivity = (BaseActivity) issuePurchaseFragment.getActivity();
                        GetIssuesResponse getIssuesResponse5 = issuePurchaseFragment.issuesResponse;
                        String cid = getIssuesResponse5 != null ? getIssuesResponse5.getCid() : null;
                        GetIssuesResponse getIssuesResponse6 = issuePurchaseFragment.issuesResponse;
                        IssueOpener.open(baseActivity, cid, getIssuesResponse6 != null ? getIssuesResponse6.getIssueDate() : null);
                    }
                    issuePurchaseFragment.finishWithResult(-1, null);
                }
                return;
            }
            default: {
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                // The paywall button is hidden (8 is View.GONE) and comments are reloaded only on
                // a true result.
                if (z) {
                    articleDetailsView.paywallButton.setVisibility(8);
                    articleDetailsView.loadComments(true);
                }
                return;
            }
        }
    }

    /**
     * Emits the subscription info of the target service, if there is one, and then completes.
     */
    public void emit(jn.m_2 emitter) {
        // Each terminal signal first swaps the emitter state to DISPOSED with getAndSet, so only
        // one signal can ever reach the downstream observer. When a status is found, onSuccess
        // runs and the completion block below finds DISPOSED and does nothing. When the loader
        // returns null, the observer only gets onComplete.
        SubscriptionInfo loadStatus = SubscriptionStatusLoader.loadStatus((Service) this.target);
        if (loadStatus != null) {
            un.c_2.a_2 maybeEmitter = (un.c_2.a_2) emitter;
            Object current = maybeEmitter.get();
            io.reactivex.internal.disposables.DisposableHelper disposed = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
            if (current != disposed) {
                io.reactivex.disposables.Disposable andSet = (io.reactivex.disposables.Disposable) maybeEmitter.getAndSet(disposed);
                if (andSet != disposed) {
                    try {
                        maybeEmitter.a.onSuccess(loadStatus);
                    } finally {
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                }
            }
        }
        un.c_2.a_2 completingEmitter = (un.c_2.a_2) emitter;
        Object current2 = completingEmitter.get();
        io.reactivex.internal.disposables.DisposableHelper disposed2 = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
        // After a success this check fails, because the state is already DISPOSED. So completion
        // is delivered only for the empty case, or if the downstream observer has not disposed
        // yet.
        if (current2 != disposed2) {
            io.reactivex.disposables.Disposable andSet2 = (io.reactivex.disposables.Disposable) completingEmitter.getAndSet(disposed2);
            if (andSet2 != disposed2) {
                try {
                    completingEmitter.a.onComplete();
                } finally {
                    if (andSet2 != null) {
                        andSet2.dispose();
                    }
                }
            }
        }
    }

    @Override
    public void m(Object t1, Object t2) {
        ParamsLoader paramsLoader = (ParamsLoader) this.target;
        Map map = (Map) t1;
        Throwable th = (Throwable) t2;
        // A null or empty map leaves loaded unchanged, and the store is not updated.
        if (map != null && !map.isEmpty()) {
            paramsLoader.loaded = true;
            paramsLoader.paramsStore.update(map);
        }
        // The error is logged independently of the map, so both branches may run for one call.
        if (th != null) {
            ot.a_2.a_3 logger = ot.a_2.a;
            logger.o("RCU FAILED");
            logger.d(th);
        }
    }

    @Override
    public void onStateChanged(int state) {
        ParallaxOverScrollView overScrollView = (ParallaxOverScrollView) this.target;
        // Only states 4 and 5 are handled; other states are ignored. The listener is cast to
        // ArticleDetailsView.ScrollListener, so any other listener type throws.
        if (state == 4) {
            ParallaxOverScrollView.OverScrollListener listener = overScrollView.listener;
            if (listener != null) {
                ArticleDetailsView.EdgeListener edgeListener = ((ArticleDetailsView.ScrollListener) listener).articleDetailsView.edgeListener;
                if (edgeListener != null) {
                    edgeListener.onEdgeReached();
                }
            }
        } else if (state == 5) {
            ParallaxOverScrollView.OverScrollListener listener = overScrollView.listener;
            if (listener != null) {
                ((ArticleDetailsView.ScrollListener) listener).articleDetailsView.onOverScrollEnd();
            }
        }
    }

    @Override
    public boolean j(Object obj) {
        switch (this.kind) {
            case 4: {
                Function1 predicate = (Function1) this.target;
                ServicesUpdatedEvent event = (ServicesUpdatedEvent) obj;
                // The predicate must return a non-null Boolean; unboxing a null result throws.
                return (Boolean) predicate.invoke(event);
            }
            default: {
                DownloadStatusViewModel downloadStatusViewModel = (DownloadStatusViewModel) this.target;
                DownloadItemEvent event = (DownloadItemEvent) obj;
                // Book and document items compare cid only. Other items need both an equal cid and
                // an equal issue date, and two null dates count as equal.
                DownloadItem item = event.item;
                // Items without an issue date are matched by cid alone.
                return !(item instanceof BookDownloadItem) && !(item instanceof DocumentDownloadItem)
                        ? Intrinsics.areEqual(item.getCid(), downloadStatusViewModel.item.getCid()) && Intrinsics.areEqual(event.item.getIssueDate(), downloadStatusViewModel.item.getIssueDate())
                        : Intrinsics.areEqual(item.getCid(), downloadStatusViewModel.item.getCid());
            }
        }
    }
}
