/*
 * Routes each value from an observed stream to one of thirteen screen or model handlers, picked by
 * the branch number given at construction. The constructor pairs a branch with the object that
 * branch expects, and onChanged casts that object and the incoming value to the types the branch
 * uses, then updates views, adapters, paging emitters or further observable values. Branches 0 to
 * 12 each have their own case, and any other number falls to the article-details handler. An
 * instance holds no state beyond its two final fields, so every notification is handled
 * independently of earlier ones.
 */
package app.observers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.accounts.payment.view.SettingsSwitchView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.MastheadInfo;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.evsanor.pressreader.android.view.WebViewerLayout;

import account.AccountFragment;

import items.ArticleItem;

import app.localstore.SearchArticlesLoader;

import app.dispatch2.BaseActivity;

import callbacks.IndexedCallback;

import app.catalog.Newspaper;
import app.catalog.SearchItem;

import content.CollectionList;

import ui.collections.CollectionSelectionHandler;
import ui.collections.CollectionsAdapter;
import ui.collections.CollectionsFragment;

import galvevex.home.HomeFragment;

import hubdetails.DetailsFragment;

import hub.HubState;

import app.library.LibraryItem;

import app.core.ServiceLocator;

import app.model.AccountState;
import app.model.Resource;

import app.feed.cards.NavTarget;

import paging.PageEmitter;

import app.payment.PaymentOptionsFragment;

import app.catalog2.PublicationsSearchFragment;

import app.reader.ReaderLauncher;
import app.reader.ReaderRequest;

import readingsettings.ReadingSettingsEvent;

import app.search.FilterFragment;
import app.search.PublicationLoadingFragment;
import app.search.SearchFragment;

import accountsettings.AccountSettingsViewModel;

import app.status.ResourceUtils;

import subscriptions.SubscriptionRecord;

import utils.DeviceUtils;

import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel2;

import app.publications.SuggestionsAdapterBinder;
import app.publications.TextViewUtils;

import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shared observer that forwards a change to one of several screens, chosen by {@code branch}.
 */
public final class SwitchObserver implements Observer {
  /**
   * Selects the case in onChanged; the value must match the type of target, because each case
   * casts target without checking it.
   */
  public final int branch;
  /**
   * Receiver of the update, cast per branch, for example to AccountSettingsFragment for 0 or
   * SearchViewModel2 for 12; a mismatch fails with ClassCastException on the first notification.
   */
  public final Object target;

  
  /**
   * The constructor does no validation; a wrong pairing of obj and i only shows when onChanged
   * first runs.
   */
  public SwitchObserver(Object obj, int i) {
    this.branch = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Only branch 9 fills this in, with the loading view found in the fragment's root view; it
    // stays null when that fragment has no view.
    Object loadingView = null;
    switch (this.branch) {
      case 0:
        // For each switch, looks for the first subscription record whose key equals the switch
        // key. The switch is checked only if such a record exists and the view model enables its
        // key and value; otherwise it is unchecked.
        AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) this.target;
        Resource resource = (Resource) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountSettingsFragment, "this$0");
        if (resource != null) {
          List list = (List) resource.getData();
          if (list != null) {
            // Reuses obj as the search cursor; it is set back to null when no record matches, so a
            // switch with no record is cleared, not left as it was.
            for (Map.Entry<String, SettingsSwitchView> entry : accountSettingsFragment.switchViews.entrySet()) {
              Iterator it = list.iterator();
              while (true) {
                if (!it.hasNext()) {
                  obj = null;
                  break;
                }
                obj = it.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((SubscriptionRecord) obj).key, entry.getKey())) {
                  break;
                }
              }
              SubscriptionRecord subscriptionRecord = (SubscriptionRecord) obj;
              boolean z = false;
              if (subscriptionRecord != null) {
                AccountSettingsViewModel settingsViewModel = accountSettingsFragment.viewModel;
                if (settingsViewModel == null) {
                  // Throws if the fragment's view model was never assigned, so this branch must
                  // not fire before the fragment sets it up.
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
                }
                if (settingsViewModel.isEnabled(subscriptionRecord.key, subscriptionRecord.value)) {
                  z = true;
                }
              }
              accountSettingsFragment.setSwitchChecked(entry.getValue().getSwitch(), z);
            }
            return;
          }
          return;
        }
        return;
      case 1:
        AccountFragment accountFragment = (AccountFragment) this.target;
        AccountState accountState = (AccountState) obj;
        int requestCode = AccountFragment.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        // Only a state that carries an error is shown; states without one are ignored here.
        if (accountState.getError() != null) {
          DeviceUtils.showAccountState(accountState, accountFragment.getActivity());
        }
        return;
      case 2:
        CollectionsFragment collectionsFragment = (CollectionsFragment) this.target;
        Resource resource2 = (Resource) obj;
        CollectionsFragment.Companion collectionsCompanion = CollectionsFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
        // Data may be null, for example while loading, in which case the adapter is given an empty
        // CollectionList(0) further down instead of null.
        CollectionList collectionList = (CollectionList) resource2.getData();
        RecyclerView recyclerView = collectionsFragment.recyclerView;
        if (recyclerView != null) {
          RecyclerView.Adapter adapter = recyclerView.getAdapter();
          // Reuses the adapter already attached, and creates and attaches a new one with a
          // selection handler only on the first non-empty update, so the listener is bound once.
          CollectionsAdapter collectionsAdapter = adapter instanceof CollectionsAdapter ? (CollectionsAdapter) adapter : null;
          if (collectionsAdapter == null) {
            collectionsAdapter = new CollectionsAdapter();
            collectionsAdapter.listener = new CollectionSelectionHandler(collectionsFragment);
            recyclerView.setAdapter(collectionsAdapter);
          }
          if (collectionList == null) {
            collectionList = new CollectionList(0);
          }
          collectionsAdapter.collections = collectionList;
          collectionsAdapter.notifyDataSetChanged();
        }
        LoadingStatusView loadingStatusView = collectionsFragment.loadingStatusView;
        if (loadingStatusView != null) {
          // Status is applied even when the recycler view is absent, and the empty-result text is
          // passed for the case of a loaded but empty list.
          ResourceUtils.applyStatusWithEmptyMessage(resource2, loadingStatusView, null, collectionsFragment.getString(R.string.collections_empty_result));
          return;
        }
        return;
      case 3:
        HomeFragment homeFragment = (HomeFragment) this.target;
        Resource resource3 = (Resource) obj;
        HomeFragment.Companion homeCompanion = HomeFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Loading is shown only when the data is exactly Boolean.TRUE; a null resource, null data
        // or FALSE all give false.
        homeFragment.setLoading(resource3 != null ? kotlin.jvm.internal.Intrinsics.areEqual(resource3.getData(), Boolean.TRUE) : false);
        return;
      case 4:
        DetailsFragment detailsFragment = (DetailsFragment) this.target;
        HubState hubState = (HubState) obj;
        DetailsFragment.Companion detailsCompanion = DetailsFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        if (hubState != null) {
          detailsFragment.render(hubState);
          return;
        }
        return;
      case 5:
        PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment) this.target;
        Boolean bool = (Boolean) obj;
        PaymentOptionsFragment.Companion paymentCompanion = PaymentOptionsFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
        View view = paymentOptionsFragment.signInView;
        if (view != null) {
          // A null or false value keeps the sign-in view visible (0); only TRUE makes it invisible
          // (4), which still keeps its space in the layout.
          view.setVisibility(bool == null || !kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 4);
          return;
        }
        return;
      case 6:
        SearchResultsArticlesAdapter searchResultsArticlesAdapter = (SearchResultsArticlesAdapter) this.target;
        Boolean bool2 = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchResultsArticlesAdapter, "this$0");
        // Only a TRUE signal resets the list; false or null leave the adapter untouched.
        if (kotlin.jvm.internal.Intrinsics.areEqual(bool2, Boolean.TRUE)) {
          SearchViewModel2 searchViewModel2 = searchResultsArticlesAdapter.viewModelRef.get();
          // The view model is held through a reference whose get() may return null, in which case
          // the reset event is skipped but the list is still cleared.
          g0_2<Boolean> resetEvent = searchViewModel2 == null ? null : searchViewModel2.resetEvent;
          if (resetEvent != null) {
            resetEvent.l(null);
          }
          // The size is read before clear() so the removal notice covers every old row; for 12
          // rows it reports positions 0 to 11 removed.
          int size = searchResultsArticlesAdapter.mData.size();
          searchResultsArticlesAdapter.mData.clear();
          searchResultsArticlesAdapter.notifyItemRangeRemoved(0, size);
          // Resetting the counter makes the next page count from zero again.
          searchResultsArticlesAdapter.loadedCount = 0;
          return;
        }
        return;
      case 7:
        SearchArticlesLoader searchArticlesLoader = (SearchArticlesLoader) this.target;
        Resource resource4 = (Resource) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchArticlesLoader, "this$0");
        // Loading and error states are ignored; only loaded results feed the page emitter.
        if (resource4 instanceof Resource.Loaded) {
          ArticlesSearchResult articlesSearchResult = (ArticlesSearchResult) ((Resource.Loaded) resource4).data;
          List onPageLoaded = articlesSearchResult.getItems();
          if (onPageLoaded == null) {
            onPageLoaded = new ArrayList();
          }
          // Drops the items before the start offset. With 25 items and offset 20, rows 20 to 24
          // (five items) are emitted; the offset must not exceed the item count, or subList
          // throws.
          List<ArticleItem> subList = onPageLoaded.subList(articlesSearchResult.getStartOffset(), onPageLoaded.size());
          if (subList.isEmpty()) {
            // An empty page marks the loader as finished and returns without emitting or
            // completing the emitter.
            searchArticlesLoader.loaded = true;
            return;
          }
          PageEmitter<List<ArticleItem>> continuation = searchArticlesLoader.continuation;
          if (continuation != null) {
            // The page is emitted before the emitter is completed; both calls are skipped if no
            // emitter is set.
            continuation.emit(subList);
          }
          PageEmitter<List<ArticleItem>> continuation2 = searchArticlesLoader.continuation;
          if (continuation2 != null) {
            continuation2.onComplete();
            return;
          }
          return;
        }
        return;
      case 8:
        FilterFragment filterFragment = (FilterFragment) this.target;
        Newspaper newspaper = (Newspaper) obj;
        FilterFragment.Companion filterCompanion = FilterFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterFragment, "this$0");
        // Throws if the observed newspaper is null, before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newspaper, "newspaper");
        PublicationViewModel publicationViewModel = filterFragment.viewModel;
        if (publicationViewModel == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        // The title has three sources in order: a title already held by the view model, then a
        // masthead image, then the newspaper's own title as text.
        String str = publicationViewModel.title;
        if (str != null) {
          TextView textView = filterFragment.titleView;
          if (textView != null) {
            TextViewUtils.setIconFromUrl(textView, "", str);
          }
        } else if (newspaper.mastheadInfo != null) {
          int dimensionPixelOffset = filterFragment.getResources().getDimensionPixelOffset(R.dimen.publication_details_masthead_height);
          mn.a_2 subscription = filterFragment.getSubscription();
          // The masthead request is sized to the masthead height dimension, and its result is
          // delivered on the Android main thread.
          jn.u_2 u = MastheadInfo.ImageLoader.loadImageUrl(newspaper.mastheadInfo.whiteImageId, dimensionPixelOffset).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
          IndexedCallback mastheadCallback = new IndexedCallback(filterFragment, newspaper, 7);
          rn.d_2 mastheadObserver = new rn.d_2<>(mastheadCallback);
          u.d(mastheadObserver);
          // The observer is added to the fragment's subscription container, so it lives with that
          // container rather than on its own.
          subscription.b(mastheadObserver);
        } else {
          TextView textView2 = filterFragment.titleView;
          if (textView2 != null) {
            TextViewUtils.setIconFromUrl(textView2, "", newspaper.title);
          }
        }
        WebViewerLayout webViewerLayout = filterFragment.webViewerLayout;
        if (webViewerLayout != null) {
          // The order page is loaded for every newspaper, whichever title source was used.
          webViewerLayout.loadPageContent(NavTarget.ORDER, newspaper, 0);
        }
        PublicationViewModel publicationViewModel2 = filterFragment.viewModel;
        if (publicationViewModel2 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        PublicationViewModel.PublicationDetails publicationDetails = publicationViewModel2.details;
        // Only when the details ask for a forced download does this branch open the reader right
        // away; otherwise it stops after the title and page are set up.
        if (publicationDetails != null && publicationDetails.forceDownload) {
          NewspaperInfo newspaperInfo = new NewspaperInfo();
          newspaperInfo.cid = newspaper.cid;
          newspaperInfo.issueDate = publicationViewModel2.issueDate;
          Service d = publicationViewModel2.currentService.getValue();
          // The service currently selected in the view model wins; the newspaper's own service
          // name is used only when none is set.
          newspaperInfo.serviceName = d != null ? d.getName() : newspaper.getServiceName();
          newspaperInfo.edition = newspaper.getEdition();
          BaseActivity activityAsBase = filterFragment.getActivityAsBase();
          ReaderRequest.ReaderCallback readerCallback = new ReaderRequest.ReaderCallback(newspaperInfo);
          // Makes the reader open at once rather than only preparing the request.
          readerCallback.openImmediately = true;
          ReaderLauncher.open(activityAsBase, readerCallback, null);
          return;
        }
        return;
      case 9:
        PublicationLoadingFragment publicationLoadingFragment = (PublicationLoadingFragment) this.target;
        Boolean bool3 = (Boolean) obj;
        PublicationLoadingFragment.Companion loadingCompanion = PublicationLoadingFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicationLoadingFragment, "this$0");
        View view2 = publicationLoadingFragment.getView();
        if (view2 != null) {
          loadingView = (LoadingStatusView) view2.findViewById(R.id.hub_loading_status_view);
        }
        LoadingStatusView loadingStatusView2 = (LoadingStatusView) loadingView;
        if (loadingStatusView2 != null) {
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool3, "isLoading");
          // Visible (0) while loading, otherwise GONE (8), which takes the view out of the layout.
          loadingStatusView2.setVisibility(bool3.booleanValue() ? 0 : 8);
          return;
        }
        return;
      case 10:
        SearchFragment searchFragment = (SearchFragment) this.target;
        Resource resource5 = (Resource) obj;
        int i = SearchFragment.DEFAULT_TAB_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        View view3 = searchFragment.getView();
        SearchViewModel2 searchViewModel22 = searchFragment.viewModel;
        if (searchViewModel22 == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        // The status comes from the view model's newspaper result, not from the value passed in;
        // the value only serves as the trigger.
        Resource<List<SearchItem>> resource6 = searchViewModel22.newspapersResult.d();
        if (view3 != null && resource6 != null) {
          ResourceUtils.bindStatus(resource6, (LoadingStatusView) view3.findViewById(R.id.search_loading_status_view), null);
          List<SearchItem> suggestions = resource6.getData();
          if (suggestions != null) {
            SearchSuggestionsView searchSuggestionsView = searchFragment.suggestionsView;
            if (searchSuggestionsView != null) {
              // Suggestions are bound after the suggestions view has been laid out, and only when
              // the view, the result and its data all exist.
              ViewUtils.doOnLayout(searchSuggestionsView, new SuggestionsAdapterBinder(searchSuggestionsView, suggestions));
            }
          }
        }
        return;
      case 11:
        PublicationsSearchFragment publicationsSearchFragment = (PublicationsSearchFragment) this.target;
        Resource resource7 = (Resource) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicationsSearchFragment, "this$0");
        if (resource7 instanceof Resource.Loaded) {
          Resource.Loaded loaded = (Resource.Loaded) resource7;
          // Filtering applies only when both the whole result and its newspaper part are loaded;
          // every other state is passed on unchanged below.
          if (((PublicationsSearchResult) loaded.data).getNewspapers() instanceof Resource.Loaded) {
            // The downloaded items are fetched once per update and cast to ArrayList below, so the
            // service must return an ArrayList.
            List<LibraryItem> libraryItems = ServiceLocator.getInstance().getIssueService().getDownloadedItems();
            Iterable<Newspaper> iterable = (List) ((PublicationsSearchResult) loaded.data).getNewspapers().getData();
            Object filtered;
            if (iterable != null) {
              // Keep only the newspapers that are present in the library.
              ArrayList arrayList = new ArrayList();
              filtered = arrayList;
              for (Newspaper newspaper2 : iterable) {
                ArrayList<LibraryItem> arrayList2 = (ArrayList) libraryItems;
                boolean z2 = false;
                // With no downloaded items every newspaper is dropped. A newspaper is kept when at
                // least one library item has an equal cid, and a duplicate in the library has no
                // further effect.
                if (!arrayList2.isEmpty()) {
                  Iterator<LibraryItem> it2 = arrayList2.iterator();
                  while (true) {
                    if (!it2.hasNext()) {
                      break;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(it2.next().getCid(), newspaper2.cid)) {
                      z2 = true;
                      break;
                    }
                  }
                }
                if (z2) {
                  arrayList.add(newspaper2);
                }
              }
            } else {
              filtered = lo.s_2.a;
            }
            // Rebuilds the result with only the newspaper list replaced, keeping filter,
            // countries, categories, languages, regions and custom categories as they were.
            publicationsSearchFragment.searchResult.l(new Resource.Loaded(new PublicationsSearchResult(((PublicationsSearchResult) loaded.data).getFilter(), new Resource.Loaded(filtered, false), ((PublicationsSearchResult) loaded.data).getCountries(), ((PublicationsSearchResult) loaded.data).getCategories(), ((PublicationsSearchResult) loaded.data).getLanguages(), ((PublicationsSearchResult) loaded.data).getRegions(), ((PublicationsSearchResult) loaded.data).getCustomCategories()), false));
            return;
          }
        }
        // Loading, error or partly loaded results go to the fragment as received.
        publicationsSearchFragment.searchResult.l(resource7);
        return;
      case 12:
        SearchViewModel2 searchViewModel23 = (SearchViewModel2) this.target;
        Resource resource8 = (Resource) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel23, "this$0");
        g0_2<Boolean> idleState = searchViewModel23.idleState;
        // Starts as idle and is set to false only when none of the conditions below finds an idle
        // query.
        boolean z3 = true;
        // Idle is true when the publications (articlesQuery) or interests (regionsResult) query is
        // idle. The downloaded query counts only while showDownloadedFilter is set, and when the
        // filter is hidden its state is ignored.
        if (!(searchViewModel23.articlesQuery.d() instanceof Resource.Idle) && !(searchViewModel23.regionsResult.d() instanceof Resource.Idle) && (!searchViewModel23.showDownloadedFilter || !(searchViewModel23.searchRepository.downloadedPublications.d() instanceof Resource.Idle))) {
          z3 = false;
        }
        // Reported on every change of the observed resource, even when the idle flag keeps its
        // previous value.
        idleState.l(Boolean.valueOf(z3));
        return;
      default:
        // Any branch outside 0 to 12 lands here, so target must be an ArticleDetailsView.
        ArticleDetailsView articleDetailsView = (ArticleDetailsView) this.target;
        ReadingSettingsEvent.Changed event = (ReadingSettingsEvent.Changed) obj;
        ColorDrawable colorDrawable = ArticleDetailsView.overlayTint;
        // Reapplies the text styles in full on each settings change.
        articleDetailsView.applyTextStyles();
        return;
    }
  }
}
