package com.evsanor.pressreader.android.core.catalog;

import java.util.ArrayList;
import java.util.List;

/** The publication catalog of a service, with its sections. */
public final class Catalog {
    public final List<Object> sections = new ArrayList<>();

    public void updateSections(List<?> newSections) {
        sections.clear();
        sections.addAll(newSections);
    }
}
