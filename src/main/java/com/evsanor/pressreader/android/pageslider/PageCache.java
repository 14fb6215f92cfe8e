package com.evsanor.pressreader.android.pageslider;

import java.util.zip.ZipFile;

/**
 * The page thumbnails of the slider, by page. They come from the zip file; a page asked
 * for before the file is there waits for it (waitingForFile).
 */
public class PageCache {
    public ZipFile zipFile;
    public final s.e<Object, PageEntry> entries = new s.e<>(64);

    /** One page's thumbnail request. */
    public static class PageEntry {
        public final Object page;
        public boolean waitingForFile;

        public PageEntry(Object page, boolean waitingForFile) {
            this.page = page;
            this.waitingForFile = waitingForFile;
        }
    }
}
