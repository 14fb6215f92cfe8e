/*
 * Implements RxJava's Consumer once for many unrelated callbacks. The constructor captures an int
 * kind, a target object and one extra value v. On each emission, accept casts target, v and the
 * emitted item to the types that kind expects, then runs that branch. Kinds 0 to 15 each have
 * their own case, and every other value reaches the default, which updates order details state.
 * The branches cover search errors and results, stopping payment polling, subscription and article
 * views, comment attachments, audio player titles and navigation from search. Every branch casts
 * target first, so a consumer built with a target of the wrong type for its kind fails with
 * ClassCastException on its first emission.
 */
package app.activation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appboy.models.cards.CaptionedImageCard;
import com.appboy.models.cards.Card;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView;
import com.evsanor.pressreader.android.publications.model.FeaturedContentRecommendedResponse;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.search.SearchAutoComplete;
import com.evsanor.pressreader.android.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import account.AccountActivity;
import app.dispatch2.BaseActivity;
import articles.ArticleLoader;
import audio.PlayerEvents;
import app.radio.ProgressEvents;
import app.radio.ProgressPresenter;
import transitions.AccountAuthorizer;
import kotlin.Pair;
import base.Result;
import app.publications2.SearchResult;
import app.publications2.SearchViewModel;
import app.publications2.SettingsViewModel;
import kotlin.collections.EmptyList;
import collections.Lists;
import model.Attachment;
import io.reactivex.disposables.Disposable;
import app.ui.DialogUtils;
import failures.ResourceUtils;
import app.catalog2.CaptionedCardStore;
import app.catalog2.FeaturedContentStore;
import app.catalog2.PublicationsLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import subscriptions.BundleSubscriptionManager;
import issues.IssueResponse;
import app.library2.LibraryViewModel;
import lists.StringListUtils;
import logging.Log2;
import media.MediaUrl;
import app.catalog.Newspaper;
import orders.OrderDetailsFragment;
import orders.OrderDetailsState;
import pager.ArticlePager;
import payment.PaymentFlow;
import player.BasePlayer;
import app.issue.Article;
import refs.DisposableRef;
import app.model.Resource;
import app.model.Response;
import io.reactivex.functions.Consumer;
import pi.RadioSection;
import app.core.ServiceLocator;
import base.StateViewModel;
import subscription.SubscriptionFragment;
import search.SearchAdapter;
import app.catalog3.SearchApi.SearchSuggestion;
import thumbnail.OrderThumbnailModel;
import updates.PageUpdate;

/**
 * Consumer shared by several callbacks; {@code kind} selects which one runs.
 */
public final class ActionConsumer implements Consumer {
    /**
     * Chosen at construction and never changed; accept switches on it, so every emission received
     * by one instance runs the same branch.
     */
    public final int kind;
    /**
     * The object the branch acts on, such as a fragment, view, view model or loader; its expected
     * type is fixed by kind.
     */
    public final Object target;
    /**
     * Extra captured value whose type also depends on kind: a String for kinds 0, 7 and 11, a
     * Function1 for kind 5 and a nullable Runnable for kind 15.
     */
    public final Object v;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ServiceContext) this.target).handleError(((ServiceContext) this.target).status, (String) this.v);
                return;
            case 1:
                BundleSubscriptionManager bundleSubscriptionManager = (BundleSubscriptionManager) this.target;
                Resource resource = (Resource) this.v;
                final Throwable error = (Throwable) obj;
                // The error is written only while searchState.s() still equals the Resource
                // captured in v; if the state has moved on since, the error is dropped and the
                // newer state stays.
                if (Objects.equals(bundleSubscriptionManager.searchState.s(), resource)) {
                    ho.a_2 mutableStore = bundleSubscriptionManager.searchState;
                    // DialogUtils.toResource turns the Throwable into a Resource using the
                    // manager's context, and that Resource is what the store receives.
                    mutableStore.c(DialogUtils.toResource(error, bundleSubscriptionManager.context));
                    return;
                }
                return;
            case 2:
                PaymentFlow paymentFlow = (PaymentFlow) this.target;
                DisposableRef disposableRef = (DisposableRef) this.v;
                Log2.Logger logger = Log2.logger;
                // Logs under the Payment tag and stops polling before disposing. Then it disposes
                // whatever subscription the DisposableRef holds at this moment; a null value means
                // none was set, so only the poller is stopped.
                logger.tag("Payment");
                logger.message("time to stop");
                paymentFlow.poller.stop();
                Disposable disposable = (Disposable) disposableRef.value;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            case 3:
                Dialog dialog = (AlertDialog) this.target;
                final BaseActivity accountActivity = (AccountActivity) this.v;
                Service service = (Service) obj;
                // The dialog is dismissed before finish so it is not still showing over the
                // activity as the activity is torn down.
                dialog.dismiss();
                AccountActivity.Companion companion = AccountActivity.Companion;
                accountActivity.finish();
                return;
            case 4:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.v;
                IssueDateInfo issueDateInfo = (IssueDateInfo) obj;
                SubscriptionFragment.Companion fragmentCompanion = SubscriptionFragment.Companion;
                // Each of the three views is looked up through a fresh getView call and skipped
                // when the fragment has no view or the id is absent, so an emission arriving after
                // the view is destroyed changes nothing on screen.
                View view = subscriptionFragment.getView();
                if (view != null) {
                    CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
                    if (calendarView != null) {
                        calendarView.refresh();
                    }
                }
                // The thumbnail model is built from the fragment's subscription even when no view
                // exists to bind it to.
                OrderThumbnailModel thumbnailModel = libraryViewModel.thumbnailModel(subscriptionFragment.getSubscription());
                View view2 = subscriptionFragment.getView();
                if (view2 != null) {
                    OrderThumbnailView orderThumbnailView = (OrderThumbnailView) view2.findViewById(R.id.thumbnailView);
                    if (orderThumbnailView != null) {
                        orderThumbnailView.bind(thumbnailModel);
                    }
                }
                View view3 = subscriptionFragment.getView();
                TextView textView = view3 != null ? (TextView) view3.findViewById(R.id.issue_date) : null;
                if (textView != null) {
                    textView.setText(libraryViewModel.issueDateText());
                    return;
                }
                return;
            case 5:
                PublicationsLoader publicationsLoader = (PublicationsLoader) this.target;
                Function1 loadCompletion = (Function1) this.v;
                Throwable th = (Throwable) obj;
                // The error Resource is built from the previous one with an empty message. It is
                // stored on the loader before the completion runs, so the callback and the loader
                // hold the same object.
                loadCompletion.invoke(publicationsLoader.resource = Resource.error(publicationsLoader.resource, "", true, null, false, 12, null));
                return;
            case 6:
                FeaturedContentStore featuredContentStore = (FeaturedContentStore) this.target;
                Function0 function0 = (Function0) this.v;
                FeaturedContentRecommendedResponse featuredContentRecommendedResponse = (FeaturedContentRecommendedResponse) obj;
                // The new Resource is assigned before function0 runs, so anything the callback
                // reads from the store already includes the response items.
                featuredContentStore.publications = Resource.copyData(featuredContentStore.publications, featuredContentRecommendedResponse.getItems(), false, 2, null);
                function0.invoke();
                return;
            case 7:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                String cardId = (String) this.v;
                Object found = null;
                CaptionedCardStore captionedCardStore = settingsViewModel.cardStore;
                // Throws NullPointerException before any search is made if the view model has no
                // card store.
                Objects.requireNonNull(captionedCardStore);
                Iterator<CaptionedImageCard> iterator = captionedCardStore.captionedCards.iterator();
                // Linear search for the first card whose id equals cardId. Objects.equals lets a
                // null id match a null cardId, and when nothing matches no click is logged.
                while (iterator.hasNext()) {
                    CaptionedImageCard next = iterator.next();
                    if (Objects.equals(next.id, cardId)) {
                        found = next;
                        break;
                    }
                }
                Card card = (CaptionedImageCard) found;
                if (card != null) {
                    card.logClick();
                }
                return;
            case 8:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                final androidx.lifecycle.g0_2 latestIssuesLiveData = (androidx.lifecycle.g0_2) this.v;
                Resource resource4 = (Resource) obj;
                // An error keeps its canRetry flag, but its message is replaced by the localized
                // connection error string, so the user sees that text whatever the underlying
                // failure was.
                if (resource4 instanceof Resource.Error) {
                    resource4 = Resource.copy(resource4, searchViewModel.resourcesManager.getString(R.string.error_connection), ((Resource.Error) resource4).canRetry, null, false, 12, null);
                }
                SearchResult searchResult = null;
                // With data present, the hub items get a trailing Loader while the resource is
                // still loading; five items that are still loading give six, the last being the
                // Loader.
                if ((List) resource4.getData() != null) {
                    List items = Lists.plus(searchViewModel.toHubItems(resource4), resource4.loading ? StringListUtils.listOf(new HubItemView.Loader()) : EmptyList.INSTANCE);
                    NewspaperFilter newspaperFilter = searchViewModel.filter;
                    // Without a filter no SearchResult is built, so the resource goes out with
                    // null as its data, the same as when it had no data at all.
                    if (newspaperFilter != null) {
                        EmptyList emptyList = EmptyList.INSTANCE;
                        searchResult = new SearchResult(newspaperFilter, items, emptyList, emptyList, emptyList, null, null, 480);
                    }
                }
                latestIssuesLiveData.l(resource4.withData(searchResult));
                return;
            case 9:
                ProgressPresenter progressPresenter = (ProgressPresenter) this.target;
                BasePlayer basePlayer = (BasePlayer) this.v;
                IssueResponse issueResponse = (IssueResponse) obj;
                // Throws NullPointerException before any presenter state changes if the response
                // carries no issue.
                Objects.requireNonNull(issueResponse.issue);
                progressPresenter.currentIssue = issueResponse.issue;
                // Loaded is emitted before SectionSelected and TitleChanged on every response.
                progressPresenter.emit(new ProgressEvents.Loaded(issueResponse));
                // SectionSelected is sent only when the player has sections and its index differs
                // from the last one recorded here. Recording the index afterwards stops the same
                // section from being announced again on the next response.
                if (progressPresenter.currentSection != basePlayer.getSectionIndex() && basePlayer.getSections() != null) {
                    RadioSection sectionInfo = (RadioSection) basePlayer.getSections().get(basePlayer.getSectionIndex());
                    progressPresenter.sendEvent(new PlayerEvents.SectionSelected(sectionInfo));
                    progressPresenter.currentSection = basePlayer.getSectionIndex();
                }
                String formattedDate;
                // The date uses the localized date_format_1 pattern in the device's default
                // locale; a missing date becomes the empty string rather than null.
                if (issueResponse.issue.date != null) {
                    String string = progressPresenter.contextStore.context.getString(R.string.date_format_1);
                    Locale locale = Locale.getDefault();
                    formattedDate = new SimpleDateFormat(string, locale).format(issueResponse.issue.date);
                } else {
                    formattedDate = null;
                }
                String dateText = formattedDate == null ? "" : formattedDate;
                // Holds a Boolean, or a failure if reading the current section threw
                Object hasSection;
                try {
                    List<RadioSection> sections = basePlayer.getSections();
                    // True only when the sections list exists and its entry at the current index
                    // is non-null.
                    hasSection = (sections != null ? (RadioSection) sections.get(basePlayer.getSectionIndex()) : null) != null;
                } catch (Throwable th2) {
                    hasSection = ResourceUtils.createFailure(th2);
                }
                // A failure is logged but not rethrown; the check below then treats it as false.
                Throwable failure = Result.exceptionOrNull(hasSection);
                if (failure != null) {
                    Log2.logger.exception(failure);
                }
                Boolean fallback = Boolean.FALSE;
                String playerTitle;
                // With a section, the date text is passed with the two-slot pattern together with
                // the issue title, or with the current section's name when the title is null.
                // Without a section, only the date text is passed with the one-slot pattern.
                if ((Boolean) (hasSection instanceof Result.Failure ? fallback : hasSection)) {
                    String issueTitle = issueResponse.issue.title;
                    playerTitle = android.support.v4.media.b_2.g(new Object[]{dateText,
                            issueTitle == null ? ((RadioSection) basePlayer.getSections().get(basePlayer.getSectionIndex())).name : issueTitle}, 2, "%s \u00b7 %s",
                            "format(format, *args)");
                } else {
                    playerTitle = android.support.v4.media.b_2.g(new Object[]{dateText}, 1, "%s", "format(format, *args)");
                }
                progressPresenter.sendEvent(new PlayerEvents.TitleChanged(playerTitle));
                return;
            case 10:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                ArticleLoader.ArticleRequest articleRequest = (ArticleLoader.ArticleRequest) this.v;
                Throwable loadError = (Throwable) obj;
                ColorDrawable background = ArticleDetailsView.overlayTint;
                Objects.requireNonNull(articleDetailsView);
                Boolean notLoaded = Boolean.FALSE;
                // On a failed article load, the view posts a Loaded state holding FALSE for the
                // current article. It caches that same object in articleCache under the pair of
                // the article's id and the request's article id.
                Resource.Loaded loaded = new Resource.Loaded<>(notLoaded, false);
                articleDetailsView.loadStates.post(loaded, articleDetailsView.article);
                HashMap requestStates = articleDetailsView.articleCache;
                String articleKey = articleDetailsView.article.getId();
                String requestId = articleRequest.articleId;
                requestStates.put(new Pair<>(articleKey, requestId), loaded);
                // The dialog takes its title from the localized connection error string and its
                // body from the Throwable's message, which may be null.
                articleDetailsView.getUserNotification()
                        .createDialog(articleDetailsView.getContext(), articleDetailsView.getContext().getResources().getString(R.string.error_connection),
                        loadError.getMessage()).show();
                return;
            case 11:
                AddCommentView addCommentView = (AddCommentView) this.target;
                String url = (String) this.v;
                JsonElement jsonElement = (JsonElement) obj;
                // Message code 200005 goes to the view's handler before the attachment is added.
                addCommentView.messageHandler.sendEmptyMessage(200005);
                // getAsJsonObject throws IllegalStateException when the response is not a JSON
                // object, and in that case nothing is added to attachments.
                Attachment attachment = new Attachment(jsonElement.getAsJsonObject());
                addCommentView.attachments.add(attachment);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the list shows once it holds
                // an attachment.
                addCommentView.attachmentList.setVisibility(addCommentView.attachments.size() <= 0 ? 8 : 0);
                ImageView createAttachmentPreview = addCommentView.createAttachmentPreview(attachment, addCommentView.attachmentList);
                addCommentView.addAttachmentView(createAttachmentPreview);
                // The preview image is loaded from the resolved form of the url captured in v, not
                // from the JSON response.
                Glide.with(createAttachmentPreview.getContext()).load((String) MediaUrl.of(url).resolved).into(createAttachmentPreview);
                return;
            case 12:
                ArticlePager articlePager = (ArticlePager) this.target;
                final Article article = (Article) this.v;
                PageUpdate pageUpdate = (PageUpdate) obj;
                Objects.requireNonNull(articlePager);
                // Only updates whose key matches this article are applied. The position array must
                // hold at least three entries, which become the article's three position arguments
                // before the pager is refreshed.
                if (article.getKey().equals(pageUpdate.key)) {
                    int[] position = pageUpdate.position;
                    article.setPosition(position[0], position[1], position[2]);
                    articlePager.refresh();
                    return;
                }
                return;
            case 13:
                // Forwards the query text captured in v together with the emitted suggestion.
                SearchAutoComplete.onSuggestion((SearchAutoComplete) this.target, (CharSequence) this.v, (SearchSuggestion) obj);
                return;
            case 14:
                SearchAdapter searchAdapter = (SearchAdapter) this.target;
                final Newspaper newspaper = (Newspaper) this.v;
                Response response = (Response) obj;
                int defaultValue = SearchAdapter.DEFAULT_VALUE;
                Objects.requireNonNull(searchAdapter);
                Newspaper newspaper2 = (Newspaper) response.value;
                // A response without a newspaper does nothing.
                if (newspaper2 != null) {
                    // When issues are available, the search screen opens on the captured
                    // newspaper's title and cid. Otherwise the returned newspaper's issue opens
                    // directly. Both routes pass request code 511.
                    if (newspaper2.issueCount > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("search_text", newspaper.title);
                        intent.putExtra("issue_cid", newspaper.cid);
                        intent.putExtra("requestForResult", 511);
                        ServiceLocator.getInstance().getAccounts().openSearch(AccountAuthorizer.routerFor(searchAdapter.getContext()), intent);
                    } else {
                        Locale locale2 = Locale.US;
                        // The date is written as year, month and day digits with no separators,
                        // eight characters in all; Locale.US keeps those digits ASCII whatever the
                        // device locale.
                        String format3 = new SimpleDateFormat("yyyyMMdd", locale2).format(newspaper2.date);
                        ServiceLocator.getInstance().getAccounts().openIssue(AccountAuthorizer.activityFor(searchAdapter.getContext()), newspaper2.cid, null, format3, 511);
                    }
                }
                return;
            case 15:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                Runnable runnable = (Runnable) this.v;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The flag is set and the UI updated before the optional runnable runs, so the
                // runnable sees the refreshed screen.
                orderDetailsFragment.loaded = booleanValue;
                orderDetailsFragment.updateUi();
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                final StateViewModel orderMetaData = (OrderDetailsFragment) this.target;
                final String title = (String) this.v;
                String text = (String) obj;
                // Copies the current order details state with obj passed as the text argument and
                // v as the title argument, then sets the copy as the new state value.
                OrderDetailsState updated = OrderDetailsState.copy((OrderDetailsState) orderMetaData.currentState.getValue(), null, null, false, false, text, title, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null, false, false, 1073741775);
                orderMetaData.stateData.setValue(updated);
                return;
        }
    }

    /**
     * Arguments arrive as target, v, kind, an order that differs from the order of the fields.
     */
    public ActionConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.v = obj2;
    }
}
