package app.search;

import app.publications2.PublicationViewModel;

/**
 * The search filter page.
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

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }
}
