package com.evsanor.pressreader.android;

import flowlisteners.FlowListener;

/** Keeps the reader on the page whose articles smart flow shows. */
public class SmartFlowListener implements FlowListener {
    public final NewspaperView view;

    public SmartFlowListener(NewspaperView view) {
        this.view = view;
    }

    @Override
    public void onPageChanged(int page) {
        view.pageNumber = page;
        view.item.setCurrentPage(page);
    }
}
