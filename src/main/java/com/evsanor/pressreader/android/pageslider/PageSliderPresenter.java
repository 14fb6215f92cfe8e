package com.evsanor.pressreader.android.pageslider;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

/** Presents the strip of page thumbnails. */
public class PageSliderPresenter {
    public BaseRenderView.DocumentProvider documentProvider;
}
