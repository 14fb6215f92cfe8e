/*
 * A Consumer that holds one target and a kind number selecting which of fourteen handlers runs for
 * each received value. The kinds serve unrelated screens: library loading start, service checks,
 * page-cache file swaps, profile reload, publication search, search service switch, radio playlist
 * growth, progress covers, article content errors, comment rows, error forwarding, order refresh,
 * settings rebuild and download list reload. Each case casts the target and the value to the types
 * that kind expects, so a kind paired with the wrong target fails at the cast.
 */
package app.library2;

import android.graphics.Bitmap;
import android.util.Pair;
import android.widget.Toast;
import androidx.lifecycle.MutableLiveData;
import account.CallbackHandler;
import app.catalog2.PublicationSearchModel;
import app.core.ServiceLocator;
import app.library.MyLibraryCatalog;
import app.library.itemactions.DownloadItemModel;
import app.publications2.SearchViewModel;
import app.radio.PresenterState;
import app.radio.ProgressPresenter;
import app.search.SearchResultMapper;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.net.exception.IssueBuyingRequiredException;
import com.evsanor.pressreader.android.pageslider.PageCache;
import com.evsanor.pressreader.android.pageslider.PageSliderView$PageLoader;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import comments.CommentsAdapter;
import errors.ErrorHandler;
import app.model.Resource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipFile;
import jn.Single;
import libraryevents.LoadingStartedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import orders.OrderDetailsFragment;
import playlist.RadioPlaylist;
import app.profile.ProfileViewModel;
import app.account2.x_2;
import servicecheck.NoOpCallback;
import servicecheck.ServiceStateChecker;
import app.events.ServiceChangedEvent;
import serviceevents.ServiceSwitchedEvent;
import app.settings.SettingsViewModel;
import streams.Digest;
import kotlin.jvm.internal.Intrinsics;
import z.s_2;

public final class UiResultHandler implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        // z and resource are used only by kind 4: z marks an empty query, and resource holds the
        // copy of the current results.
        boolean z = false;
        Object resource = null;
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.target;
                LoadingStartedEvent loadingStartedEvent = (LoadingStartedEvent) obj;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                // Starting to load only sets the flag; clearing the selection is left to the code
                // that ends loading.
                libraryViewModel.loading = true;
                libraryViewModel.loadingLiveData.c(Boolean.TRUE);
                return;
            case 1:
                ServiceStateChecker serviceStateChecker = (ServiceStateChecker) this.target;
                ServiceChangedEvent serviceChangedEvent = (ServiceChangedEvent) obj;
                ServiceStateChecker.Companion companion = ServiceStateChecker.Companion;
                Intrinsics.checkNotNullParameter(serviceStateChecker, "this$0");
                Service service = null;
                if (serviceChangedEvent != null) {
                    service = serviceChangedEvent.service;
                }
                // A check runs only for an active service with an account while user settings are
                // enabled; a null event or a null service skips it.
                if (service != null && service.isActive() && serviceChangedEvent.account != null && ServiceLocator.getInstance().getUserSettings().isEnabled()) {
                    NoOpCallback callback = NoOpCallback.INSTANCE;
                    serviceStateChecker.check(service, serviceStateChecker.host, callback);
                }
                return;
            case 2:
                PageCache pageCache = (PageCache) this.target;
                ZipFile zipFile = (ZipFile) obj;
                // The previous zip is closed through Digest.closeQuietly before the new one
                // replaces it, so the cache holds one open file.
                Digest.closeQuietly(pageCache.zipFile);
                pageCache.zipFile = zipFile;
                final List arrayList = new ArrayList<>();
                // entries and cache are the same object, so the inner lock is reentrant. Its
                // snapshot is copied into a LinkedHashMap, so calling d on entries inside the loop
                // does not touch the map being iterated.
                synchronized (pageCache.entries) {
                    s.e cache = pageCache.entries;
                    LinkedHashMap linkedHashMap;
                    synchronized (cache) {
                        linkedHashMap = new LinkedHashMap(cache.snapshot());
                    }
                    for (PageCache.PageEntry pageEntry : (Collection<PageCache.PageEntry>) linkedHashMap.values()) {
                        // Only pages whose entries were waiting for a file are collected, and d is
                        // called on the cache for each of them.
                        if (pageEntry.waitingForFile) {
                            arrayList.add(pageEntry.page);
                            pageCache.entries.d(pageEntry.page);
                        }
                    }
                }
                if (!arrayList.isEmpty()) {
                    PageSliderView$PageLoader pageLoader = (PageSliderView$PageLoader) pageCache;
                    // The collected pages go to the page view's thread in one posted runnable, and
                    // nothing is posted when no entry was waiting; this cast needs the cache to be
                    // a PageSliderView$PageLoader.
                    pageLoader.this$0.pageView.post(new s_2(pageLoader, arrayList, 7));
                    return;
                }
                return;
            case 3:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                ServiceChangedEvent serviceChangedEvent2 = (ServiceChangedEvent) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // Guest state is the opposite of isAuthorized and is set before the profile of the
                // event's service is loaded.
                profileViewModel.guestState.l(Boolean.valueOf(!profileViewModel.isAuthorized()));
                profileViewModel.loadProfile(serviceChangedEvent2.service);
                return;
            case 4:
                PublicationSearchModel publicationSearchModel = (PublicationSearchModel) this.target;
                PublicationsSearchQuery publicationsSearchQuery = (PublicationsSearchQuery) obj;
                Intrinsics.checkNotNullParameter(publicationSearchModel, "this$0");
                if (publicationsSearchQuery.getText().length() == 0) {
                    z = true;
                }
                // An empty query cancels running searches and clears results without sending a
                // request.
                if (z) {
                    publicationSearchModel.cancelSearches();
                    publicationSearchModel.clearResults();
                    return;
                } else if (!Intrinsics.areEqual(publicationSearchModel.currentFilter.query, publicationsSearchQuery.getText()) || publicationSearchModel.sortOrder != publicationsSearchQuery.getSorting()) {
                    publicationSearchModel.sortOrder = publicationsSearchQuery.getSorting();
                    String text = publicationsSearchQuery.getText();
                    // The first service of the current filter is used, or else the active one.
                    // With neither, nothing is searched and the filter stays, though sortOrder has
                    // already changed.
                    Service f = (!publicationSearchModel.currentFilter.services.isEmpty() ? publicationSearchModel.currentFilter.services.get(0) : ServiceLocator.getInstance().getServiceManager().getActiveService());
                    if (f != null) {
                        // The filter is cloned so the previous filter object keeps its query and
                        // service; the clone becomes current.
                        NewspaperFilter clone = publicationSearchModel.currentFilter.clone();
                        clone.query = text;
                        clone.setService(f);
                        publicationSearchModel.currentFilter = clone;
                        publicationSearchModel.cancelSearches();
                        Resource<PublicationsSearchResult> d = publicationSearchModel.resultsLiveData.d();
                        if (d != null) {
                            resource = Resource.copy$default(d, null, false, 3, null);
                        }
                        // When results exist, their copy is published before the new search
                        // starts.
                        if (resource != null) {
                            ((MutableLiveData) publicationSearchModel.resultsLiveData).setValue(resource);
                        }
                        // A null text is searched as an empty string.
                        Single searchSingle = publicationSearchModel.searchRepository.search(f, text == null ? "" : text, 0, publicationSearchModel.sortOrder).y();
                        SearchResultMapper searchResultMapper = new SearchResultMapper(clone, publicationSearchModel, 2);
                        Single mappedSingle = new xn.q(searchSingle, searchResultMapper).u(AndroidSchedulers.mainThread());
                        // The success and error handlers both get the same results copy, which is
                        // null when no results existed.
                        rn.g_2 observer = new rn.g_2(new CallbackHandler(publicationSearchModel, resource, 22), new x_2(publicationSearchModel, resource, 10));
                        mappedSingle.d(observer);
                        publicationSearchModel.searchDisposable = observer;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 5:
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                ServiceSwitchedEvent serviceSwitchedEvent = (ServiceSwitchedEvent) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                Service f2 = ServiceLocator.getInstance().getServiceManager().getActiveService();
                if (f2 != null) {
                    // On a service switch, the keyword filter takes the active service and its
                    // current query runs again; with no active service, nothing happens.
                    searchViewModel.keywordSearch.currentFilter.setService(f2);
                    searchViewModel.search(searchViewModel.keywordSearch.currentFilter.query);
                    return;
                }
                return;
            case 6:
                RadioPlaylist radioPlaylist = (RadioPlaylist) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(radioPlaylist, "this$0");
                ArrayList articles = radioPlaylist.articles;
                Intrinsics.checkNotNullExpressionValue(list, "radioArticles");
                // The batch goes to the front in its own order, and offset grows by its size; for
                // example, 3 articles at offset 5 make offset 8.
                articles.addAll(0, list);
                radioPlaylist.offset += list.size();
                return;
            case 7:
                ProgressPresenter progressPresenter = (ProgressPresenter) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(progressPresenter, "this$0");
                progressPresenter.render(new PresenterState.Cover(bitmap));
                return;
            case 8:
                ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
                Throwable th = (Throwable) obj;
                // Every error marks content as no longer requested and refreshes the buttons; only
                // errors other than IssueBuyingRequiredException show their message in a long
                // toast.
                articleDetailsView.contentRequested = false;
                articleDetailsView.updateButtons();
                if (!(th instanceof IssueBuyingRequiredException)) {
                    Toast.makeText(articleDetailsView.getContext(), th.getMessage(), 1).show();
                    return;
                }
                return;
            case 9:
                RawCommentsThreadView rawCommentsThreadView = (RawCommentsThreadView) this.target;
                Pair pair = (Pair) obj;
                int i = RawCommentsThreadView.MAX_LEVEL;
                Objects.requireNonNull(rawCommentsThreadView);
                // The holder is bound with the pair's Integer before its itemView is added to the
                // container.
                rawCommentsThreadView.bindComment((Integer) pair.first, (CommentsAdapter.CommentViewHolder) pair.second);
                rawCommentsThreadView.commentsContainer.addView(((CommentsAdapter.CommentViewHolder) pair.second).itemView);
                return;
            case 10:
                ErrorHandler errorHandler = (ErrorHandler) this.target;
                Throwable th2 = (Throwable) obj;
                errorHandler.handle(th2);
                return;
            case 11:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                ServiceChangedEvent serviceChangedEvent3 = (ServiceChangedEvent) obj;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                // Any service change refreshes the order details; the event's content is not read.
                orderDetailsFragment.refresh();
                return;
            case 12:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                // A null value is ignored; true and false both rebuild the whole state.
                if (bool != null) {
                    settingsViewModel.state.l(settingsViewModel.buildState());
                    return;
                }
                return;
            default:
                DownloadItemModel downloadItemModel = (DownloadItemModel) this.target;
                MyLibraryCatalog.LibraryChangedEvent libraryChangedEvent = (MyLibraryCatalog.LibraryChangedEvent) obj;
                Intrinsics.checkNotNullParameter(downloadItemModel, "this$0");
                // loadItems runs inside this call, on whichever thread delivers the library event,
                // and its result is published to items.
                downloadItemModel.items.c(downloadItemModel.loadItems());
                return;
        }
    }

    public UiResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
