package com.evsanor.pressreader.android.publications.model;

import java.util.Arrays;
import java.util.List;

/**
 * The sections of a publications hub: the OEM home shows all titles in the catalogue's order, then
 * by date. The first section's type is Favorites: the home hub reads it, and with All it would list
 * its titles without their latest issues.
 */
public final class PubHubConfiguration {
    public static final Companion Companion = new Companion();
    private static final PubHubConfiguration oem_home = new PubHubConfiguration(Arrays.asList(
            new Section(Type.Favorites, new CidFilter.All(), Sort.Order), new Section(Type.All, new CidFilter.All(), Sort.Date)));

    public final List<Section> items;

    public PubHubConfiguration(List<Section> items) {
        this.items = items;
    }

    /** The OEM home's configuration, for Kotlin callers (to which Companion names the nested class). */
    public static PubHubConfiguration oemHome() {
        return oem_home;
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
