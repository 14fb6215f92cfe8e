package com.evsanor.pressreader.android.publications.model;

import java.util.Collections;
import java.util.List;

/** The sections of a publications hub. The OEM home has none of its own. */
public final class PubHubConfiguration {
    public static final Companion Companion = new Companion();
    private static final PubHubConfiguration oem_home = new PubHubConfiguration(Collections.emptyList());

    public final List<Section> items;

    public PubHubConfiguration(List<Section> items) {
        this.items = items;
    }

    public List<Section> getItems() {
        return items;
    }

    public static final class Companion {
        private Companion() {
        }

        public PubHubConfiguration getOem_home() {
            return oem_home;
        }
    }
}
