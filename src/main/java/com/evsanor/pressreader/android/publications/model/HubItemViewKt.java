package com.evsanor.pressreader.android.publications.model;

/** Conversions to hub items. */
public final class HubItemViewKt {
    private HubItemViewKt() {
    }

    public static FeaturedDocument toFeaturedDocument(Document document) {
        return new FeaturedDocument(document.id, document.title);
    }
}
