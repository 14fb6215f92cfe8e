package com.evsanor.pressreader.android.pageslider;

/** The page slider's state; a PageUpdate is posted when another page becomes current. */
public final class PageSliderModel {

    public static final class PageUpdate {
        public final int page;

        public PageUpdate(int page) {
            this.page = page;
        }
    }
}
