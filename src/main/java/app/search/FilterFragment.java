package app.search;

import app.publications2.PublicationViewModel;

/**
 * The publication details page: the title (or its masthead), the order panel, the favourite
 * button and the issues, supplements and editions pager of the title the arguments name
 * (issue_cid, title, and issue_date for the issue to show): the "issues" page.
 */
public class FilterFragment extends base.PageFragment {
    public PublicationViewModel viewModel;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /** The title and the order page of the publication; null when the page has no view. */
    public android.widget.TextView titleView;
    public com.evsanor.pressreader.android.view.WebViewerLayout webViewerLayout;
    /** Requests that end with the page. */
    public final mn.a_2 subscription = new mn.a_2();

    public static final class Companion {
    }

    public mn.a_2 getSubscription() {
        return subscription;
    }

    public boolean filterEnabled;
    /** The filter controls, shown while the filter is open. */
    public android.view.View filterView;
    public androidx.viewpager.widget.ViewPager viewPager;
    public com.google.android.material.tabs.TabLayout tabLayout;
    public com.evsanor.pressreader.android.view.LoadingStatusView statusView;
    public android.view.View clearButton;
    public android.view.View doneButton;
    /** The page of the issues pager the reader is on. */
    public int selectedPage;

    /** True while a filter is set. */
    public boolean isFiltering() {
        return filterEnabled;
    }

    /** Shows the issues page, at the issue of that date. */
    public void selectIssueDate(java.util.Date date) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(0);
        if (viewPager.getAdapter() instanceof localstore.FilterPagerAdapter) {
            ((localstore.FilterPagerAdapter) viewPager.getAdapter()).scrollTo(date);
        }
    }
    /** The masthead of the filtered title; null when the page has no view. */
    public android.widget.TextView mastheadView;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(com.evsanor.pdi.android.hc.R.layout.publication_details_fragment, container, false);
    }

    /** The view model loads the publication once; its publication, issues and messages fill the page. */
    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        titleView = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_title);
        // Without a title the masthead takes its place.
        mastheadView = titleView;
        webViewerLayout = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_web_viewer);
        tabLayout = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_tabs);
        viewPager = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_pager);
        statusView = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_status);
        doneButton = view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_done);
        app.core.MainComponent component = (app.core.MainComponent) app.core.ComponentRegistry.Registry.INSTANCE.getComponent();
        viewModel = new androidx.lifecycle.ViewModelProvider(this, component.getSharedViewModelFactory().get()).get(PublicationViewModel.class);
        if (viewModel.details == null) {
            String cid = getArgs().getString("issue_cid");
            viewModel.issueDate = getArgs().containsKey("issue_date") ? new java.util.Date(getArgs().getLong("issue_date")) : null;
            viewModel.details = new PublicationViewModel.PublicationDetails(cid, getArgs().getString("title"), null, false, false, false, null);
            viewModel.cid = cid;
            viewModel.title = viewModel.details.title;
            viewModel.loadLatestIssueDates();
        }
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.currentPublication.observe(owner, new app.observers.SwitchObserver(this, 8));
        viewModel.issues.observe(owner, new app.observers.ObserverDispatcher2(this, 7));
        viewModel.statusMessage.observe(owner, new reading.dispatch.DispatchingObserver(this, 6));
        view.findViewById(com.evsanor.pdi.android.hc.R.id.publication_details_favorite).setOnClickListener(new app.observers.ViewClickListener(this, 19));
        // Once the publication is known its latest issues are asked for; the handler then loads its
        // supplements and editions and posts the issues.
        viewModel.currentPublication.observe(owner, newspaper -> {
            if (!issuesRequested) {
                issuesRequested = true;
                viewModel.getFetcher().fetchIssues(new kotlin.Pair<>(viewModel.getServiceOrDefault(), viewModel.cid), new app.publications2.ResultsHandler(viewModel), true);
            }
        });
    }

    /** Whether the title's issues were asked for. */
    private boolean issuesRequested;

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }
}
