/*
 * Serves as one LiveData Observer class for many unrelated screens, each reacting to a different
 * value type. The branch number given at construction picks the handler that runs on every change,
 * and target is the fragment, view, adapter or view model that handler acts on. Each branch casts
 * target and the emitted value to the types it expects, so the pairing must match or a
 * ClassCastException follows. Several branches return early on null values or on views that are
 * not ready.
 */
package reading.dispatch;

import app.radio.RadioFragment;
import app.radio.RadioCallback;
import app.radio.RadioRunnable;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarRunnable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.SearchView;

import app.search.FilterFragment;
import app.search.RefreshFragment;
import app.search.SearchFragment;

import datasource.HomeDataSource;

import app.feed.BookmarkProvider;
import app.feed.TtsLanguageProcessor;

import app.catalog.Newspaper;

import app.core.ServiceLocator;

import sections.ArticleItem;
import home.HomeSection;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel2;

import app.items.RssItem;

import list.ListItem;

import app.status.ResourceUtils;

import holder.BillingProvider;
import app.model.Resource;
import holder.ValueHolder;

import app.device.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

import details.DetailsFragment;
import galvevex.home.HomeFragment;
import galvevex.home.MultipleRssHomeFragment;
import home.flow.HomeFlowAdapter;
import hub.HubState;
import app.localstore.InterestsView;
import banner.ArticleBannerView;
import decorations.GridSpacingDecoration;
import dialog.DialogUtils;
import grid.GridViewModel;
import navigation.NavigationUtils;
import home.flow.PagerAdapter;

public final class DispatchingObserver implements Observer {
    /**
     * Values 0 to 9 select specific handlers, and any other value falls through to the
     * radio-fragment dialog.
     */
    public final int branch;
    /**
     * Cast per branch. For example, branch 4 expects an InterestsView and branch 9 expects a
     * SearchViewModel2.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        int state = branch;
        Object target = this.target;
        switch (state) {
            case 0:
                final ArticlesGridFragment fragment = (ArticlesGridFragment) target;
                Resource resource = (Resource) obj;
                ArticlesGridFragment.Companion companion = ArticlesGridFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Nothing happens for a null resource, or once the fragment has no view.
                if (resource != null) {
                    View view = fragment.getView();
                    if (view != null) {
                        // The status view is updated for every resource state, before checking for
                        // Loaded.
                        ResourceUtils.bindStatus(resource, fragment.statusView, null);

                        if (resource instanceof Resource.Loaded) {
                            String title = (String) ((Resource.Loaded) resource).data;
                            RecyclerView recycler = fragment.recycler;
                            if (recycler != null) {
                                final Context context = view.getContext();
                                // The provider and adapter are created only on the first Loaded
                                // value. Later Loaded values reuse them, so a new title does not
                                // rebuild the provider.
                                if (fragment.adapter == null) {
                                    final Service service = android.support.v4.media.b_2.c();
                                    GridViewModel gridViewModel = fragment.viewModel;
                                    // The fragment's view model must be assigned before data
                                    // arrives.
                                    if (gridViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    Collection collection = gridViewModel.collection;
                                    BookmarkProvider provider = new BookmarkProvider(service, title, collection);
                                    fragment.provider = provider;
                                    Intrinsics.checkNotNullExpressionValue(context, "context");
                                    // The text-to-speech language processor is attached to the
                                    // provider before the provider is handed to the adapter.
                                    provider.setLanguageProcessor(new TtsLanguageProcessor(context));
                                    final BookmarkProvider provider2 = fragment.provider;
                                    fragment.adapter = new ArticlesGridFragment.ArticlesGridAdapter(
                                            fragment.isTablet,
                                            context,
                                            fragment,
                                            provider2
                                    );
                                }
                                final TypedValue pxValue = new TypedValue();
                                // Reads the column-count integer resource, resolving references.
                                // On a tablet the same value is also used as the spacing, and
                                // elsewhere the spacing is 1. For example, a value of 3 gives 3
                                // columns with spacing 3 on a tablet, and 3 columns with spacing 1
                                // otherwise.
                                context.getResources().getValue(R.integer.rss_column_count, pxValue, true);
                                int spacingPx = (fragment.isTablet) ? pxValue.data : 1;
                                DeviceUtils.configureRecycler(recycler);
                                // The decoration and scroll listener are added only while the
                                // adapter is not yet attached, so repeated Loaded values do not
                                // stack them.
                                if (recycler.getAdapter() != fragment.adapter) {
                                    recycler.addItemDecoration(new GridSpacingDecoration(spacingPx));
                                    Toolbar toolbar = fragment.toolbar;
                                    if (toolbar != null) {
                                        recycler.addOnScrollListener(new ArticlesGridFragment.ToolbarScrollListener(toolbar));
                                    }
                                }

                                // A new layout manager is built on every Loaded value, using the
                                // resource value as the span count.
                                GridLayoutManager manager = new GridLayoutManager(context, (int) pxValue.data);
                                ArticlesGridFragment.ArticlesGridAdapter articlesGridAdapter = fragment.adapter;
                                if (articlesGridAdapter != null) {
                                    manager.setSpanSizeLookup(NavigationUtils.createSpanSizeLookup(fragment.isTablet, articlesGridAdapter, pxValue.data));
                                }

                                recycler.setLayoutManager(manager);
                                recycler.setAdapter(fragment.adapter);
                                // The grid adapter is also a HomeDataSource. Each Loaded value
                                // gives it a new banner view.
                                HomeDataSource readingListAdapter = fragment.adapter;
                                if (readingListAdapter != null) {
                                    Context context1 = view.getContext();
                                    readingListAdapter.bannerView = new ArticleBannerView(context1, 0, 0);
                                }
                            }
                        }
                    }
                }
                break;
            case 1:
                HomeFragment fragment1 = (HomeFragment) target;
                Integer it = (Integer) obj;
                HomeFragment.Companion companion1 = HomeFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                HomeFlowAdapter adapter = fragment1.adapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The value is unboxed, so a null value fails the null check. Values of 1 or
                    // less expand and larger values collapse: 0 and 1 expand, 2 collapses.
                    adapter.setExpanded(it <= 1);

                    // Index 2 exists only when there are more than two items. Only an RssItem at
                    // that index mirrors the expanded flag, and only that row is redrawn.
                    if (adapter.getItemCount() > 2) {
                        Object section2 = adapter.getItemAt(2).item;
                        if (!(section2 instanceof RssItem)) {
                            section2 = null;
                        }
                        RssItem section3 = (RssItem) section2;
                        if (section3 != null) {
                            boolean isexpanded = adapter.getExpanded();
                            section3.selected = isexpanded;
                            adapter.notifyItemChanged(2);
                        }
                    }
                }
                break;
            case 2:
                final MultipleRssHomeFragment fragment2 = (MultipleRssHomeFragment) target;
                ValueHolder holder = (ValueHolder) obj;
                MultipleRssHomeFragment.Companion companion2 = MultipleRssHomeFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (holder != null) {
                    // Only Loading and Failed hub states act here. Any other content, or a null
                    // holder or content, is ignored.
                    ValueHolder value = holder.getContent();
                    if (value != null) {
                        HubState hubState = (HubState) value;

                        if (hubState instanceof HubState.Loading) {
                            fragment2.setLoading(true);
                        } else if (hubState instanceof HubState.Failed) {
                            PagerAdapter recyclerAdapter = fragment2.pagerAdapter;
                            if (recyclerAdapter != null) {
                                // After a failure the pager adapter reloads. It must have been
                                // assigned, otherwise UninitializedPropertyAccessException is
                                // thrown.
                                recyclerAdapter.reload();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                                throw null;
                            }
                        }
                    }
                }
                break;
            case 3:
                DetailsFragment fragment3 = (DetailsFragment) target;
                Newspaper newspaper = (Newspaper) obj;
                DetailsFragment.Companion companion3 = DetailsFragment.companion;

                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (newspaper != null) {
                    // Binds the same newspaper twice, first with the flag false and then with
                    // true. A null newspaper is ignored.
                    fragment3.bindNewspaper(newspaper, false);
                    fragment3.bindNewspaper(newspaper, true);
                }
                break;
            case 4:
                InterestsView interestsView = (InterestsView) target;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(interestsView, "this$0");
                // Only a Loaded resource replaces the items, passing its data as a list for the
                // Books destination. Other states leave the view as it is.
                if (resource2 != null && resource2 instanceof Resource.Loaded) {
                    interestsView.setItems((List) ((Resource.Loaded) resource2).data, InterestsView.Destination.Books);
                }
                break;
            case 5:
                SearchResultsArticlesAdapter searchResultsArticlesAdapter = (SearchResultsArticlesAdapter) target;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(searchResultsArticlesAdapter, "this$0");
                if (resource3 instanceof Resource.Loaded) {
                    List list = (List) ((Resource.Loaded) resource3).data;
                    // An empty result list shows the empty state and adds no header rows.
                    if (list.isEmpty()) {
                        searchResultsArticlesAdapter.showEmpty();
                        break;
                    } else {
                        // Headers go after the search section when there is one (index 2),
                        // otherwise at the top (index 0).
                        int position = searchResultsArticlesAdapter.hasSearchSection() ? 2 : 0;
                        LinkedList items = searchResultsArticlesAdapter.mData;
                        Intrinsics.checkNotNullExpressionValue(items, "mData");
                        boolean needsBooks;
                        if (!items.isEmpty()) {
                            Iterator it3 = items.iterator();
                            needsBooks = false;
                            // Stops at the first book item, leaving needsBooks false. Reaching the
                            // end without one sets it true, and so does an empty list.
                            do {
                                if (!it3.hasNext()) {
                                    needsBooks = true;
                                    break;
                                }
                            } while (!searchResultsArticlesAdapter.isBookItem((ListItem) it3.next()));
                        } else {
                            needsBooks = true;
                        }

                        int itemsToInsert = 0;
                        if (needsBooks) {
                            LinkedList linkedList7 = searchResultsArticlesAdapter.mData;
                            HomeSection section6 = new HomeSection(HomeSection.SectionType.SEARCH_BOOKS);
                            // Inserted before the articles header so that the books section sits
                            // first at the chosen position.
                            linkedList7.add(position, new ListItem(section6));
                            itemsToInsert = 1;
                        }
                        LinkedList items2 = searchResultsArticlesAdapter.mData;
                        Intrinsics.checkNotNullExpressionValue(items2, "mData");
                        boolean needsArticles;
                        if (!items2.isEmpty()) {
                            Iterator it4 = items2.iterator();
                            needsArticles = false;
                            // Works the same way as the books scan, but looks for an existing
                            // articles header.
                            do {
                                if (!it4.hasNext()) {
                                    needsArticles = true;
                                    break;
                                }
                            } while (!searchResultsArticlesAdapter.isArticlesHeader((ListItem) it4.next()));
                        } else {
                            needsArticles = true;
                        }
                        if (needsArticles) {
                            LinkedList items3 = searchResultsArticlesAdapter.mData;
                            SearchResultsArticlesView.ArticlesHeader header = new SearchResultsArticlesView.ArticlesHeader();
                            // For example, with no search section and an empty data list, books
                            // goes to 0 and the header to 1, so itemsToInsert is 2 and
                            // notifyItemRangeInserted(0, 2) runs.
                            items3.add(position + 1, new ListItem(header));
                            itemsToInsert++;
                        }
                        // headerCount keeps growing across results. The notify range must match
                        // the rows actually added, which can be 0, 1 or 2.
                        searchResultsArticlesAdapter.headerCount += itemsToInsert;
                        searchResultsArticlesAdapter.notifyItemRangeInserted(position, itemsToInsert);
                        // Called after the insert notification, so the state refresh sees the new
                        // header rows.
                        searchResultsArticlesAdapter.refreshState();
                        break;
                    }
                } else if (resource3 instanceof Resource.Error) {
                    // Error and Cleared both show the empty state. Other resource states change
                    // nothing.
                    searchResultsArticlesAdapter.showEmpty();
                    break;
                } else if (resource3 instanceof Resource.Cleared) {
                    searchResultsArticlesAdapter.showEmpty();
                    break;
                }
                break;
            case 6:
                FilterFragment fragment4 = (FilterFragment) target;
                String message = (String) obj;
                FilterFragment.Companion companion6 = FilterFragment.companion;

                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Null messages are skipped, which includes the null this branch writes back to
                // statusMessage.
                if (message != null) {
                    PublicationViewModel viewModel = fragment4.viewModel;
                    if (viewModel != null) {
                        // Resetting the message to null stops LiveData from delivering the same
                        // message again to a later observer, which would reopen the dialog.
                        viewModel.statusMessage.setValue(null);
                        FragmentActivity activity1 = fragment4.getActivity();
                        // The error dialog is shown only while the fragment is attached to an
                        // activity. The message is cleared either way.
                        if (activity1 != null) {
                            BillingProvider billingProvider = ServiceLocator.getInstance().getBillingProvider();
                            String string = fragment4.getString(R.string.error_dialog_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_dialog_title)");
                            billingProvider.createErrorDialog(activity1, string, message).show();
                        }
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            case 7:
                RefreshFragment fragment5 = (RefreshFragment) target;
                Boolean it2 = (Boolean) obj;
                RefreshFragment.Companion refreshFragment = RefreshFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // A null Boolean fails this check. The dialog appears only for true, and only when
                // the configuration flag with the same key is enabled.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2.booleanValue() && ServiceLocator.getInstance().getReaderConfig().isEnabled("DESTINATION_SCREEN_LOCAL_STORE")) {
                    new DialogUtils(fragment5.requireDialogHost()).show(fragment5.getDialogRouter(), "DESTINATION_SCREEN_LOCAL_STORE");
                }
                break;
            case 8:
                SearchFragment fragment6 = (SearchFragment) target;
                Boolean bool13 = (Boolean) obj;
                int DEFAULT_TAB_INDEX = SearchFragment.DEFAULT_TAB_INDEX;

                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                SearchView searchView = fragment6.searchView;
                // The progress indicator follows the in-progress flag. Nothing happens while the
                // search view is null.
                if (searchView != null) {
                    Intrinsics.checkNotNullExpressionValue(bool13, "isSearchInProgress");
                    searchView.setInProgress(bool13.booleanValue());
                }
                break;
            case 9:
                SearchViewModel2 viewModel7 = (SearchViewModel2) target;
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(viewModel7, "this$0");
                // The emitted resource is not read. Every change rebuilds the sections and
                // publishes them.
                viewModel7.newspapersResult.setValue(viewModel7.buildSections());
                break;
            default:
                RadioFragment fragment7 = (RadioFragment) target;
                // The value is cast but not read. Every change shows the language-not-installed
                // dialog with its download and use-English choices.
                Boolean bool14 = (Boolean) obj;
                RadioFragment.Companion radioFragment2 = RadioFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                String title = fragment7.getString(R.string.tts_language_not_installed);
                String string2 = fragment7.getString(R.string.btn_download);
                String string3 = fragment7.getString(R.string.tts_use_english);
                ToolbarRunnable runnable = new ToolbarRunnable(fragment7, 8);
                RadioRunnable action = new RadioRunnable(fragment7, 1);
                fragment7.showDialog(title, string2, string3, runnable, action, new RadioCallback(fragment7, 1));
                break;
        }
    }

    /**
     * The target comes first and the branch number second.
     */
    public DispatchingObserver(Object obj, int state) {
        this.branch = state;
        this.target = obj;
    }
}
