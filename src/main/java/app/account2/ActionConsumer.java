/*
 * One consumer class that serves seventeen unrelated callbacks: accept switches on type, fixed at
 * construction, and treats target and argument as the two values that callback captured and obj as
 * the value it receives. The branches cover account provider choice, subscription refresh, read
 * analytics, sharing, licensing, reading errors, previews, toolbar layout, search results,
 * navigation after payment, publication refresh, paged books, regions, comment threads and order
 * details. Every branch casts its three values to the types it expects, so a type number paired
 * with the wrong objects fails with ClassCastException. accept keeps nothing between calls, so an
 * instance runs the same branch with the same captured values every time.
 */
package app.account2;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.analytics.Navigator;
import app.auth.AuthProvider;
import app.books.BookPublication;
import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;
import app.catalog2.PublicationSearchModel;
import app.catalog2.PublicationsSearchFragment;
import orders.OrderModel;
import adapters.CommentAdapter;
import app.core.ServiceLocator;
import repository.IssueRepository;
import app.ui.DialogUtils;
import model.ArticleAction;
import model.CommentsThread;
import app.dispatch.AnalyticsListener;
import app.dispatch.DispatchResult;
import app.issue.Article;
import app.util.JsonUtils;
import app.library.LibraryItem;
import app.licensing.LicenseHandler;
import app.model.Resource;
import app.model.SubscriptionInfo;
import app.navigation.NavigationEvent;
import navigation.NavigationViewModel;
import orders.OrderDetailsFragment;
import orders.OrderDetailsState;
import app.preview.PreviewFragment;
import app.profile.ProfileUpdate;
import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel2;
import app.publications2.SettingsViewModel;
import app.reading.ReadingFragment;
import app.repositories.InterestRepository;
import app.requests.RequestBuilder;
import search2.SearchRepository;
import app.services.ServiceChooser;
import app.share.ArticleSharing;
import app.feed.cards.ViewUtils;

/**
 * Consumer shared by several callbacks; {@code type} selects which one runs,
 * {@code target} and {@code argument} are the values it captured.
 */
public final class ActionConsumer implements nn.e {
    public final Object target;
    public final Object argument;
    /**
     * 0 to 15 pick a case; any other value runs the default, order-details branch.
     */
    public final int type;

    @Override
    public final void accept(Object obj) {
        // Scratch values reset on every call: subscribed serves case 9, resource cases 10 and 14,
        // visibility case 7.
        char subscribed = 0;
        Resource resource = null;
        char visibility = 0;
        switch (this.type) {
            case 0:
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                AuthProvider authProvider = (AuthProvider) this.argument;
                Service service = (Service) obj;
                // Result of AccountViewModel's service-change request: shows the SelectProvider
                // screen for the provider captured there.
                accountViewModel.showScreen(new ScreenStateKey.SelectProvider(authProvider));
                break;
            case 1:
                ServiceChooser serviceChooser = (ServiceChooser) this.target;
                RequestBuilder requestBuilder = (RequestBuilder) this.argument;
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
                serviceChooser.update(requestBuilder, true);
                break;
            case 2:
                LibraryItem libraryItem = (LibraryItem) this.target;
                AnalyticsListener analyticsListener = (AnalyticsListener) this.argument;
                DispatchResult dispatchResult = (DispatchResult) obj;
                // Submits a read event only after a successful dispatch with an item present; page
                // 12, for example, is sent as the string "12".
                if (dispatchResult.success && libraryItem != null) {
                    KymAnalyticsDataService analyticsService = analyticsListener.analyticsService;
                    int pageNumber = libraryItem.pageNumber;
                    KymAnalyticsDataService.Payload payload = analyticsService.createPayload("read", libraryItem);
                    payload.setPageNumber(String.valueOf(pageNumber));
                    analyticsService.submit(payload);
                    break;
                }
                break;
            case 3:
                Activity activity = (Activity) this.target;
                JsonObject jsonObject = (JsonObject) this.argument;
                String str = (String) obj;
                // The shared text is the JSON's text field, a blank line, then the received
                // string, for example "Hello" and "abc" give "Hello\n\nabc"; the same string then
                // goes to openContent as Comment content.
                ArticleSharing.shareContent(activity, null, null, JsonUtils.getString(jsonObject, "text", null) + "\n\n" + str);
                ServiceLocator.getInstance().notificationManager.openContent(Navigator.ContentType.Comment, str);
                break;
            case 4:
                LicenseHandler licenseHandler = (LicenseHandler) this.target;
                BookPublication bookPublication = (BookPublication) this.argument;
                License license = (License) obj;
                licenseHandler.handleLicense(bookPublication, license, bookPublication.options);
                break;
            case 5:
                ReadingFragment readingFragment = (ReadingFragment) this.target;
                Article article = (Article) this.argument;
                Throwable th = (Throwable) obj;
                // Marks the captured article failed, then shows the network error toast.
                readingFragment.onArticleError(article);
                Toast.makeText(readingFragment.requireContext(), R.string.error_network_error, 0).show();
                break;
            case 6:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                View view = (View) this.argument;
                Service service2 = (Service) obj;
                previewFragment.bindView(view);
                break;
            case 7:
                ToolbarActionsView toolbarActionsView = (ToolbarActionsView) this.target;
                View view2 = (View) this.argument;
                Boolean bool = (Boolean) obj;
                // True pushes the view down by the toolbar_height dimension and keeps the toolbar
                // at visibility 0; false removes the margin and sets visibility to 8.
                if (bool.booleanValue()) {
                    ViewUtils.setTopMargin(view2, view2.getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_height));
                } else {
                    ViewUtils.setTopMargin(view2, 0);
                    visibility = 8;
                }
                toolbarActionsView.setVisibility(visibility);
                break;
            case 8:
                SearchRepository searchRepository = (SearchRepository) this.target;
                kotlin.jvm.functions.Function1 loadCompletion = (kotlin.jvm.functions.Function1) this.argument;
                Throwable th2 = (Throwable) obj;
                // The error is converted and cached before the completion runs, so later reads of
                // cachedSources return the same error resource.
                searchRepository.cachedSources = DialogUtils.toResource(th2, searchRepository.resources.context);
                loadCompletion.invoke(searchRepository.cachedSources);
                break;
            case 9:
                NavigationViewModel navigationViewModel = (NavigationViewModel) this.target;
                Service service3 = (Service) this.argument;
                SubscriptionInfo subscriptionInfo2 = (SubscriptionInfo) obj;
                ot.a_2.a_3 logger = ot.a_2.a;
                logger.o("Payment");
                logger.a("handleAuthorizationResult preferredService=" + service3 + ", userSubscriptionStatus=" + subscriptionInfo2);
                // The preferred service is stored whatever the subscription outcome.
                navigationViewModel.setPreferredService(service3);
                // A null or inactive subscription leaves subscribed at 0.
                if (subscriptionInfo2 != null && subscriptionInfo2.active) {
                    subscribed = 1;
                }
                if (subscribed != 0) {
                    navigationViewModel.loadingState.l(Boolean.FALSE);
                    // With an active subscription, a logged-in user with a pending navigation is
                    // taken to the issue; any other case sends Result(-1).
                    if (!navigationViewModel.isLoggedIn() || !navigationViewModel.pendingNavigation) {
                        navigationViewModel.navigate(new NavigationEvent.Result(-1));
                        break;
                    } else {
                        navigationViewModel.navigateToIssue(null, null, true);
                        break;
                    }
                } else {
                    // Without a subscription, the issue is reloaded only if issuesResponse has a
                    // cid; with no cid an error is shown.
                    if (navigationViewModel.issuesResponse().getCid() != null) {
                        mn.a_2 compositeDisposable = navigationViewModel.disposables;
                        IssueRepository issueRepository = navigationViewModel.issueRepository;
                        String issueCid = navigationViewModel.issuesResponse().getCid();
                        Date issueDate = navigationViewModel.issuesResponse().getIssueDate();
                        boolean isFree = navigationViewModel.issuesResponse().isFree;
                        Service service4 = navigationViewModel.issuesResponse().service;
                        jn.u_2 single = issueRepository.loadIssue(issueCid, issueDate, service4).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        androidx.fragment.app.u_2 callback = new androidx.fragment.app.u_2(navigationViewModel, 11);
                        rn.d_2 consumerCallback = new rn.d_2<>(callback);
                        single.d(consumerCallback);
                        // The reload's observer is kept in the navigation view model's
                        // disposables.
                        compositeDisposable.b(consumerCallback);
                    } else {
                        navigationViewModel.showError(true);
                    }
                    break;
                }
            case 10:
                PublicationSearchModel publicationSearchModel = (PublicationSearchModel) this.target;
                Resource.Idle idle = (Resource.Idle) this.argument;
                Throwable th3 = (Throwable) obj;
                // Applies only while results still hold the captured Idle value, so an error
                // arriving after newer results were posted leaves them alone.
                if (kotlin.jvm.internal.Intrinsics.areEqual(publicationSearchModel.resultsLiveData.d(), idle)) {
                    androidx.lifecycle.g0_2 liveData = publicationSearchModel.resultsLiveData;
                    Resource current = (Resource) liveData.d();
                    if (current != null) {
                        // Copies the current resource with "" and true as its first two arguments;
                        // if there is no current value, null is posted.
                        resource = Resource.copy$default(current, "", true, null, false, 12, null);
                    }
                    liveData.l(resource);
                    break;
                }
                break;
            case 11:
                PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) this.target;
                Resource.Idle idle2 = (Resource.Idle) this.argument;
                Throwable th4 = (Throwable) obj;
                // Same guard as case 10: the error resource replaces the articles only while they
                // still hold the captured Idle value.
                if (kotlin.jvm.internal.Intrinsics.areEqual(publicationsSearchFragment.articlesLiveData.d(), idle2)) {
                    androidx.lifecycle.g0_2<Resource<ArticlesSearchResult>> articlesLiveData = publicationsSearchFragment.articlesLiveData;
                    String string = ServiceLocator.getInstance().appContext.getString(R.string.error_contacting_server);
                    articlesLiveData.l(new Resource.Error(string, true, null, 12));
                    break;
                }
                break;
            case 12:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.target;
                String str2 = (String) this.argument;
                ProfileUpdate profileUpdate = (ProfileUpdate) obj;
                // Prepares the request for the captured string, then loads favorites, then
                // refreshes.
                publicationViewModel.prepareRequest(str2);
                publicationViewModel.loadFavorites();
                publicationViewModel.refresh();
                break;
            case 13:
                List list = (List) this.target;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.argument;
                BookPagedResult bookPagedResult = (BookPagedResult) obj;
                List<HubItemView> list2 = list;
                // Books sections keep their existing SingleBook items, add the new page's books,
                // and end with a Loader when nextPageToken is non-null; other sections pass
                // through. With 20 books shown, a page of 10 and a token, the section holds 31
                // items. Any earlier Loader is dropped because only SingleBook items are kept.
                ArrayList arrayList = new ArrayList(lo.m_2.p1(list2, 10));
                for (HubItemView hubItemView : list2) {
                    if (hubItemView instanceof HubItemView.Books) {
                        boolean hasMore = bookPagedResult.nextPageToken != null;
                        Iterable items = hubItemView.getItems();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = items.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (next instanceof HubItem.SingleBook) {
                                    arrayList2.add(next);
                                }
                            } else {
                                break;
                            }
                        }
                        Iterable books = bookPagedResult.getBooks();
                        ArrayList arrayList3 = new ArrayList(lo.m_2.p1(books, 10));
                        Iterator it2 = books.iterator();
                        while (it2.hasNext()) {
                            arrayList3.add(new HubItem.SingleBook((Book) it2.next()));
                        }
                        List combined = lo.q.S1(arrayList2, arrayList3);
                        // A loader item is appended while more pages remain.
                        hubItemView = new HubItemView.Books(lo.q.S1(combined, hasMore ? ms.a_2.T(HubItem.Loader.INSTANCE) : lo.s_2.a), NewspaperFilters.createBooksFilter(null, 3), bookPagedResult.nextPageToken, ((HubItemView.Books) hubItemView).getStandout());
                    }
                    arrayList.add(hubItemView);
                }
                // The rebuilt list replaces sectionsState as a Loaded resource with false.
                settingsViewModel.sectionsState.setValue(new Resource.Loaded(arrayList, false));
                break;
            case 14:
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.target;
                InterestRepository interestRepository = (InterestRepository) this.argument;
                List list3 = (List) obj;
                androidx.lifecycle.g0_2 regionsResult = searchViewModel2.regionsResult;
                if (regionsResult.d() != null) {
                    // The second flag compares the list with minimumSize: with a minimum of 3, two
                    // regions give false and three give true.
                    resource = new Resource.Loaded(list3, list3.size() >= interestRepository.minimumSize);
                }
                regionsResult.l(resource);
                break;
            case 15:
                CommentsThreadView commentsThreadView = (CommentsThreadView) this.target;
                ArticleAction articleAction = (ArticleAction) this.argument;
                CommentsThread commentThread = (CommentsThread) obj;
                // The adapter is rebuilt from the new thread before displayThread, so the display
                // uses the received thread; the add-comment view is then reset for the captured
                // action before showNextView.
                commentsThreadView.progressMessage.setVisibility(8);
                commentsThreadView.commentsThread = commentThread;
                commentsThreadView.adapter = new CommentAdapter(commentsThreadView.commentsThread, commentsThreadView.handler, commentsThreadView.service);
                commentsThreadView.displayThread();
                commentsThreadView.addCommentView.clearForNewComment(articleAction);
                commentsThreadView.showNextView();
                break;
            default:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                xo.w_2 valueHolder = (xo.w_2) this.argument;
                List list4 = (List) obj;
                // The newspaper's selected flag becomes true exactly when the received list
                // contains its cid.
                boolean contains = list4.contains(orderDetailsFragment.orderModel.newspaper.cid);
                OrderModel orderModel = orderDetailsFragment.orderModel;
                Newspaper newspaper = orderModel.newspaper;
                newspaper.selected = contains;
                Service service5 = orderModel.service;
                boolean z3 = false;
                // The radio flag passed to the copy needs a non-null, online service and a
                // newspaper that supports radio; a null service gives false.
                if (service5 != null && !service5.offline) {
                    z3 = true;
                }
                // Publishes a copy of currentState's value carrying valueHolder.a, the fragment's
                // actions and the radio flag.
                orderDetailsFragment.stateData.setValue(OrderDetailsState.copy(orderDetailsFragment.currentState.getValue(), null, null, false, false, null, null, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, valueHolder.a, orderDetailsFragment.getActions(), z3 && newspaper.isRadioSupported(), null, false, false, 956301311));
                break;
        }
    }

    /**
     * Callers choose type so that target, argument and the later obj match the casts in accept.
     */
    public ActionConsumer(Object obj, Object obj2, int i2) {
        this.type = i2;
        this.target = obj;
        this.argument = obj2;
    }
}
