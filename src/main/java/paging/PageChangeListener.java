package paging;

import androidx.viewpager.widget.ViewPager;

/** Runs onSelected each time the pager settles on a page. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Runnable onSelected;

    public PageChangeListener(Runnable onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onPageSelected(int position) {
        onSelected.run();
    }
}
