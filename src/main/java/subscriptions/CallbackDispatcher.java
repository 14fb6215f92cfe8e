/*
 * Packs many small reactive callbacks into one class: the constructor stores two captured values
 * and an integer kind, and accept and apply each switch on that kind, cast target, argument and
 * the emitted object to the types that branch expects, and act on them. The same kind number
 * selects different work in the two methods, so an instance must be built with the kind and value
 * order that match the method its stream calls. Several branches write to a live state holder only
 * while it still equals a value captured at creation.
 */
package subscriptions;

import android.app.Activity;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account3.AccountMigrationContext;
import app.account3.AccountSettingsMigration;

import app.books.BookPublication;

import app.catalog.Newspaper;

import app.catalog2.FeaturedContentStore;
import app.catalog2.PublicationFilterSearchModel;
import app.catalog2.PublicationSearchModel;
import app.catalog2.PublicationsLoader;
import app.catalog2.PublicationsSearchFragment;

import app.catalog3.ImageUrls;

import app.combiners.ResultCombiner;

import com.evsanor.pressreader.android.core.layout.ArticleSource;
import model.Attachment;

import app.core.ServiceLocator;

import app.download.ArticleHolderBase;

import app.issue.Article;
import app.issue.IssuePage;
import app.issue.LoadRequest;

import app.library.MyLibraryBookResolver;

import app.model.NetworkUtils;
import app.model.OrderHelper;
import app.model.Resource;

import orders.OrderDetailsFragment;
import orders.OrderModel;

import app.results.EmptyResult;

import app.share.ArticleSharing;

import app.registration.SignInFragment;

import app.tracking.Tracker;

import app.trial.TrialEligibilityHandler;

import app.ui.DialogUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;

import home.flow.HomeFlowAdapter;

import galvevex.home.HomeFragment;

import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.catalog.SearchItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CallbackDispatcher implements Consumer, Function {
    /**
     * Any kind without its own case, including negatives, falls to the default branch, so every
     * kind above 11 in accept and above 2 in apply shares one handler.
     */
    public final int kind;
    /**
     * Both captured values are cast per branch, so pairing them with the wrong kind fails with
     * ClassCastException when the callback runs.
     */
    public final Object target;
    public final Object argument;

    public CallbackDispatcher(Object target, Object argument, int number) {
        this.kind = number;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object object) {
        int kind = this.kind;
        // firstMatch and fallback start null and are written only in branch 11, visible is
        // View.VISIBLE (0) for branch 10, and s2 is the empty title used by branch 2.
        Newspaper firstMatch = null;
        Object fallback = null;
        int visible = 0;
        String s2 = "";
        switch (kind) {
            case 0:
                {
                    // The error is converted with the manager's context and handed to
                    // bundlesState.c only when bundlesState.s() equals the captured Resource; for
                    // any other value the error is dropped.
                    Resource resource = (Resource) target;
                    BundleSubscriptionManager bundleSubscriptionManager = (BundleSubscriptionManager) argument;
                    Throwable t4 = (Throwable) object;
                    Intrinsics.checkNotNullParameter(bundleSubscriptionManager, "this$0");
                    if (Intrinsics.areEqual(resource, bundleSubscriptionManager.bundlesState.s())) {
                        ho.a_2<Resource<List<Bundle>>> bundlesState = bundleSubscriptionManager.bundlesState;
                        Intrinsics.checkNotNullExpressionValue(t4, "it");
                        bundlesState.c(DialogUtils.toResource(t4, bundleSubscriptionManager.context));
                    }
                    return;
                }
            case 1:
                {
                    // Stores the emitted sources as the request's results and collects every id
                    // they list into one set before running the completion; a null runnable means
                    // no completion runs.
                    LoadRequest loadRequest = (LoadRequest) target;
                    Runnable runnable = (Runnable) argument;
                    loadRequest.results = (List) object;
                    HashSet set = new HashSet<>();
                    for (ArticleSource source : loadRequest.results) {
                        set.addAll(source.ids);
                    }
                    for (IssuePage page : loadRequest.pages) {
                        set.contains(page.pageNumber);
                    }
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
            case 2:
                {
                    // The share text comes from c_2.c applied to the source title, a blank-line
                    // separator and the emitted string; when getSourceInfo(true) is null the empty
                    // s2 is used as the title. The item is then recorded as recent under the
                    // article's own source type.
                    Article article = (Article) target;
                    Activity activity = (Activity) argument;
                    String s3 = (String) object;
                    String title = article.getSourceInfo(true) != null ? article.getSourceInfo(true).title : s2;
                    ArticleSharing.shareContent(activity, article, article.sourceType, android.support.v4.media.c_2.c(title, "\n\n", s3));
                    ArticleSharing.recordRecentItem(article, article.sourceType);
                    return;
                }
            case 3:
                {
                    // The emitted Boolean is not read; any emission re-binds the sign-in button
                    // found in the captured view, and a null lookup fails the not-null check.
                    SignInFragment signInFragment = (SignInFragment) target;
                    View view = (View) argument;
                    Boolean b = (Boolean) object;
                    int index = SignInFragment.index;
                    Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                    Intrinsics.checkNotNullParameter(view, "$view");
                    View signInButton = view.findViewById(R.id.sign_in_button);
                    Intrinsics.checkNotNullExpressionValue(signInButton, "view.findViewById(R.id.sign_in_button)");
                    signInFragment.bindSignInButton((TextView) signInButton);
                    return;
                }
            case 4:
                {
                    // Ignores the emitted pair and re-binds the holder at the captured adapter's
                    // inline end position, only when the fragment's recycler view exists and
                    // findViewHolderForAdapterPosition finds a holder there; the binding goes
                    // through the fragment's own adapter field, not the captured one.
                    HomeFragment homeFragment = (HomeFragment) target;
                    HomeFlowAdapter homeFlowAdapter = (HomeFlowAdapter) argument;
                    Pair pair = (Pair) object;
                    HomeFragment.Companion companion = HomeFragment.Companion;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    Intrinsics.checkNotNullParameter(homeFlowAdapter, "$adapter");
                    RecyclerView recyclerView = homeFragment.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.ViewHolder h = recyclerView.findViewHolderForAdapterPosition(homeFlowAdapter.getInlineEndIndex());
                        if (h != null) {
                            HomeFlowAdapter adapter = homeFragment.adapter;
                            if (adapter != null) {
                                adapter.bindBlockHolder(homeFlowAdapter.getInlineEndIndex(), (ArticleHolderBase) h);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    // On failure the stored resource is given the throwable's message as its error
                    // (an empty string when the message is null), saved back to the store, and the
                    // same new value is passed to loadCompletion.
                    FeaturedContentStore featuredContentStore = (FeaturedContentStore) target;
                    Function1 loadCompletion = (Function1) argument;
                    Throwable t3 = (Throwable) object;
                    Intrinsics.checkNotNullParameter(featuredContentStore, "this$0");
                    Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
                    Resource<List<FeaturedContent>> featuredContent = featuredContentStore.featuredContent;
                    String message = t3.getMessage();
                    loadCompletion.invoke(featuredContentStore.featuredContent = Resource.withError$default(featuredContent, message == null ? "" : message, false, null, false, 12, null));
                    return;
                }
            case 6:
                {
                    // Marks the results as failed only while resultsLiveData.d() equals the
                    // captured Idle marker; the current value is copied by withError$default with
                    // an empty message, and when it is null the still-null fallback is passed to
                    // l.
                    PublicationSearchModel publicationSearchModel = (PublicationSearchModel) target;
                    Resource.Idle idle = (Resource.Idle) argument;
                    Throwable t2 = (Throwable) object;
                    Intrinsics.checkNotNullParameter(publicationSearchModel, "this$0");
                    if (Intrinsics.areEqual(publicationSearchModel.resultsLiveData.d(), idle)) {
                        g0_2 resultsLiveData = publicationSearchModel.resultsLiveData;
                        Resource current = (Resource) resultsLiveData.d();
                        resultsLiveData.l(current != null ? Resource.withError$default(current, "", true, null, false, 12, null) : fallback);
                    }
                    return;
                }
            case 7:
                {
                    // Success counterpart of branch 6 for the filter search: the result is wrapped
                    // as Resource.Loaded only while the live data equals the captured Idle marker.
                    PublicationFilterSearchModel publicationFilterSearchModel = (PublicationFilterSearchModel) target;
                    Resource.Idle idle = (Resource.Idle) argument;
                    PublicationsSearchResult publicationsSearchResult = (PublicationsSearchResult) object;
                    Intrinsics.checkNotNullParameter(publicationFilterSearchModel, "this$0");
                    if (Intrinsics.areEqual(publicationFilterSearchModel.resultsLiveData.d(), idle)) {
                        g0_2 resultsLiveData = publicationFilterSearchModel.resultsLiveData;
                        Intrinsics.checkNotNullExpressionValue(publicationsSearchResult, "result");
                        resultsLiveData.l(new Resource.Loaded<>(publicationsSearchResult, false));
                    }
                    return;
                }
            case 8:
                {
                    // The response becomes the loaded data of the fragment's results, and that
                    // same Resource is passed to completion, so the field and the callback see one
                    // value.
                    PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) target;
                    Function1 completion = (Function1) argument;
                    List list = (List) object;
                    Intrinsics.checkNotNullParameter(publicationsSearchFragment, "this$0");
                    Intrinsics.checkNotNullParameter(completion, "$completion");
                    Resource<List<SearchItem>> results = publicationsSearchFragment.results;
                    Intrinsics.checkNotNullExpressionValue(list, "response");
                    completion.invoke(publicationsSearchFragment.results = Resource.loaded$default(results, list, false, 2, null));
                    return;
                }
            case 9:
                {
                    // While articlesLiveData.d() equals the captured Idle marker, it gets a
                    // Resource.Error with the localized error_contacting_server text; the
                    // throwable itself is not read.
                    PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) target;
                    Resource.Idle idle = (Resource.Idle) argument;
                    Throwable t = (Throwable) object;
                    Intrinsics.checkNotNullParameter(publicationsSearchFragment, "this$0");
                    if (Intrinsics.areEqual(publicationsSearchFragment.articlesLiveData.d(), idle)) {
                        g0_2<Resource<ArticlesSearchResult>> articlesLiveData = publicationsSearchFragment.articlesLiveData;
                        String string = ServiceLocator.getInstance().context
                                .getString(R.string.error_contacting_server);
                        Intrinsics.checkNotNullExpressionValue(string, "getInstance().context.ge\u2026.error_contacting_server)");
                        articlesLiveData.l(new Resource.Error<>(string, true, null, 12));
                    }
                    return;
                }
            case 10:
                {
                    // The progress view is hidden (8 is View.GONE) in every case, and a null JSON
                    // response adds nothing. Otherwise the attachment joins the list, the list is
                    // shown because its size is now at least one, and a preview is created, added
                    // and loaded from the local uri.
                    AddCommentView addCommentView = (AddCommentView) target;
                    Uri uri = (Uri) argument;
                    JsonObject asJsonObject = (JsonObject) object;
                    addCommentView.uploadProgress.setVisibility(8);
                    if (asJsonObject != null) {
                        Attachment attachment = new Attachment(asJsonObject, uri);
                        addCommentView.attachments.add(attachment);
                        addCommentView.attachmentList.setVisibility(addCommentView.attachments.size() <= 0 ? 8 : visible);
                        ImageView preview = addCommentView.createAttachmentPreview(attachment, addCommentView.attachmentList);
                        addCommentView.addAttachmentView(preview);
                        preview.setImageURI(uri);
                    }
                    return;
                }
            case 11:
                {
                    // The first listed item becomes the order's newspaper, and an empty list makes
                    // it null and skips the rest. The thumbnail URL is looked up for the order's
                    // service, or the default service when that is null, and the issue date is
                    // taken from the newspaper only when settings has none yet.
                    OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) target;
                    NewspaperFilter newspaperFilter = (NewspaperFilter) argument;
                    List list = (List) object;
                    Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(newspaperFilter, "$filter");
                    Intrinsics.checkNotNullParameter(list, "items");
                    Service service = orderDetailsFragment.orderModel.service;
                    Object thumbnailUrl = ImageUrls.getThumbnailUrl(service == null ? orderDetailsFragment.serviceLookup.getDefaultService() : service).f();
                    Intrinsics.checkNotNullExpressionValue(thumbnailUrl, "getThumbnailUrl(service).blockingGet()");
                    orderDetailsFragment.thumbnailUrl = (String) thumbnailUrl;
                    orderDetailsFragment.orderModel.newspaper = list.isEmpty() ? null : (Newspaper) list.get(0);
                    OrderModel orderModel = orderDetailsFragment.orderModel;
                    Newspaper newspaper = orderModel.newspaper;
                    if (newspaper != null) {
                        orderModel.selectedNewspaper = newspaper;
                        if (orderModel.settings.issueDate == null && newspaper.date != null) {
                            orderDetailsFragment.setIssueDateInfo(new IssueDateInfo(newspaper));
                        }
                        // For a multi-issue title the captured filter is reused with issueDate set
                        // to latestDate, and selectedNewspaper becomes the first match, or null
                        // when nothing matches, replacing the value set just above.
                        if (orderDetailsFragment.orderModel.newspaper.isMultiIssue()) {
                            newspaperFilter.issueDate = orderDetailsFragment.orderModel.newspaper.latestDate;
                            List<Newspaper> matches = orderDetailsFragment.filterDatabase.filter(newspaperFilter, null);
                            OrderModel currentModel = orderDetailsFragment.orderModel;
                            if (!matches.isEmpty()) {
                                firstMatch = matches.get(0);
                                fallback = firstMatch;
                            }
                            currentModel.selectedNewspaper = firstMatch;
                        }
                        OrderModel currentModel = orderDetailsFragment.orderModel;
                        // Runs for every non-null newspaper once selectedNewspaper is settled,
                        // with the order's current service, issues and settings.
                        OrderHelper.resolvePreferredService(currentModel.newspaper, currentModel.service, currentModel.issues, currentModel.settings);
                    }
                    return;
                }
            default:
                {
                    // Reads the "issue" string from the emitted JSON object, then gives the page
                    // selector the captured page set, that issue and the current online state, so
                    // the selector is disabled while offline. A non-object element or a missing
                    // "issue" member throws.
                    CreatePageSetContextView createPageSetContextView = (CreatePageSetContextView) target;
                    Set set = (Set) argument;
                    JsonElement element = (JsonElement) object;
                    float scale = CreatePageSetContextView.scale;
                    Objects.requireNonNull(createPageSetContextView);
                    String asString = element.getAsJsonObject().get("issue").getAsString();
                    createPageSetContextView.pageSelector.setSelectedPages(set);
                    createPageSetContextView.pageSelector.setIssue(asString);
                    createPageSetContextView.pageSelector.setEnabled(NetworkUtils.isOnline());
                    return;
                }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0:
                {
                    // Runs the settings migration from the captured string to the context's target
                    // and wraps the result in sn.n_2; a null result throws from requireNonNull
                    // before wrapping.
                    String s = (String) target;
                    AccountMigrationContext accountMigrationContext = (AccountMigrationContext) argument;
                    AccountSettingsMigration accountSettingsMigration = (AccountSettingsMigration) object;
                    Intrinsics.checkNotNullParameter(s, "$fromString");
                    Intrinsics.checkNotNullParameter(accountMigrationContext, "this$0");
                    Intrinsics.checkNotNullParameter(accountSettingsMigration, "it");
                    jn.b_2 migration = accountSettingsMigration.migrate(s, accountMigrationContext.getTarget());
                    Objects.requireNonNull(migration);
                    return new sn.n_2(migration);
                }
            case 1:
                {
                    // The promo code is passed to resolve only when the response is marked
                    // eligible; otherwise null is passed, so an ineligible response never forwards
                    // a code even if it carries one.
                    TrialEligibilityHandler trialEligibilityHandler = (TrialEligibilityHandler) target;
                    Service service = (Service) argument;
                    TrialEligibilityResponse trialEligibilityResponse = (TrialEligibilityResponse) object;
                    Intrinsics.checkNotNullParameter(trialEligibilityHandler, "this$0");
                    Intrinsics.checkNotNullParameter(service, "$service");
                    Intrinsics.checkNotNullParameter(trialEligibilityResponse, "response");
                    return trialEligibilityHandler.resolve(service, trialEligibilityResponse.eligible ? trialEligibilityResponse.promoCode : null);
                }
            case 2:
                {
                    // Ignores the Unit trigger and pairs the book lookup for the captured
                    // publication, called with false, with EmptyResult.INSTANCE in a new xn.q.
                    MyLibraryBookResolver myLibraryBookResolver = (MyLibraryBookResolver) target;
                    BookPublication bookPublication = (BookPublication) argument;
                    Unit unit = (Unit) object;
                    Intrinsics.checkNotNullParameter(myLibraryBookResolver, "this$0");
                    Intrinsics.checkNotNullParameter(bookPublication, "$myLibraryBookItem");
                    Intrinsics.checkNotNullParameter(unit, "it");
                    jn.u_2 book = myLibraryBookResolver.resolveBook(bookPublication.book, false);
                    EmptyResult emptyResult = EmptyResult.INSTANCE;
                    return new xn.q<>(book, emptyResult);
                }
            default:
                {
                    // A true flag yields at once a pair of the captured empty catalogue list and
                    // an empty string. A false flag builds the result from the tracker and the
                    // service's image URL source, joined by ResultCombiner and followed by
                    // E(go.a_2.c).
                    List list = (List) target;
                    PublicationsLoader publicationsLoader = (PublicationsLoader) argument;
                    Boolean b = (Boolean) object;
                    Intrinsics.checkNotNullParameter(list, "$emptyCatalogResponse");
                    Intrinsics.checkNotNullParameter(publicationsLoader, "this$0");
                    Intrinsics.checkNotNullParameter(b, "it");
                    jn.u_2 single;
                    if (b) {
                        single = jn.u_2.s(new ko.Pair<>(list, ""));
                    } else {
                        Tracker tracker = Tracker.INSTANCE;
                        single = jn.u_2.I(new xn.n_2<>(tracker), ImageUrls.getImagesUrl(publicationsLoader.getService()), ResultCombiner.INSTANCE).E(go.a_2.c);
                    }
                    return single;
                }
        }
    }
}
