package com.evsanor.pressreader.android.flow.base;

import androidx.lifecycle.ViewModel;

/** The reader's flow state that outlives its views: the size the pages are laid out for. */
public class FlowViewModel extends ViewModel {
    public final FlowLayoutHelper layoutHelper = new FlowLayoutHelper();
}
