/*
 * Runs the success step of several separate asynchronous loads, one per kind. The kinds apply
 * fetched bundles to BundleSubscriptionManager, publish subscription info from
 * SubscriptionRepository, show a book-return dialog, rebind the first article row, and publish
 * publication and article search results. The three object fields carry the values each callback
 * needs, and their meaning and type are fixed by the kind. Kinds 0 and 4 and the default branch
 * first check that the state they would write still holds the request they were created for, so
 * late results of a superseded load are dropped.
 */
package subscriptions;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.catalog.Newspaper;

import app.catalog2.PublicationSearchModel;
import app.catalog2.PublicationsSearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lr.p_2;

import app.model.SubscriptionInfo;
import app.model.Resource;

import events.SubscriptionLoadedEvent;

import articles.ArticleListView;

import repository.SubscriptionRepository;

import app.download.ArticleHolderBase;

import kotlin.jvm.functions.Function1;

import books.BookRenewHandler;
import books.DismissAction;

import items.ArticleItem;

import dialogs.DismissListener;

import bus.EventBus;

import search.ArticleSearchParams;

/**
 * Shared consumer whose {@code kind} selects which callback it performs.
 */
public final class ResultConsumer implements nn.e {
    /**
     * Kinds 0 to 4 pick a branch, and any other value runs the article-search branch. owner, extra
     * and payload are cast differently per branch, so a constructor call must place them in the
     * order that branch reads them.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    public ResultConsumer(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void accept(Object it) {
        int index = this.kind;
        boolean newItems = false;
        switch (index) {
            case 0:
                {
                    Resource resource = (Resource) owner;
                    BundleSubscriptionManager this$0 = (BundleSubscriptionManager) extra;
                    Service service = (Service) payload;
                    List loadedBundles = (List) it;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "$service");
                    // Applies the list and starts the detail pass only while the resource captured
                    // by refresh still equals bundlesState.s(); otherwise the result is dropped.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(resource, this$0.bundlesState.s())) {
                        // Stored before loadBundles is called, because loadBundles takes
                        // bundlesState.s() as its own snapshot.
                        this$0.bundlesState.c(new Resource.Idle<>(loadedBundles, 2));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadedBundles, "loadedBundles");
                        this$0.loadBundles(service, loadedBundles);
                    }
                    return;
                }
            case 1:
                {
                    SubscriptionRepository this$02 = (SubscriptionRepository) owner;
                    Service service2 = (Service) payload;
                    ho.a_2 subject = (ho.a_2) extra;
                    SubscriptionInfo info = (SubscriptionInfo) it;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service2, "$service");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "$subject");
                    // Publishes only while the repository's subscriptions map still has the
                    // service as a key. Info for a service no longer tracked is not emitted, and
                    // no SubscriptionLoadedEvent is posted.
                    if (this$02.subscriptions.containsKey(service2)) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "it");
                        subject.c(new Resource.Loaded<>(info, false));
                        EventBus.instance.post(new SubscriptionLoadedEvent());
                    }
                    return;
                }
            case 2:
                {
                    BookRenewHandler this$03 = (BookRenewHandler) owner;
                    Activity activity = (Activity) extra;
                    Function1 doOnMessageClose = (Function1) payload;
                    BookRenewHandler.Result openBookDetails = (BookRenewHandler.Result) it;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(doOnMessageClose, "$doOnMessageClose");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(openBookDetails, "openBookDetails");
                    DismissAction dismissAction = new DismissAction(doOnMessageClose, openBookDetails);
                    // A null message means no dialog, and dismissAction then runs at once. With a
                    // message, dismissAction runs only from the OK button's DismissListener.
                    BookRenewLicenseMessage message = openBookDetails.message.message;
                    AlertDialog create;
                    if (message != null) {
                        String text = message.message;
                        Map<String, String> params = message.params;
                        if (params != null) {
                            // Fill the "{key}" placeholders of the message
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                text = p_2.A1(text, "{" + key + "}", value);
                            }
                        }
                        create = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.books_returned_title))
                                .setMessage(text).setPositiveButton(activity.getString(R.string.btn_ok), new DismissListener(dismissAction, 1))
                                .show();
                    } else {
                        create = null;
                    }
                    if (create == null) {
                        dismissAction.invoke();
                    }
                    return;
                }
            case 3:
                {
                    RecyclerView $recycler_view = (RecyclerView) owner;
                    ArticleListView.Binder this_apply = (ArticleListView.Binder) extra;
                    ArticleListView this$04 = (ArticleListView) payload;
                    List list = (List) it;
                    int i = ArticleListView.visibleCount;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($recycler_view, "$recycler_view");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                    // Only the holder at adapter position 0 is rebound, and only when it is
                    // currently laid out and the view's binder is set; otherwise nothing happens.
                    RecyclerView.ViewHolder firstHolder = $recycler_view.findViewHolderForAdapterPosition(0);
                    if (firstHolder != null) {
                        ArticleListView.Binder binder = this$04.binder;
                        if (binder != null) {
                            binder.bind((ArticleHolderBase) firstHolder);
                        }
                    }
                    return;
                }
            case 4:
                {
                    PublicationSearchModel this$05 = (PublicationSearchModel) owner;
                    Resource.Idle requestHolder = (Resource.Idle) extra;
                    List list = (List) payload;
                    PublicationsSearchResult result = (PublicationsSearchResult) it;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                    // The result is dropped unless resultsLiveData still holds requestHolder.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this$05.resultsLiveData.d(), requestHolder)) {
                        List<Newspaper> newspapers = (List) result.getNewspapers().getItems();
                        // newItems is true when the result has more newspapers than the previous
                        // list. For example, 20 before and 25 now gives true, 20 and 20 gives
                        // false, and null newspapers count as 0.
                        if ((newspapers == null ? 0 : newspapers.size()) > list.size()) {
                            newItems = true;
                        }
                        this$05.resultsLiveData.l(new Resource.Loaded<>(result, newItems));
                    }
                    return;
                }
            default:
                {
                    PublicationsSearchFragment this$06 = (PublicationsSearchFragment) owner;
                    Resource.Idle requestHolder2 = (Resource.Idle) extra;
                    ArticleSearchParams params = (ArticleSearchParams) payload;
                    List newArticles = (List) it;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                    ArrayList<ArticleItem> articles = new ArrayList<>();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newArticles, "newArticles");
                    // The ArticleItem list is built before the staleness check, so addArticles
                    // also runs for a result that is then dropped.
                    this$06.addArticles(articles, newArticles);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this$06.articlesLiveData.d(), requestHolder2)) {
                        g0_2 liveData = this$06.articlesLiveData;
                        String text = params.section.query;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "params.params.text");
                        // The published result carries the converted articles and the query text
                        // taken from params.section.
                        ArticlesSearchResult searchResult = new ArticlesSearchResult(articles, 0, text);
                        liveData.l(new Resource.Loaded<>(searchResult, false));
                    }
                    return;
                }
        }
    }

    /**
     * Shortcut for kind 1. It stores repository in owner, subject in extra and service in payload,
     * matching the casts in that branch.
     */
    public ResultConsumer(SubscriptionRepository repository, Service service, ho.a_2 subject) {
        this.kind = 1;
        this.owner = repository;
        this.payload = service;
        this.extra = subject;
    }
}
