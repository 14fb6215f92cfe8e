package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

public final class PubHubConfigurationKt {
    private PubHubConfigurationKt() {
    }

    public static NewspaperFilter.SortType toNewspaperFilterSortType(Sort sort) {
        switch (sort) {
            case Date:
                return NewspaperFilter.SortType.Date;
            case Title:
                return NewspaperFilter.SortType.Title;
            default:
                return NewspaperFilter.SortType.Order;
        }
    }
}
