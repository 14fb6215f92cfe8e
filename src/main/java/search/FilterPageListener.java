package search;

import androidx.viewpager.widget.ViewPager;

import app.search.FilterFragment;

/** Remembers which page of the filter pager the reader is on. */
public final class FilterPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final FilterFragment fragment;

    public FilterPageListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectedPage = position;
    }
}
