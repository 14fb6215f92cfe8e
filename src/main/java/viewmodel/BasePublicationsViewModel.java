package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import app.model.Resource;
import publications2.ToolbarModel;

/**
 * The state of a filtered publications list: its loader, the state the screen shows, and how the
 * list was asked for (with issues, titles only, issues mode).
 */
public abstract class BasePublicationsViewModel extends ViewModel {
    public final ToolbarModel toolbarModel = new ToolbarModel(this);
    public final PublicationsListLoader loader = new PublicationsListLoader();
    public final PublicationsListRepository repository = new PublicationsListRepository();
    /** The state the screen shows; the screen points it at the source it picks. */
    public LiveData<Resource<PublicationsListState>> state = new MutableLiveData<>();
    /** The state of the downloaded publications only. */
    public final MutableLiveData<Resource<PublicationsListState>> downloadedState = new MutableLiveData<>();
    public Boolean haveIssues;
    public boolean onlyTitles;
    public boolean issuesMode;

    /** What the list was asked for: params.filter.selection is the filter it shows. */
    public final Params params = new Params();

    /** The filter the list was opened with. */
    public abstract NewspaperFilter currentFilter();

    /** The changes of the list that its screen shows, the toolbar's filter events among them. */
    public abstract LiveData getEvents();

    /** Reads the list again for this filter. */
    public void load(NewspaperFilter filter) {
        loader.filter = filter;
        loader.load();
    }

    public static final class Params {
        public final FilterSelection filter = new FilterSelection();
    }

    public static final class FilterSelection {
        public NewspaperFilter selection;
    }

    public LiveData<Resource<PublicationsListState>> isSearchEnabled() {
        return state;
    }

    public void updateState(LiveData<Resource<PublicationsListState>> state) {
        this.state = state;
    }

    /** Whether the filter asks for issues: latest issue dates, or a given issue date. */
    public boolean hasIssuesFilter() {
        NewspaperFilter filter = currentFilter();
        return filter != null && (filter.kind == NewspaperFilter.FilterKind.LatestIssueDates || filter.issueDate != null);
    }

    public boolean isDownloadedOnly() {
        NewspaperFilter filter = currentFilter();
        return filter != null && (filter.kind == NewspaperFilter.FilterKind.Downloaded || filter.isDownloaded);
    }
}
