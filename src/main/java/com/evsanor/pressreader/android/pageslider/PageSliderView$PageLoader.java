package com.evsanor.pressreader.android.pageslider;

import java.util.List;

/** The page cache of one slider (this$0): pages asked for again are drawn by its page view. */
public class PageSliderView$PageLoader extends PageCache {
    public final PageSliderView this$0;

    public PageSliderView$PageLoader(PageSliderView slider) {
        this.this$0 = slider;
    }

    /** Asks again for the pages that waited for the zip file, now that it is there. */
    public void load(List<?> pages) {
        for (Object page : pages) {
            entries.put(page, new PageEntry(page, zipFile == null));
        }
        this$0.pageView.invalidate();
    }
}
