/*
 * Handles LiveData changes for many screens through one observer class. The kind code fixed at
 * construction picks a branch, and each branch casts the shared target and the new value to the
 * types it expects. Branches cover home auto-refresh, loading and error display, interest lists,
 * search result sections, catalog reload, clearing a search, a text-to-speech data check and
 * progress reporting. Any kind without its own case reaches the progress branch.
 */
package account;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.publications.adapter.SearchResultsArticlesAdapter;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.view.SearchView;

import java.util.LinkedList;
import java.util.List;

import app.localstore.InterestsView;
import app.radio.ProgressPresenter;
import app.radio.RadioFragment;
import catalog.PublicationsFragment;
import catalog.PublicationsSearchFragment;
import coroutines.FlowUtils;
import details.DetailsFragment;
import holder.ErrorEvent;
import app.model.Resource;
import home.HomeSection;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import list.ListItem;
import galvevex.home.BaseFragment;
import galvevex.home.MultipleRssHomeFragment;
import publications.PublicationsSearchViewModel;
import app.publications2.SettingsViewModel;
import timber.log.Timber;
import ui.Dialogs;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                Boolean value = (Boolean) o;
                // A forced refresh runs only when the flag is true and the user is authorized;
                // otherwise nothing happens.
                if (value && fragment.isAuthorized()) {
                    fragment.refresher.refresh(true);
                }
                return;
            }
            case 2: {
                BaseFragment fragment = (MultipleRssHomeFragment) target;
                Resource resource = (Resource) o;
                // Loading shows only when the resource exists and its data is exactly
                // Boolean.TRUE; a null resource, null data or false all hide it.
                fragment.setLoading(resource != null && Boolean.TRUE.equals(resource.getData()));
                return;
            }
            case 3: {
                Fragment fragment = (DetailsFragment) target;
                ErrorEvent event = (ErrorEvent) o;
                // Events with no error are ignored, so only real failures open a dialog.
                if (event.getError() != null) {
                    Dialogs.showError(event, fragment.getActivity());
                }
                return;
            }
            case 4: {
                InterestsView view = (InterestsView) target;
                Resource resource = (Resource) o;
                // Only a Success resource fills the view; Loading, Error or null leave the current
                // items untouched.
                if (resource != null && resource instanceof Resource.Success) {
                    view.setItems((List) ((Resource.Success) resource).data, InterestsView.Destination.Interests);
                }
                return;
            }
            case 5: {
                SearchResultsArticlesAdapter adapter = (SearchResultsArticlesAdapter) target;
                Resource resource = (Resource) o;
                if (resource instanceof Resource.Success) {
                    if (((List) ((Resource.Success) resource).data).isEmpty()) {
                        adapter.hideInterests();
                    } else {
                        // The interests section and the articles header go after the leading items
                        int position = adapter.hasSearchSection() ? 2 : 0;
                        LinkedList data = adapter.mData;
                        boolean hasPublications = false;
                        for (Object item : data) {
                            if (adapter.isPublicationsItem((ListItem) item)) {
                                hasPublications = true;
                                break;
                            }
                        }
                        // Position starts at 2 when a search section leads the list and moves 2
                        // further past publications: search section plus publications gives 4,
                        // neither gives 0.
                        if (hasPublications) {
                            position += 2;
                        }
                        boolean hasInterests = false;
                        for (Object item : adapter.mData) {
                            if (adapter.isInterestsItem((ListItem) item)) {
                                hasInterests = true;
                                break;
                            }
                        }
                        int inserted;
                        // Each section is added only when absent, so repeated Success values never
                        // duplicate it; inserted counts the rows actually added.
                        if (!hasInterests) {
                            adapter.mData.add(position, new ListItem(new HomeSection(HomeSection.SectionType.SEARCH_INTERESTS)));
                            inserted = 1;
                        } else {
                            inserted = 0;
                        }
                        boolean hasArticlesHeader = false;
                        for (Object item : adapter.mData) {
                            if (adapter.isArticlesHeader((ListItem) item)) {
                                hasArticlesHeader = true;
                                break;
                            }
                        }
                        if (!hasArticlesHeader) {
                            // The header always goes one slot after the interests position,
                            // whether or not interests were just added.
                            adapter.mData.add(position + 1, new ListItem(new SearchResultsArticlesView.ArticlesHeader()));
                            inserted++;
                        }
                        adapter.headerCount += inserted;
                        // The range starts at the first new row: with both missing at position 4,
                        // rows 4 and 5 are added and notify(4, 2) is sent; with interests already
                        // present, only the header at 5 is new, giving notify(5, 1).
                        adapter.notifyItemRangeInserted(hasInterests ? position + 1 : position, inserted);
                        adapter.refreshState();
                    }
                } else if (resource instanceof Resource.Error) {
                    // Error and Loading both hide the interests section until a non-empty Success
                    // arrives.
                    adapter.hideInterests();
                } else if (resource instanceof Resource.Loading) {
                    adapter.hideInterests();
                }
                return;
            }
            case 6: {
                PublicationsFragment fragment = (PublicationsFragment) target;
                Boolean isRefreshing = (Boolean) o;
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(isRefreshing);
                }
                // The catalog reloads only when refreshing ends with an explicit false; true or
                // null never trigger it. Localized magazine and newspaper labels go along with the
                // fragment arguments.
                if (Boolean.FALSE.equals(isRefreshing)) {
                    SettingsViewModel viewModel = fragment.viewModel;
                    Bundle args = fragment.getArgs();
                    String magazines = fragment.getCurrentContext().getString(R.string.magazines);
                    String newspapers = fragment.getCurrentContext().getString(R.string.newspapers);
                    viewModel.loadCatalog(args, magazines, newspapers);
                }
                return;
            }
            case 7: {
                PublicationsSearchFragment fragment = (PublicationsSearchFragment) target;
                Boolean value = (Boolean) o;
                // Any non-null value, true or false, clears both the search field text and the
                // view model's query.
                if (value != null) {
                    SearchView searchView = fragment.searchView;
                    if (searchView != null) {
                        searchView.setText("");
                    }
                    PublicationsSearchViewModel viewModel = fragment.viewModel;
                    viewModel.query.setValue(null);
                }
                return;
            }
            case 8: {
                Fragment fragment = (RadioFragment) target;
                try {
                    // Asks the text-to-speech engine to check its voice data; request code 10002
                    // identifies the reply in onActivityResult, and a failure to launch is only
                    // logged.
                    fragment.startActivityForResult(new Intent("android.speech.tts.engine.CHECK_TTS_DATA"), 10002);
                } catch (Throwable e) {
                    Timber.e(e);
                }
                return;
            }
            default: {
                ProgressPresenter presenter = (ProgressPresenter) target;
                int progress = (Integer) o;
                int total = presenter.total;
                // Total 10 and progress 3 give 7 remaining; progress 12 gives 0 through the max; a
                // total of 0 always gives 0.
                int remaining = total != 0 ? Math.max(0, total - progress) : 0;
                MutableSharedFlow progressFlow = presenter.progressFlow;
                CoroutineScope scope = ViewModelKt.getViewModelScope(presenter);
                FlowUtils.emit(progressFlow, scope, new Pair<>(progress, remaining));
                return;
            }
        }
    }

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
