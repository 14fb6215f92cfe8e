package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** Which publications a hub section takes: all of them, or the listed cids. */
public abstract class CidFilter {
    public static final class All extends CidFilter {
    }

    public static final class Cids extends CidFilter {
        public final List<String> cids;

        public Cids(List<String> cids) {
            this.cids = cids;
        }
    }
}
