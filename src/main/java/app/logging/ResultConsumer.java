/*
 * One Consumer implementation serving many unrelated reactive callbacks, with kind choosing which
 * one runs and first and second holding the values captured for it. accept casts first, second and
 * the emitted object to the types its branch expects, so a mismatched kind or value fails with
 * ClassCastException. Branches cover log file setup, user error messages, purchase verification,
 * featured content and search results, publication editions, book paging, article and comment
 * handling, order state, thumbnail rebinding and page thumbnail URLs.
 */
package app.logging;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.g0_2;

import model.ArticleAction;
import app.article.ArticleHolder;
import app.billing.BillingError;
import app.billing.BillingResult;
import app.billing.Failure;
import bus.EventBus;
import app.cache.CacheKey;
import app.callbacks.LoadCompletion;
import app.catalog.SearchItem;
import app.catalog2.FeaturedContentStore;
import app.catalog2.PublicationsSearchFragment;
import app.catalog3.ImageUrls;
import app.catalog3.ReportReasons;
import kotlin.collections.CollectionsKt;
import app.comments.CommentLinkConsumer;
import disposables.DisposableGroup;
import io.reactivex.disposables.Disposable;
import account.ErrorConsumer;
import app.events.ItemUpdatedEvent;
import events.OrdersUpdatedEvent;
import io.reactivex.functions.Consumer;
import app.model.ArticleShareSource;
import app.model.ConnectivityMonitor;
import app.model.ErrorResult;
import app.model.Resource;
import app.model.Result;
import app.holder.SuccessResult;
import app.issue.Article;
import app.library.itemactions.BaseItemAction;
import app.numbers.Numbers;
import observers.ConsumerObserver;
import orders.OrderDetailsFragment;
import orders.OrderDetailsState;
import app.outcome.Outcome;
import app.pages.PagesHolder;
import app.publications2.PublicationViewModel;
import app.publications2.SearchResult;
import app.publications2.SearchViewModel;
import app.publications2.SearchViewModel2;
import app.publications2.ShowNewspapersFallbackAction;
import app.purchase.PurchaseCallback;
import app.purchase.PurchaseViewModel;
import io.reactivex.Single;
import app.reader.PagesPresenter;
import comments.CommentsRepository;
import app.device.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.subjects.ValueSubject;
import logging.Log2;
import app.user.Owner;
import app.ui.DialogUtils;
import app.xml.XmlNode;

import com.android.billingclient.api.Purchase;
import com.appboy.p_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import com.evsanor.pressreader.android.view.PagesView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        Result result;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                FileLogger fileLogger = (FileLogger) this.second;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(fileLogger, "this$0");
                try {
                    // The result of mkdir is ignored, so an already existing logs directory is
                    // simply reused.
                    File logsDir = new File(ConnectivityMonitor.getStorageDir(context), "logs");
                    logsDir.mkdir();
                    // Up to 3 rotating files of 5 MB each, appending to existing ones
                    (fileLogger.fileHandler = new FileHandler(new File(logsDir, "log%g").getAbsolutePath(), 5242880, 3, true)).setFormatter(new SimpleFormatter());
                    return;
                } catch (Throwable setupError) {
                    Log2.log.error(setupError);
                    return;
                }
            case 1:
                ValueSubject userSubject = (ValueSubject) this.first;
                Owner owner = (Owner) this.second;
                Throwable userError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(userSubject, "$userSubject");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(userError, "it");
                // Turns the failure into a user-facing message using the owner's context and emits
                // it to the waiting subject.
                userSubject.emit(DialogUtils.toMessage(userError, (Context) owner.context));
                return;
            case 2:
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.first;
                Purchase purchase = (Purchase) this.second;
                BillingResult billingResult = (BillingResult) obj;
                Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
                g0_2<Result> purchaseResult = purchaseViewModel.purchaseResult;
                Outcome outcome = billingResult.outcome;
                // A BillingError outcome becomes an ErrorResult carrying its error; any other
                // outcome succeeds only when the response marks the bought product's receipt as
                // processed.
                if (outcome instanceof BillingError) {
                    BillingError billingError = outcome instanceof BillingError ? (BillingError) outcome : null;
                    result = new ErrorResult<>(billingError != null ? billingError.error : null);
                } else {
                    Failure failure = outcome instanceof Failure ? (Failure) outcome : null;
                    XmlNode xmlNode = failure != null ? failure.response : null;
                    // Each step tolerates null: a non-Failure outcome, a missing response or a
                    // missing receipts element all leave attribute null and end in ErrorResult.
                    XmlNode child = xmlNode != null ? xmlNode.getChild("receipts") : null;
                    ArrayList<XmlNode> receipts = child != null ? child.children : null;
                    String attribute = null;
                    if (receipts != null) {
                        Iterator<XmlNode> iterator = receipts.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                xmlNode = null;
                                break;
                            }
                            xmlNode = iterator.next();
                            // The first receipt whose product-id equals the purchase's first SKU
                            // is taken, and Kotlin's first throws NoSuchElementException if the
                            // purchase has no SKUs; when none match, xmlNode is reset to null.
                            if (Intrinsics.areEqual(xmlNode.getAttribute("product-id"), CollectionsKt.first(purchase.getSkus()))) {
                                break;
                            }
                        }
                        XmlNode receipt = xmlNode;
                        if (receipt != null) {
                            attribute = receipt.getAttribute("is-processed");
                        }
                    }
                    // The comparison is exact and case-sensitive, so "true" or a missing attribute
                    // yields an ErrorResult holding a bare Throwable.
                    if (Intrinsics.areEqual(attribute, "True")) {
                        // On success, listeners are told items changed, the result carries the
                        // response, and acknowledgement is started before the result is handed on.
                        EventBus.instance.post(new ItemUpdatedEvent());
                        Outcome outcome2 = billingResult.outcome;
                        Failure failure2 = outcome2 instanceof Failure ? (Failure) outcome2 : null;
                        result = new SuccessResult<>(failure2 != null ? failure2.response : null);
                        purchaseViewModel.billing.acknowledge(purchase, new PurchaseCallback(purchaseViewModel, purchase));
                    } else {
                        result = new ErrorResult<>(new Throwable());
                    }
                }
                // Every path sets result, so each billing reply produces exactly one result here.
                purchaseResult.l(result);
                return;
            case 3:
                FeaturedContentStore featuredContentStore = (FeaturedContentStore) this.first;
                LoadCompletion loadCompletion = (LoadCompletion) this.second;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(featuredContentStore, "this$0");
                Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
                // The resource is updated first so that loadCompletion receives the new state
                // rather than the previous one.
                featuredContentStore.featuredContent = Resource.update$default(featuredContentStore.featuredContent, list, false, 2, null);
                loadCompletion.invoke(featuredContentStore.featuredContent);
                return;
            case 4:
                PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) this.first;
                LoadCompletion searchCompletion = (LoadCompletion) this.second;
                Throwable searchError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(publicationsSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(searchCompletion, "$completion");
                Resource<List<SearchItem>> resource = publicationsSearchFragment.results;
                String message = searchError.getMessage();
                // A null error message becomes an empty string so the error resource gets a
                // non-null message.
                if (message == null) {
                    message = "";
                }
                Resource<List<SearchItem>> resourceError = Resource.error$default(resource, message, false, null, false, 12, null);
                // The error state is stored before the completion runs, so the fragment and the
                // callback see the same resource.
                publicationsSearchFragment.results = resourceError;
                searchCompletion.invoke(resourceError);
                return;
            case 5:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.first;
                List latestIssues = (List) this.second;
                CacheKey cacheKey = (CacheKey) obj;
                Intrinsics.checkNotNullParameter(publicationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(latestIssues, "$latestIssues");
                // The emitted pair holds supplements first and regional editions second; both are
                // posted, then bundles reload with a fallback that carries the latest issues.
                List firstList = (List) cacheKey.first;
                List secondList = (List) cacheKey.second;
                publicationViewModel.supplements.postValue(firstList);
                publicationViewModel.regionalEditions.postValue(secondList);
                publicationViewModel.reloadBundles(new ShowNewspapersFallbackAction(publicationViewModel, latestIssues));
                return;
            case 6:
                SearchViewModel searchViewModel = (SearchViewModel) this.first;
                String query = (String) this.second;
                Throwable queryError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                g0_2<Resource<SearchResult>> searchResult = (g0_2<Resource<SearchResult>>) searchViewModel.searchResult;
                String queryMessage = queryError.getMessage();
                if (queryMessage == null) {
                    queryMessage = "";
                }
                searchResult.l(new Resource.Error<>(queryMessage, true, null, 12));
                // The query is recorded as lastQuery even though the search failed.
                searchViewModel.lastQuery = query;
                return;
            case 7:
                List previousBooks = (List) this.first;
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.second;
                BookPagedResult bookPagedResult = (BookPagedResult) obj;
                Intrinsics.checkNotNullParameter(searchViewModel2, "this$0");
                ArrayList books = new ArrayList<>();
                // previousBooks is null for the first page, and a new list is built so the earlier
                // page list is left unchanged; 20 earlier books plus a page of 10 with a next
                // token give 30 books marked as having more.
                if (previousBooks != null) {
                    books.addAll(previousBooks);
                }
                books.addAll(bookPagedResult.getItems());
                g0_2 booksData = searchViewModel2.books;
                Object loaded = null;
                // A Loaded resource is built only while books already holds a value; otherwise
                // loaded stays null and null is what gets passed on.
                if ((Resource) booksData.d() != null) {
                    loaded = new Resource.Loaded<>(books, bookPagedResult.nextPageToken != null);
                }
                booksData.l(loaded);
                // The next-page token is kept for the following request; a null token is what
                // marks the Loaded result as having no more pages.
                searchViewModel2.booksNextPage = bookPagedResult.nextPageToken;
                return;
            case 8:
                Article article = (Article) this.first;
                ArticleHolder articleHolder = (ArticleHolder) this.second;
                Throwable articleError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(articleHolder, "this$0");
                // Orders are refreshed for the article even though the request failed, then a
                // short network-error toast appears if the details view still exists; duration 0
                // is Toast.LENGTH_SHORT.
                EventBus.instance.post(new OrdersUpdatedEvent(article));
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) articleHolder.viewProvider.invoke();
                if (articleDetailsView != null) {
                    Toast.makeText(articleDetailsView.getContext(), R.string.error_network_error, 0).show();
                    return;
                }
                return;
            case 9:
                BaseCommentsThreadView baseCommentsThreadView = (BaseCommentsThreadView) this.first;
                ArticleAction articleAction = (ArticleAction) this.second;
                JsonElement jsonElement = (JsonElement) obj;
                int defaultValue = BaseCommentsThreadView.DEFAULT_VALUE;
                // The progress dialog is dismissed as soon as this reply arrives, before the
                // direct-link request starts.
                baseCommentsThreadView.dismissProgressDialog();
                DisposableGroup disposables = baseCommentsThreadView.subscriptions;
                CommentsRepository repository = baseCommentsThreadView.dataSource;
                Service service = baseCommentsThreadView.service;
                String threadId = baseCommentsThreadView.commentsThread.articleId;
                String commentId = articleAction.id;
                // requireNonNull makes a missing dataSource fail here with NullPointerException.
                Objects.requireNonNull(repository);
                // The direct link for this comment within the thread is fetched and delivered on
                // the Android main thread; errors go to COMMENTS_ERROR.
                Single directLink = ReportReasons.getArticleDirectLink(service, threadId, commentId).observeOn(AndroidSchedulers.mainThread());
                CommentLinkConsumer linkConsumer = new CommentLinkConsumer(baseCommentsThreadView, 1);
                ErrorConsumer errorConsumer = ErrorConsumer.COMMENTS_ERROR;
                ConsumerObserver observer = new ConsumerObserver<>(linkConsumer, errorConsumer);
                directLink.subscribe(observer);
                // Adding the observer to the view's subscriptions ties the link request to that
                // disposable group.
                disposables.add(observer);
                return;
            case 10:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.first;
                String title = (String) this.second;
                Throwable orderError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                // On error the order state is replaced by a copy of the current state built with
                // the captured title and an empty string.
                orderDetailsFragment.stateData.setValue(OrderDetailsState.copy(orderDetailsFragment.currentState.getValue(), null, null, false, false, "", title, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null, false, false, 1073741775));
                return;
            case 11:
                ThumbnailView thumbnailView = (ThumbnailView) this.first;
                BaseItemAction baseItemAction = (BaseItemAction) this.second;
                ItemUpdatedEvent itemUpdatedEvent = (ItemUpdatedEvent) obj;
                ThumbnailView.Defaults defaults = ThumbnailView.DEFAULTS;
                Intrinsics.checkNotNullParameter(thumbnailView, "this$0");
                Intrinsics.checkNotNullParameter(baseItemAction, "$it");
                // The event's contents are not read; any ItemUpdatedEvent rebinds the thumbnail to
                // its captured action.
                thumbnailView.bind(baseItemAction);
                return;
            default:
                PagesPresenter pagesPresenter = (PagesPresenter) this.first;
                String issueId = (String) this.second;
                JsonElement pagesJson = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(pagesPresenter, "this$0");
                Intrinsics.checkNotNullParameter(issueId, "$issueId");
                Intrinsics.checkNotNullExpressionValue(pagesJson, "jsonElement");
                JsonObject asJsonObject = pagesJson.getAsJsonObject();
                // Pages gives the page count; the JSON must also contain Layout.LayoutVersion and
                // Newspaper.IsRightToLeft, since Gson's get returns null for a missing key and the
                // chained call then throws NullPointerException.
                int asInt = asJsonObject.get("Pages").getAsInt();
                String thumbnailUrl = null;
                Service currentService = android.support.v4.media.b_2.c();
                if (currentService != null) {
                    // blockingGet blocks the calling thread until the thumbnail URL arrives.
                    thumbnailUrl = (String) ImageUrls.getThumbnailUrl(currentService).blockingGet();
                }
                // With no service or an empty URL, nothing is sent to the view.
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    ArrayList<String> pageUrls = new ArrayList<>();
                    // One URL is built per page from 1 to Pages, so Pages 3 gives pages 1, 2 and
                    // 3; Pages below 1 leaves the list empty, but it is still sent.
                    if (1 <= asInt) {
                        int page = 1;
                        while (true) {
                            ArticleShareSource articleShareSource = pagesPresenter.shareSource;
                            // issueId needs at least 12 characters: its first 4 form the prefix
                            // and characters 4 to 11 the date part, otherwise substring throws
                            // StringIndexOutOfBoundsException.
                            String issuePrefix = issueId.substring(0, 4);
                            Intrinsics.checkNotNullExpressionValue(issuePrefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            String issueDate = issueId.substring(4, 12);
                            Intrinsics.checkNotNullExpressionValue(issueDate, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            // The thumbnail width is 140 times DeviceUtils.density truncated to
                            // int, so a density of 2.0 gives 280.
                            pageUrls.add(articleShareSource.getUrl(thumbnailUrl, new ArticleShareSource.ShareData(issuePrefix, Integer.valueOf(page), null, issueDate, Integer.valueOf(asJsonObject.get("Layout").getAsJsonObject().get("LayoutVersion").getAsInt()), null, Numbers.box((int) (140 * DeviceUtils.density)), null, null)));
                            if (page == asInt) {
                                break;
                            } else {
                                page++;
                            }
                        }
                    }
                    PagesHolder pagesHolder = pagesPresenter.view;
                    boolean asBoolean = pagesJson.getAsJsonObject().get("Newspaper").getAsJsonObject().get("IsRightToLeft").getAsBoolean();
                    PagesHolder.Content content = new PagesHolder.Content(pageUrls, asBoolean);
                    PagesView pagesView = (PagesView) pagesHolder;
                    Objects.requireNonNull(pagesView);
                    // View.post hands the page URLs and the right-to-left flag to the view's UI
                    // thread; the holder must be a PagesView or the cast throws.
                    pagesView.post(new p_2(pagesView, content, 6));
                    return;
                }
                return;
        }
    }
}
